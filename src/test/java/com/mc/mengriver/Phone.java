package com.mc.mengriver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Environment;
import android.os.Looper;

import com.mc.httputils.VolleyTool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays the phone for the tests and the start: the server stand-in (stubs/server) on 127.0.0.1,
 * both server settings pointing at it, an SD card, and Wi-Fi or no network at all.
 */
public class Phone {

	public static void start(boolean connected) throws Exception {
		if (System.getProperty("mengriver.server") == null) {
			final Process server = startServer(freePort());
			// The child process would outlive the test JVM without this hook.
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		}
		// requests that earlier tests left in the app's one queue answer no screen of this one
		VolleyTool.getInstance(RuntimeEnvironment.getApplication()).getmRequestQueue().cancelAll(request -> true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both types are set each time: Wi-Fi follows connected and mobile is always disconnected,
		// so false leaves no network at all.
		for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
			boolean on = connected && type == ConnectivityManager.TYPE_WIFI;
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true,
					on ? State.CONNECTED : State.DISCONNECTED));
		}
	}

	/** Starts a server stand-in on the port and points the settings at it, if none is set yet. */
	public static Process startServer(int port) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process server = new ProcessBuilder(java, "stubs/server/VillageServer.java", String.valueOf(port))
				.redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		if (line == null || !line.startsWith("village server")) {
			throw new IllegalStateException("server stand-in did not start: " + line);
		}
		// If a server is already set, the returned process runs but the app is not pointed at it.
		if (System.getProperty("mengriver.server") == null) {
			System.setProperty("mengriver.server", "http://127.0.0.1:" + port);
			System.setProperty("mengriver.update.server", "http://127.0.0.1:" + port);
		}
		return server;
	}

	public static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Runs the main looper until the condition holds (answers come from other threads). */
	public static void settle(BooleanSupplier condition) throws InterruptedException {
		// 400 rounds: 20 s of looper time (400 × 50 ms) and at least 10 s of real sleep (400 × 25
		// ms) before giving up.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			// idleFor moves only the looper's clock, so real time passes here to let the request
			// threads answer.
			Thread.sleep(25);
		}
		throw new AssertionError("the app did not get there in time");
	}
}
