/*
 * Checks whether Wi-Fi or mobile data is connected and, if neither is, shows an OK/Cancel prompt
 * that opens the system settings. checkNetworkState ties the two steps together.
 */
package com.mc.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import com.mc.view.OkCancelDialog;

public class NetworkInfo {
	/**
	 * 网络是否连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Either network being CONNECTED is enough; the two checks only ever set this to true.
		boolean bRet = false;
		try {
			ConnectivityManager conMan = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			android.net.NetworkInfo wifiInfo = conMan.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI);
			// Wi-Fi info may be absent, so a null state simply fails the comparison.
			android.net.NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
			if (android.net.NetworkInfo.State.CONNECTED == wifi) {
				bRet = true;
			}
			// Any exception from here on is swallowed, and the result found so far is kept, so a
			// connected Wi-Fi still returns true.
			android.net.NetworkInfo.State m3g = conMan.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE).getState();
			if (android.net.NetworkInfo.State.CONNECTED == m3g) {
				bRet = true;
			}
		} catch (Exception e) {
		}

		return bRet;
	}

	public static void dialog(final Context context, String title, String msg) {
		OkCancelDialog dialog = new OkCancelDialog(context, title, msg, "") {

			@Override
			protected void OnSure() {
				// Above API level 10 it opens the general settings screen; on older levels it
				// opens the wireless settings screen.
				if (Build.VERSION.SDK_INT > 10) {
					context.startActivity(new Intent(Settings.ACTION_SETTINGS));
				} else {
					context.startActivity(new Intent(
							Settings.ACTION_WIRELESS_SETTINGS));
				}
				dismiss();
			}

			@Override
			protected void OnCancel() {

			}
		};
		// A resource id of 0 keeps each button's layout background and changes only its text.
		dialog.setCancel_btn("取消", 0);
		dialog.setOk_btn("设置", 0);
		dialog.show();
	}

	public static void checkNetworkState(Context context) {
		if (!isNetworkAvailable(context)) {
			dialog(context, "友情提示", "网络未打开，请前往设置！");
		}
	}
}
