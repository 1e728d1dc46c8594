/*
 * Handles only JPush custom-message broadcasts and ignores every other action. Each message
 * becomes an ArticleBean with the title and message extras, the current local time to the minute
 * and the read flag "0". The bean is saved through DBUtil, and then MainApp.NewMsgAction is
 * broadcast so open screens can refresh.
 */
package com.mc.mengriver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.mc.bean.ArticleBean;
import com.mc.dbutil.DBUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 接收推送的自定义消息，存为未读通知并通知界面更新
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			ArticleBean article = new ArticleBean();
			article.setTitle(intent.getStringExtra(JPushInterface.EXTRA_TITLE));
			article.setContent(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
			article.setDatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			article.setIsRead("0");
			new DBUtil(context).saveArticle(article);
			// Sent only after the save, so a screen reloading from the database finds the new
			// notice.
			context.sendBroadcast(new Intent(MainApp.NewMsgAction));
		}
	}
}
