/*
 * Binds search results to list rows showing name, group and ID number, and gives each row two tap
 * targets. Tapping the show area calls showPersonInfo, which sends a GET with the result's pid.
 * Its callback splits the '#'-joined reply, parses the family and member JSON with Gson, publishes
 * them on MainApp.theApp and opens FamilyInfoActivity. Tapping location opens LocationActivity
 * with the result's address. The adapter's lists and mResult are reused across taps, so each
 * successful reply replaces what the previous one stored.
 */
package com.mc.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.bean.FamilyInfo;
import com.mc.bean.PersonInfo;
import com.mc.bean.SearchResultInfo;
import com.mc.httputils.HttpRequest;
import com.mc.httputils.HttpRequestCallback;
import com.mc.mengriver.FamilyInfoActivity;
import com.mc.mengriver.LocationActivity;
import com.mc.mengriver.MainApp;
import com.mc.mengriver.R;
import com.mc.util.StaticValues;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchResultListAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Backing data; getCount reads its size, and click handlers index it by position when they
	 * fire, not when the row is bound.
	 */
	private List<SearchResultInfo> mlist;
	/**
	 * Reused across requests: cleared and refilled on each successful reply.
	 */
	private List<FamilyInfo> familyList;
	/**
	 * The same list object is assigned to MainApp.theApp.mPersonList, so a later successful reply
	 * refills the list that field already points to.
	 */
	private List<PersonInfo> personList;
	/**
	 * Last reply split on '#': index 0 holds the family JSON, index 1 the member JSON.
	 */
	private String [] mResult;

	public SearchResultListAdapter(Context context,List<SearchResultInfo> list){
		this.context = context;
		this.mlist = list;
		this.familyList=new ArrayList<FamilyInfo>();
		this.personList=new ArrayList<PersonInfo>();
	}
	
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		// Inflate and look up views only for a new row; a recycled row reuses the holder stored in
		// its tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.seach_list_item, null);
			
			viewHolder.memberName = (TextView)convertView.findViewById(R.id.member_name);
			viewHolder.memberGroup = (TextView)convertView.findViewById(R.id.member_group);
			viewHolder.memberPersonId = (TextView)convertView.findViewById(R.id.personid);
			viewHolder.location = (TextView)convertView.findViewById(R.id.location);
			viewHolder.show = (TextView)convertView.findViewById(R.id.show);
			
			viewHolder.show_layout = (RelativeLayout)convertView.findViewById(R.id.show_layout);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.memberName.setText(mlist.get(position).getPname()); 
		viewHolder.memberGroup.setText(mlist.get(position).getFgroup()); 
		viewHolder.memberPersonId.setText(mlist.get(position).getPsfznum()); 
		
		// Listeners are replaced on every bind so a recycled row acts on its current position, not
		// the one it first showed.
		viewHolder.show_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPersonInfo(context, mlist.get(position).getPid(), mlist.get(position).getPname());
			}
		});
		viewHolder.location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				Intent intent = new Intent();
				intent.setClass(context, LocationActivity.class);
				intent.putExtra("address",mlist.get(position).getFaddress());
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Caches a row's views so findViewById runs once per inflated row.
	 */
	private class ViewHolder{
		private TextView memberName;
		private TextView memberGroup;
		private TextView memberPersonId; 
		private TextView location;
		private TextView show;
		private RelativeLayout show_layout;
	}
	
	/**
	 * Fetches family and member data for pid, stores them on MainApp.theApp, then opens
	 * FamilyInfoActivity with the given name; shows a toast when the response is "[]", null or
	 * lacks the '#' between them.
	 */
	public void showPersonInfo(final Context context, String pid, final String name){
		HttpRequest httpRequest=new HttpRequest(context,new HttpRequestCallback<String>() {
			@Override
			public void onResult(String result) {
				// Example: a reply like "[{...}]#[{...}]" passes; "[]", null or text without '#'
				// goes to the failure toast.
				if(!("[]").equals(result) && result!= null && result.contains("#")){
					// response holds the family JSON and the member JSON separated by '#'
					mResult=result.split("#");
					
					Log.e("searchresult", "--户信息---->"+mResult[0]);
					Log.e("searchresult", "--成员信息---->"+mResult[1]);
					
					Gson gson=new Gson();
					Type type=new TypeToken<List<FamilyInfo>>() {}.getType();
					List<FamilyInfo> flist=gson.fromJson(mResult[0] , type);
					
					if (familyList.size()>0) {
						familyList.clear();
					}
					for (FamilyInfo finfo : flist) {
						familyList.add(finfo);
					}
					MainApp.theApp.mFamilyInfo = null;
					// The first parsed family becomes the current family.
					MainApp.theApp.mFamilyInfo=familyList.get(0);
					
					Type type2 = new TypeToken<List<PersonInfo>>() {}.getType();
					List<PersonInfo> plist=gson.fromJson(mResult[1] , type2);
					if (personList.size()>0) {
						personList.clear();
					}
					for (PersonInfo pinfo : plist) {
						personList.add(pinfo);
					}
					MainApp.theApp.mPersonList=personList;
					
					Intent intent=new Intent();
					intent.setClass(context, FamilyInfoActivity.class);
					intent.putExtra("name", name);
					context.startActivity(intent);
				}else{
					Toast.makeText(context, "数据获取失败！！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Sends pid as the query string; the reply is handled by the callback above.
		httpRequest.get(StaticValues.GET_PERSONINFO_ACTION, "pid="+pid, true);
	}

}
