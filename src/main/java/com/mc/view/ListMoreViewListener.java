/*
 * Receives clicks on the load-more button of ListMoreView.
 */
package com.mc.view;

public interface  ListMoreViewListener {
	/** 当点击"加载更多"按钮后的事件处理 */
	public void onMoreBtnClicked();
}
