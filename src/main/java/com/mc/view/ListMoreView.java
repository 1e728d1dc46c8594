/*
 * Runs a "load more" footer for a list, with three states: hidden, a button, or a progress bar.
 * The footer starts hidden. A click on the button only forwards to the listener and does not
 * change the state, so the caller must call showProgressBar while it loads, then showMore or
 * showNone.
 */
package com.mc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.mc.mengriver.R;

public class ListMoreView implements View.OnClickListener{
	private ListMoreViewListener listener;
	private View moreView;
	private Button bottom_btn;
	private ProgressBar bottom_pg;

	public ListMoreView(Context context,ListMoreViewListener listener) {

		// Inflated with no parent, so the caller must add getMoreView to the list as a footer.
		moreView = LayoutInflater.from(context).inflate(
				R.layout.pull_to_refresh_bottom0, null);
		bottom_btn = (Button) moreView.findViewById(R.id.bottom_but);
		bottom_btn.setOnClickListener(this);
		bottom_pg = (ProgressBar) moreView.findViewById(R.id.bottom_pg);
		this.listener = listener;
	    showNone();
	}

	public View getMoreView() {
		return moreView;
	}

	/** 是否在加载数据中 */
	private void showMoreButton(boolean show, boolean loadMoreBool) {
		if (show) {
			moreView.setVisibility(View.VISIBLE);
			if (!loadMoreBool) {
				bottom_btn.setVisibility(View.VISIBLE);
				bottom_pg.setVisibility(View.GONE);
			} else {
				bottom_btn.setVisibility(View.GONE);
				bottom_pg.setVisibility(View.VISIBLE);
			}
		} else {
			moreView.setVisibility(View.GONE);
		}
	}

	/** 显示更多 */
	public void showMore() {
		showMoreButton(true, false);
	}

	/** 显示进度条 */
	public void showProgressBar() {
		showMoreButton(true, true);
	}
	
	/** 不显示加载更多 */
	public void showNone() {
		showMoreButton(false, false);	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bottom_but:
			// Called only for the footer's button; the listener must be non-null by then.
			listener.onMoreBtnClicked();
			break;
		}
	}
}
