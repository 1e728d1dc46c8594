package com.mc.mengriver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.adapter.SearchResultListAdapter;
import com.mc.bean.SearchResultInfo;
import com.mc.httputils.HttpRequest;
import com.mc.httputils.HttpRequestCallback;
import com.mc.httputils.VolleyTool;
import com.mc.util.StaticValues;
import com.mc.view.AnimationListView;
import com.mc.view.ListMoreView;
import com.mc.view.ListMoreViewListener;
import com.mc.view.SearchDialog;
import com.mc.view.SearchListener;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged search results. The footer "more" button fetches the next page, and the search dialog
 * replaces the filters and starts again from page 1.
 */
public class SearchResultActivity extends Activity implements
		ListMoreViewListener, View.OnClickListener {
	private ListView resultLv;
	private SearchResultListAdapter adapter;
	private List<SearchResultInfo> slist;
	private ListMoreView moreView;
	/**
	 * The next page to request; showResultInfo advances it on every call.
	 */
	private int curPage = 1;
	private ImageView back;
	private ImageView search;
	private SearchDialog dialog;
	private String groupStr = "";
	private String fnumStr = "";
	private String nameStr = "";
	private String personidStr = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_layout);
		slist = new ArrayList<SearchResultInfo>();
		adapter = new SearchResultListAdapter(this, slist);
		resultLv = (ListView) findViewById(R.id.search_result);
		moreView = new ListMoreView(this, this);
		resultLv.addFooterView(moreView.getMoreView());
		resultLv.setAdapter(adapter);
		AnimationListView.setLeftAdapter(resultLv, adapter);
		// slist was just created and is always empty here, so the first request sends all four
		// filters empty.
		if (slist.size() == 0) {
			showResultInfo(this, groupStr, fnumStr, nameStr, personidStr, true);
		}
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		search = (ImageView) findViewById(R.id.search);
		search.setOnClickListener(this);
		dialog = new SearchDialog(this, new SearchListener() {

			@Override
			public void onSearch(String group, String fnum, String name,
					String personid) {
				// Resetting to 1 makes a new search start from the first page; isClear=true then
				// replaces the old rows.
				curPage = 1;
				groupStr = group;
				fnumStr = fnum;
				// Only the name is encoded here; showResultInfo appends every field to the query
				// unchanged.
				nameStr = URLEncoder.encode(name);
				personidStr = personid;
				Log.e("haijiang", "-------onSearch------>" + nameStr);
				showResultInfo(SearchResultActivity.this, groupStr, fnumStr,
						nameStr, personidStr, true);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.search:
			if (dialog != null) {
				dialog.show();
			}
			break;
		}
	}

	@Override
	public void onMoreBtnClicked() {
		moreView.showProgressBar();
		// isClear=false appends this page to the rows already shown.
		showResultInfo(this, groupStr, fnumStr, nameStr, personidStr, false);

	}

	public void showResultInfo(Context context, String group, String fnum,
			String name, String sfz, final boolean isClear) {
		HttpRequest httpRequest = new HttpRequest(context,
				new HttpRequestCallback<String>() {

					@Override
					public void onResult(String result) {
						// Hides the footer first; it comes back only when a full page arrives.
						moreView.showNone();
						if ("[]".equals(result) || result == null) {
							// An empty page clears the rows only for a new search, so paging past
							// the end keeps the earlier rows.
							if (isClear) {
								slist.clear();
							}
							adapter.notifyDataSetChanged();
							return;
						}
						Gson gson = new Gson();
						Type typeObj = new TypeToken<List<SearchResultInfo>>() {
						}.getType();
						List<SearchResultInfo> rlist = gson.fromJson(result,
								typeObj);
						if (rlist == null) {
							return;
						}
						if (isClear) {
							slist.clear();
						}
						// A page of 10 or more rows is treated as full, so another page may exist.
						// Fewer rows leave the footer hidden.
						if (rlist.size() >= 10) {
							Log.e("haijiang", "-------more------>"
									+ rlist.size());
							moreView.showMore();
						}
						for (SearchResultInfo ebean : rlist) {
							slist.add(ebean);
						}
						adapter.notifyDataSetChanged();

					}
				});
		httpRequest.setCache(VolleyTool.getInstance(
				this).getStringCacheFile());
		httpRequest
				.get(StaticValues.GET_RESULT_ACTION,
						"group=" + group + "&fnum=" + fnum + "&name=" + name
								+ "&sfz=" + sfz + "&page=" + curPage++,true);
		Log.e("haijiang", "-------curPage------>" + curPage);
	}

}
