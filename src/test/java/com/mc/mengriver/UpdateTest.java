package com.mc.mengriver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mc.httputils.ApkDownLoad;
import com.mc.httputils.VolleyTool;
import com.mc.util.StaticValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The update check at start and the apk download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@Test
	public void newerVersionDownloadsAndInstalls() throws Exception {
		Phone.start(true);
		Robolectric.buildActivity(LoginActivity.class).setup();
		// The dialog can show only after the version answer comes back.
		Phone.settle(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		assertEquals("检测到有新版本，请更新最新版本！！！\n\n修改内容：\n登录更快；地图定位更准确",
				((TextView) dialog.findViewById(R.id.content_msg)).getText().toString());

		dialog.findViewById(R.id.ok).performClick();
		// The progress dialog is the latest right after OK; it is kept now so its text can be read
		// after it closes.
		Dialog progress = ShadowDialog.getLatestDialog();
		final Intent[] install = new Intent[1];
		// The install is asked for only once the download ends on another thread.
		Phone.settle(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals("100%", ((TextView) progress.findViewById(R.id.pb_progress)).getText().toString());
		assertFalse(progress.isShowing());
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		assertEquals("mengriver.apk", apk.getName());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/mengriver.apk")), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void missingApkGivesToastAndNoInstall() throws Exception {
		Phone.start(true);
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		new ApkDownLoad(activity).download(StaticValues.UPDATE_URL + "/files/none.apk", "mengriver.apk", "智慧孟河", true);
		Phone.settle(() -> "下载失败！！".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void versionNotNewerShowsNothing() throws Exception {
		Phone.start(true);
		// This changes the version name that the app reads back from the package manager.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.1";
		final boolean[] answered = {false};
		// No dialog can be waited for, so the test waits for the check's request to finish;
		// Phone.start has cancelled earlier requests.
		VolleyTool.getInstance(RuntimeEnvironment.getApplication()).getmRequestQueue()
				.addRequestFinishedListener(request -> answered[0] = true);
		Robolectric.buildActivity(LoginActivity.class).setup();
		Phone.settle(() -> answered[0]);
		// settle idled the looper after the answer, so a dialog would already be recorded.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
