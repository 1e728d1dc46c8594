/*
 * Drives LoginActivity by filling the person id, social id and password fields, setting the
 * remember box and clicking login, then checks which screen comes next. A villager account lands
 * on MainActivity with its ids as extras, and a cadre account lands on SearchResultActivity. An
 * empty field gives an immediate toast, and each refusal by the server gives its own toast with no
 * screen started. A remembered login fills the next start's fields, and with the network off a
 * dialog offers the system settings.
 */
package com.mc.mengriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, logging in and remember me. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Two accounts of the test data: the first opens the household screen and the second the
	 * search results.
	 */
	static final String VILLAGER = "320412196503120011", CADRE = "320412196810100111";

	static LoginActivity login(String personId, String socialId, String password, boolean remember) {
		// Each call builds a fresh LoginActivity, so a test can log in several times.
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.personid)).setText(personId);
		((EditText) activity.findViewById(R.id.socialid)).setText(socialId);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		((CheckBox) activity.findViewById(R.id.remember_pwd)).setChecked(remember);
		activity.findViewById(R.id.login).performClick();
		return activity;
	}

	static Intent nextActivity() throws InterruptedException {
		final Intent[] next = new Intent[1];
		// The one-slot array lets the lambda hand back the intent it found, since a lambda can
		// only capture effectively final locals.
		Phone.settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void villagerReachesHouseholdAndCadreSearch() throws Exception {
		Phone.start(true);
		login(VILLAGER, "1001", "123456", false);
		Intent intent = nextActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(VILLAGER, intent.getStringExtra("personid"));
		assertEquals("1001", intent.getStringExtra("socialid"));

		login(CADRE, "4001", "123456", false);
		assertEquals(SearchResultActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	@Test
	public void refusalsAndEmptyFieldsGiveToasts() throws Exception {
		Phone.start(true);
		login(VILLAGER, "", "123456", false);
		// The empty field is caught before any request, so the toast is there at once without
		// settling.
		assertEquals("请输入登陆信息", ShadowToast.getTextOfLatestToast());

		// Each case pairs credentials with the toast for that refusal: unknown user, disabled
		// user, wrong password and account not opened.
		String[][] cases = {{"1", "1", "x", "用户不存在"}, {"320412195811110055", "2001", "123456", "用户被禁用"},
				{VILLAGER, "1001", "654321", "密码错误"}, {"320412198509090077", "2003", "123456", "用户未开通"}};
		for (final String[] c : cases) {
			login(c[0], c[1], c[2], false);
			Phone.settle(() -> c[3].equals(ShadowToast.getTextOfLatestToast()));
		}
		// None of the refused logins may have started a screen.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void rememberedLoginFillsTheNextStart() throws Exception {
		Phone.start(true);
		login(VILLAGER, "1001", "123456", true);
		// Waiting for the next screen makes sure the remembered values were stored before the new
		// start reads them.
		nextActivity();
		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(VILLAGER, ((EditText) next.findViewById(R.id.personid)).getText().toString());
		assertEquals("1001", ((EditText) next.findViewById(R.id.socialid)).getText().toString());
		assertTrue(((CheckBox) next.findViewById(R.id.remember_pwd)).isChecked());
	}

	@Test
	public void networkOffOffersTheSettings() throws Exception {
		// This test starts with the network off.
		Phone.start(false);
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The dialog appears on startup without any click.
		Dialog dialog = ShadowDialog.getShownDialogs().get(0);
		assertEquals("网络未打开，请前往设置！\n", ((TextView) dialog.findViewById(R.id.content_msg)).getText().toString());
		dialog.findViewById(R.id.ok).performClick();
		// The ok button opens the general system settings screen.
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}
}
