/*
 * Tracks one horizontal drag per gesture. ACTION_DOWN records the point and the touched row's
 * front view. A move past the touch slop that is more horizontal than vertical switches into
 * swiping. On up or cancel the front snaps open, shifted left by its own width, if the finger
 * ended left of where it went down, and closed otherwise. While swiping, the list neither scrolls
 * nor clicks.
 */
package com.mc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.mc.mengriver.R;

/**
 * 横向滑动一行时把它的前层(front)移开，露出后层(back)；反向滑动则合上
 */
public class SwipeListView extends ListView {

	private int touchSlop;
	private float downX, downY;
	private View front;
	/**
	 * True from the moment a drag is recognised until up or cancel, and reset on every down.
	 */
	private boolean swiping;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			// pointToPosition gives an adapter position, and subtracting the first visible
			// position turns it into a child index. A miss gives -1 minus that position, a
			// negative index for which getChildAt returns null.
			View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
			front = row == null ? null : row.findViewById(R.id.front);
			break;
		case MotionEvent.ACTION_MOVE:
			if (startsSwipe(ev)) {
				swiping = true;
				// Returning true takes the rest of the gesture from the touched child, which then
				// receives a cancel.
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// 按下处没有可点的子控件时，后续事件不经过onInterceptTouchEvent
		if (!swiping && action == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
			swiping = true;
			// The list's own handling gets a cancel so a pressed row or a started scroll does not
			// fire once the swipe takes over.
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!swiping) {
			return super.onTouchEvent(ev);
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			swiping = false;
			// Only the end point matters: a drag from x=300 to x=20 opens the row (translation
			// -width), and one from 20 to 300 closes it.
			front.setTranslationX(ev.getX() < downX ? -front.getWidth() : 0);
		}
		return true;
	}

	private boolean startsSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		return front != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
	}
}
