/*
 * Follows notices end to end. Push broadcasts pass through PushReceiver into storage, and
 * MainActivity's Newnum badge counts the unread ones, hiding again once the list was opened and
 * the screen resumed. In ArticlesListActivity a tap on a row's front opens its detail.
 * SwipeListView gestures open, close and reopen a row so its delete button can remove the notice.
 */
package com.mc.mengriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

/** Pushed notices, the badge, the list, a notice's detail and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

	static void push(String title, String message) {
		// Sends the broadcast a pushed message arrives as, with title and message extras.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_TITLE, title).putExtra(JPushInterface.EXTRA_MESSAGE, message));
	}

	static ListView notices() throws InterruptedException {
		final ListView list = (ListView) Robolectric.buildActivity(ArticlesListActivity.class).setup().get()
				.findViewById(R.id.msg_list);
		// The condition holds once the list is loaded and every item has a child row that can be
		// touched.
		Phone.settle(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
		return list;
	}

	static void swipe(View row, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// Gestures run through the row's vertical middle so pointToPosition finds that row.
		float y = row.getTop() + row.getHeight() / 2f;
		// Events go to the list rather than the row, because SwipeListView's intercept and touch
		// handling decide the swipe.
		View list = (View) row.getParent();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		// The halfway move already crosses the touch slop and starts the swipe; the last move and
		// the up carry the end point that decides open or closed.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, y, 0));
	}

	@Test
	public void pushedNoticesAreCountedListedReadAndDeleted() throws Exception {
		Phone.start(true);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("personid", "320412196503120011").putExtra("socialid", "1001")).setup();
		final TextView badge = (TextView) controller.get().findViewById(R.id.Newnum);
		push("停水通知", "明天上午停水");
		push("体检通知", "周六村卫生室免费体检");
		// Two pushes make the badge visible with the count 2.
		Phone.settle(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));

		controller.get().findViewById(R.id.show_article).performClick();
		assertEquals(ArticlesListActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// After the list was opened, a pause and resume is what hides the badge here.
		controller.pause().resume();
		assertEquals(View.INVISIBLE, badge.getVisibility());

		ListView list = notices();
		assertEquals(2, list.getChildCount());
		// Row 0 holds the first pushed notice.
		View row = list.getChildAt(0);
		row.findViewById(R.id.front).performClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
		ArticleDetailActivity shown = Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup().get();
		assertEquals("停水通知", ((TextView) shown.findViewById(R.id.title)).getText().toString());
		assertEquals("明天上午停水", ((TextView) shown.findViewById(R.id.content)).getText().toString());

		View front = row.findViewById(R.id.front);
		// A right-to-left drag ends at x=20, left of its start, so the front moves left by its
		// full width.
		swipe(row, row.getWidth() - 20, 20);
		assertEquals(-front.getWidth(), front.getTranslationX(), 0.5);
		// A left-to-right drag ends right of its start, so the front returns to 0.
		swipe(row, 20, row.getWidth() - 20);
		assertEquals(0, front.getTranslationX(), 0.5);
		swipe(row, row.getWidth() - 20, 20);
		// With the row open again, the delete button behind it is clicked.
		row.findViewById(R.id.msg_delete).performClick();
		final ListView after = list;
		Phone.settle(() -> after.getAdapter().getCount() == 1);
		// A freshly opened list shows only the remaining notice, so the deletion was stored.
		assertEquals("体检通知", ((TextView) notices().getChildAt(0).findViewById(R.id.title)).getText().toString());
	}
}
