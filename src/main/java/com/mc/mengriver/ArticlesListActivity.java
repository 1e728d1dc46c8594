/*
 * Shows the stored articles in a swipeable list. inidata reads every article from DBUtil on a
 * background thread, then sends an empty message so the handler builds a fresh ArticleListAdapter
 * on the UI thread. Deleting a row removes it from the database and reloads the list. Tapping a
 * row opens ArticleDetailActivity with that article's fields.
 */
package com.mc.mengriver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mc.adapter.ArticleListAdapter;
import com.mc.bean.ArticleBean;
import com.mc.dbutil.DBUtil;
import com.mc.view.SwipeListView;

import java.util.List;

public class ArticlesListActivity extends Activity implements ArticleListAdapter.ArticleItemOnClickListener
{
	private SwipeListView mListView;
	private ArticleListAdapter adapter;
	private DBUtil dbUtil;
	private List<ArticleBean> list;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.articles_list_layout);

		mListView = (SwipeListView) findViewById(R.id.msg_list);

		dbUtil = new DBUtil(this);

		// The handler is created on the main thread in onCreate, so handleMessage runs there and
		// may touch the list view. Each message replaces the adapter with one built over the
		// latest list.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				adapter = new ArticleListAdapter(ArticlesListActivity.this, list, ArticlesListActivity.this);
				mListView.setAdapter(adapter);
			}
		};

		inidata();
	}

	public void inidata()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				if (dbUtil != null)
				{
					list = dbUtil.getAllArticles();
					handler.sendEmptyMessage(0);
				}
			}
		}).start();
	}

	@Override
	public void OnDeleteClick(int position)
	{
		if (dbUtil != null)
		{
			// The position indexes the list from the last inidata run, so the row is deleted from
			// the database before the reload replaces that list.
			dbUtil.delete(list.get(position).get_id());
		}
		inidata();
	}

	@Override
	public void OnItemClick(int position)
	{
		Intent intent = new Intent();
		intent.setClass(this, ArticleDetailActivity.class);
		intent.putExtra("title", list.get(position).getTitle());
		intent.putExtra("time", list.get(position).getDatetime());
		intent.putExtra("content", list.get(position).getContent());
		intent.putExtra("flag", "fromlist");
		startActivity(intent);
	}
}
