package com.mc.mengriver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.adapter.FamilyMemberListAdapter;
import com.mc.bean.ArticleBean;
import com.mc.bean.FamilyInfo;
import com.mc.bean.PersonInfo;
import com.mc.dbutil.DBUtil;
import com.mc.httputils.HttpRequest;
import com.mc.httputils.HttpRequestCallback;
import com.mc.httputils.VolleyTool;
import com.mc.util.StaticValues;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	private ListView family_member_lv;
	private FamilyMemberListAdapter mAdapter;
	private List<FamilyInfo> familyList;
	private List<PersonInfo> personList;
	private String[] mResult;
	private TextView cun_name, group_name, num, peoplenum, family_name, phone,
			address, Newnum;
	private ImageView imgLocation,photo;
	private DBUtil dbUtil;
	private  Button show_article;
	private int number;
	private String personid;
	private String socialid;
	private String type;
	/**
	 * 广播接收器
	 */
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any NewMsgAction broadcast recounts the unread articles from the local database and
			// refreshes the badge.
			upDateNewNum();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		dbUtil = new DBUtil(this);
		// 注册一条新信息广播接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction(MainApp.NewMsgAction);
		// Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
		// this activity.
		this.registerReceiver(receiver, filter);
		personid = getIntent().getStringExtra("personid");
		socialid = getIntent().getStringExtra("socialid");
		type = getIntent().getStringExtra("type");
		familyList = new ArrayList<FamilyInfo>();
		personList = new ArrayList<PersonInfo>();
		initView();
		// Must run after initView, because the response callback writes into the views and into
		// mAdapter.
		showFamilyInfo(MainActivity.this,personid, socialid);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recounts on every return to this screen, so the badge reflects changes made while the
		// article list was open.
		upDateNewNum(); 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	public void initView() {
		Newnum =(TextView) findViewById(R.id.Newnum);
		cun_name = (TextView) findViewById(R.id.cun_name);
		group_name = (TextView) findViewById(R.id.group_name);
		num = (TextView) findViewById(R.id.num);
		peoplenum = (TextView) findViewById(R.id.peoplenum);
		family_name = (TextView) findViewById(R.id.family_name);
		phone = (TextView) findViewById(R.id.phone);
		address = (TextView) findViewById(R.id.address);
		imgLocation = (ImageView) findViewById(R.id.location);

		/***
		 * 查看当前家庭的坐标
		 */
		imgLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(MainActivity.this, LocationActivity.class);
				// Passes the address currently shown, which stays empty until the household
				// response has filled it in.
				intent.putExtra("address", address.getText().toString().trim());
				startActivity(intent);
			}
		});
		photo = (ImageView) findViewById(R.id.photo);
		family_member_lv = (ListView) findViewById(R.id.family_member_lv);
		mAdapter = new FamilyMemberListAdapter(MainActivity.this, personList);
		family_member_lv.setAdapter(mAdapter);
		family_member_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent();
				intent.setClass(MainActivity.this, FamilyInfoActivity.class);
				// position indexes personList, the same list instance the adapter displays.
				intent.putExtra("name", personList.get(position).getPname());
				startActivity(intent);
			}
		});
		show_article = (Button) findViewById(R.id.show_article);
		show_article.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent();
				intent.setClass(MainActivity.this, ArticlesListActivity.class);
				startActivity(intent);
				
				// Runs right after the article list is started; the badge is recounted in onResume
				// when the user comes back.
				dbUtil.updateAllRecord();

			}
		});
	}

	/**
	 * Loads one household and its members for the given id pair. The response is
	 * "householdArray#memberArray", two JSON arrays split on '#'.
	 */
	public void showFamilyInfo(final Context context,String personId,
			String socialId) {
		HttpRequest httpRequest = new HttpRequest(context,
				new HttpRequestCallback<String>() {

					@Override
					public void onResult(String result) {
						// Rejects "[]", null and any text without '#'. The equals call comes first
						// and returns false on null, so null falls through to the null check
						// before contains is reached.
						if ("[]".equals(result) || result == null || !result.contains("#")) {
							Toast.makeText(context, "数据获取失败！！",
									Toast.LENGTH_SHORT).show();
							return;
						}
						// 返回格式: 户信息#成员信息
						mResult = result.split("#");
						Log.e("haijiang", "--户信息---->" + mResult[0]);
						Log.e("haijiang", "--成员信息---->" + mResult[1]);
						
						Gson gson = new Gson();
						Type typeObj = new TypeToken<List<FamilyInfo>>() {
						}.getType();
						List<FamilyInfo> flist = gson.fromJson(mResult[0], typeObj);
						if (familyList.size() > 0) {
							familyList.clear();
						}
						for(FamilyInfo infoBean:flist) {
							familyList.add(infoBean);
						}
						// Only the first household is displayed and stored in MainApp; any further
						// entries are kept in familyList only.
						if (familyList.size() > 0) {
							initFamilyInfo(familyList.get(0));
							MainApp.theApp.mFamilyInfo = familyList.get(0);
						}
						
						Type memberObj = new TypeToken<List<PersonInfo>>() {
						}.getType();
						List<PersonInfo> plist = gson.fromJson(mResult[1], memberObj);
						// personList is cleared and refilled, never reassigned, because the
						// adapter and MainApp hold this same instance.
						if (personList.size() > 0) {
							personList.clear();
						}
						for(PersonInfo infoBean:plist) {
							personList.add(infoBean);
						}
						mAdapter.notifyDataSetChanged();
						// MainApp receives the list itself, not a copy, so later refills here are
						// visible there too.
						MainApp.theApp.mPersonList = personList;
						
					}
				});
		httpRequest.setCache(VolleyTool.getInstance(
				this).getStringCacheFile());
		httpRequest
				.get(StaticValues.GET_FAMILYINFO_ACTION,
						"sfz=" + Uri.encode(personId) + "&sb="
								+ Uri.encode(socialId),true);

	}

	public void initFamilyInfo(FamilyInfo infoBean) {
		
		cun_name.setText(infoBean.getName());
		group_name.setText(infoBean.getFgroup());
		num.setText(infoBean.getFnum());
		// The "人" suffix is the count unit, e.g. 4 becomes "4人".
		peoplenum.setText(infoBean.getPernum()+"人");
		family_name.setText(infoBean.getPname());
		phone.setText(infoBean.getPphone());
		address.setText(infoBean.getFaddress());
		
		Log.e("haijiang", "--mm--photo---->"+infoBean.getPphoto());
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(photo,
				R.drawable.photo, R.drawable.photo);
		
		// Requests the photo at most 70x70. R.drawable.photo is shown while it loads and again if
		// the load fails.
		VolleyTool.getInstance(this).getmImageLoader().get(StaticValues.GET_PICTURE+infoBean.getPphoto(), listener, 70, 70);
	}

	public void upDateNewNum() {
		// When dbUtil is null, number keeps its previous value and the badge shows the last count.
		if (dbUtil != null) {
			List<ArticleBean> UnReadList = dbUtil.getUnreadArticles();
			number = UnReadList.size();
		}
		// A count of 0 hides the badge but still resets its text to "0".
		if (number > 0) {
			Newnum.setVisibility(View.VISIBLE);
			Newnum.setText(number + "");

		} else {
			Newnum.setVisibility(View.INVISIBLE);
			Newnum.setText("0");
		}
	}
}
