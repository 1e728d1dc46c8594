/*
 * Each test first calls Phone.start, builds MainActivity with person id, social id and type
 * extras, and hands Phone.settle a condition that holds once the answer has been shown. The tests
 * check the household fields and member list, and the member detail screen as its spinner changes.
 * They check the failure toast for an unknown person or an answer without a members part. They
 * also check that once a local server process is stopped the same request still shows the earlier
 * answer, while a household never fetched there gives the failure toast.
 */
package com.mc.mengriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mc.util.StaticValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The household, a member's details, and the household when the server is down. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdTest {

	/**
	 * Runs MainActivity through its full setup with the login extras; type "0" is passed as it is.
	 */
	static MainActivity household(String personId, String socialId) {
		Intent intent = new Intent().putExtra("personid", personId).putExtra("socialid", socialId).putExtra("type", "0");
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/**
	 * Returns a TextView's text as a plain String for comparison.
	 */
	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void householdShowsFamilyAndOpensMember() throws Exception {
		Phone.start(true);
		final MainActivity main = household("320412196503120011", "1001");
		final ListView members = (ListView) main.findViewById(R.id.family_member_lv);
		// The member list must hold its four members before the household fields are read.
		Phone.settle(() -> members.getAdapter().getCount() == 4);
		assertEquals("万绥村", text(main, R.id.cun_name));
		assertEquals("001", text(main, R.id.num));
		assertEquals("4人", text(main, R.id.peoplenum));
		assertEquals("王建国", text(main, R.id.family_name));
		assertEquals("万绥村1组12号", text(main, R.id.address));

		// Stands for a tap on the second member row; only position and id are given, and the row
		// view is null.
		members.performItemClick(null, 1, 1);
		// The started intent names the member screen and carries the tapped member's name.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(FamilyInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("李秀英", intent.getStringExtra("name"));

		// The location view starts the map screen with the household address as the extra.
		main.findViewById(R.id.location).performClick();
		assertEquals("万绥村1组12号", shadowOf(main).getNextStartedActivity().getStringExtra("address"));
	}

	@Test
	public void memberDetailsFollowTheSpinnerAndHealth() throws Exception {
		Phone.start(true);
		final MainActivity main = household("320412196503120011", "1001");
		// Loading the household first fills the member list that the detail screen reads from.
		Phone.settle(() -> ((ListView) main.findViewById(R.id.family_member_lv)).getAdapter().getCount() == 4);
		FamilyInfoActivity info = Robolectric.buildActivity(FamilyInfoActivity.class,
				new Intent().putExtra("name", "王小雨")).setup().get();
		assertEquals("王小雨", text(info, R.id.member_name));
		// A member with a disability shows the disability label, its kind and a visible level.
		assertEquals("残疾种类：", text(info, R.id.disease_tv));
		assertEquals("肢体残疾", text(info, R.id.disease));
		assertEquals(View.VISIBLE, info.findViewById(R.id.disability_level).getVisibility());
		assertEquals("二级", text(info, R.id.disability_level));

		Spinner spinner = (Spinner) info.findViewById(R.id.select_member);
		// The spinner reports a selection through the main looper, so the looper is idled before
		// the fields are read.
		spinner.setSelection(2);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// For the third member the health text is shown and every disease and level view is gone.
		assertEquals("重病", text(info, R.id.health));
		assertEquals(View.GONE, info.findViewById(R.id.disease_tv).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.disease).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.disability_level).getVisibility());

		spinner.setSelection(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("李秀英", text(info, R.id.member_name));
		// The second member shows the major-illness label and disease, with the level hidden.
		assertEquals("重大疾病：", text(info, R.id.disease_tv));
		assertEquals("尿毒症", text(info, R.id.disease));
		assertEquals(View.GONE, info.findViewById(R.id.disability_level).getVisibility());

		spinner.setSelection(0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The first member is healthy, so the disease value is hidden; the address comes from the
		// household.
		assertEquals("健康", text(info, R.id.health));
		assertEquals(View.GONE, info.findViewById(R.id.disease).getVisibility());
		assertEquals("万绥村1组12号", text(info, R.id.address));

		info.findViewById(R.id.back).performClick();
		// back only finishes the screen.
		assertTrue(info.isFinishing());

		// the screen comes back after the app's process was restarted: no member list is held
		MainApp.theApp.mPersonList = null;
		info = Robolectric.buildActivity(FamilyInfoActivity.class, new Intent().putExtra("name", "王小雨")).setup().get();
		// With no member list held, the name field stays empty instead of the screen failing.
		assertEquals("", text(info, R.id.member_name));
	}

	@Test
	public void unknownPersonOrAnswerWithoutMembersGivesFailureToast() throws Exception {
		Phone.start(true);
		household("1", "1");
		// An unknown person yields the data failure toast.
		Phone.settle(() -> "数据获取失败！！".equals(ShadowToast.getTextOfLatestToast()));

		// The shared static address is saved so finally can restore it for the other tests.
		String action = StaticValues.GET_FAMILYINFO_ACTION;
		try {
			// an answer with no '#' between household and members
			StaticValues.GET_FAMILYINFO_ACTION = StaticValues.CHECK_VERSION_ACTION;
			household("320412196503120011", "1001");
			// A second failure toast shows that an answer without the separator is refused too.
			Phone.settle(() -> ShadowToast.shownToastCount() == 2);
		} finally {
			StaticValues.GET_FAMILYINFO_ACTION = action;
		}
	}

	@Test
	public void serverDownShowsTheLastAnswer() throws Exception {
		Phone.start(true);
		String action = StaticValues.GET_FAMILYINFO_ACTION;
		// A free port and a separate server process let the test stop the server partway through.
		int port = Phone.freePort();
		Process server = Phone.startServer(port);
		try {
			StaticValues.GET_FAMILYINFO_ACTION = "http://127.0.0.1:" + port + "/Phone/FarmilyInfo.aspx";
			final MainActivity online = household("320412197201010088", "3001");
			// The first load succeeds while the server runs, leaving a last answer for this
			// address.
			Phone.settle(() -> "陈志强".equals(text(online, R.id.family_name)));
			server.destroy();
			// waitFor ensures the process has really ended before the offline load.
			server.waitFor();

			final MainActivity offline = household("320412197201010088", "3001");
			Phone.settle(() -> "陈志强".equals(text(offline, R.id.family_name)));
			// The offline load shows the same household with its three members.
			assertEquals(3, ((ListView) offline.findViewById(R.id.family_member_lv)).getAdapter().getCount());
			// The cache key is the full address, port included, so a household not fetched here
			// has nothing to fall back on.
			household("320412196503120011", "1001");
			Phone.settle(() -> "数据获取失败！！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// Stopping again in finally covers a failure that happens before the first stop.
			server.destroy();
			StaticValues.GET_FAMILYINFO_ACTION = action;
		}
	}
}
