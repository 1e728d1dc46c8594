/*
 * Shows each PersonInfo of the given list as a list_item row with the name and the relation. A new
 * row is inflated only when no recycled view is offered. There is no click handling here, so item
 * taps are left to the ListView's own listener.
 */
package com.mc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.bean.PersonInfo;
import com.mc.mengriver.R;

import java.util.List;

/**
 * 家庭成员列表，每行显示姓名和与户主关系
 */
public class FamilyMemberListAdapter extends BaseAdapter {

	private Context context;
	private List<PersonInfo> mlist;

	public FamilyMemberListAdapter(Context context, List<PersonInfo> list) {
		this.context = context;
		this.mlist = list;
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
		// Row ids are list positions, not any id of the person.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.member_name)).setText(mlist.get(position).getPname());
		((TextView) convertView.findViewById(R.id.member_relship)).setText(mlist.get(position).getPrelation());
		return convertView;
	}
}
