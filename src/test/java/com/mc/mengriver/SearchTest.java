package com.mc.mengriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The cadre's search: listing, paging, searching and a row's taps. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Rows of the list, the "more" footer left out. */
	static int rows(ListView list) {
		// Once a footer is added, ListView wraps the adapter so that getCount also counts footer
		// views: a first page of 10 people with the "more" footer gives 11 − 1 = 10.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	/** The "more" button shows: it and the footer around it are visible. */
	static boolean more(View button) {
		// The test passes whichever of the two the activity hides to drop the button.
		return button.getVisibility() == View.VISIBLE && ((View) button.getParent()).getVisibility() == View.VISIBLE;
	}

	/**
	 * Call only after tapping the search button: it fills whatever dialog is the latest, so it
	 * must be the search dialog.
	 */
	static void search(String name, String personId) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.name)).setText(name);
		((EditText) dialog.findViewById(R.id.personid)).setText(personId);
		dialog.findViewById(R.id.search).performClick();
	}

	@Test
	public void pagesAndSearches() throws Exception {
		Phone.start(true);
		SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.search_result);
		final View more = activity.findViewById(R.id.bottom_but);
		Phone.settle(() -> rows(list) == 10 && more(more));

		more.performClick();
		// The second page adds the last 3 rows, 13 in all, and the button must then be gone.
		Phone.settle(() -> rows(list) == 13 && !more(more));

		activity.findViewById(R.id.search).performClick();
		search("王", "");
		Phone.settle(() -> rows(list) == 3);
		search("", "320412197006060122");
		Phone.settle(() -> rows(list) == 1);
		search("无此人", "");
		Phone.settle(() -> rows(list) == 0);

		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rowOpensDetailsAndMap() throws Exception {
		Phone.start(true);
		SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.search_result);
		// Row children exist only after layout, which settle's looper runs; index 1 is the row
		// this test expects to be 李秀英.
		Phone.settle(() -> list.getChildCount() > 1 && "李秀英".equals(((TextView) list.getChildAt(1).findViewById(R.id.member_name)).getText().toString()));

		View row = list.getChildAt(1);
		row.findViewById(R.id.location).performClick();
		// The map opens at once from the activity, with no server answer, so it can be read
		// without waiting.
		Intent map = shadowOf(activity).getNextStartedActivity();
		assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("万绥村1组12号", map.getStringExtra("address"));

		row.findViewById(R.id.show_layout).performClick();
		final Intent[] details = new Intent[1];
		// Details start only after an answer, so the app's started activities are polled; the
		// one-element array hands the intent out of the lambda.
		Phone.settle(() -> (details[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(FamilyInfoActivity.class.getName(), details[0].getComponent().getClassName());
		// Robolectric records a started activity but does not launch it, so the intent is built
		// into an activity here.
		FamilyInfoActivity info = Robolectric.buildActivity(FamilyInfoActivity.class, details[0]).setup().get();
		assertEquals("李秀英", ((TextView) info.findViewById(R.id.member_name)).getText().toString());
		assertEquals("王建国", ((TextView) info.findViewById(R.id.family_name)).getText().toString());
	}
}
