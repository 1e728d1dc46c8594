/*
 * Binds a list of ArticleBean to article_item rows whose front layer shows the title and time. A
 * tap on the front calls OnItemClick and a tap on msg_delete calls OnDeleteClick, each with the
 * row position, on the listener given at construction. The list is kept by reference, so the
 * caller edits it and then refreshes the adapter.
 */
package com.mc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.bean.ArticleBean;
import com.mc.mengriver.R;

import java.util.List;

/**
 * 通知列表，前层显示标题和时间，滑开后露出删除按钮
 */
public class ArticleListAdapter extends BaseAdapter {

	/**
	 * Both callbacks receive the adapter position, which is also the index into the list the
	 * adapter was built with.
	 */
	public interface ArticleItemOnClickListener {
		public void OnDeleteClick(int position);

		public void OnItemClick(int position);
	}

	private Context context;
	private List<ArticleBean> mlist;
	private ArticleItemOnClickListener listener;

	public ArticleListAdapter(Context context, List<ArticleBean> list, ArticleItemOnClickListener listener) {
		this.context = context;
		this.mlist = list;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position, so it does not stay with an article after rows before it
		// are deleted.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.article_item, parent, false);
		}
		View front = convertView.findViewById(R.id.front);
		// A recycled view may come from a row that was swiped open, so each bind puts the front
		// back to closed.
		front.setTranslationX(0);
		((TextView) convertView.findViewById(R.id.title)).setText(mlist.get(position).getTitle());
		((TextView) convertView.findViewById(R.id.time)).setText(mlist.get(position).getDatetime());
		// New listeners are attached on every bind so a recycled view reports the position it
		// shows now, not the position it was inflated for.
		front.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.OnItemClick(position);
			}
		});
		convertView.findViewById(R.id.msg_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.OnDeleteClick(position);
			}
		});
		return convertView;
	}
}
