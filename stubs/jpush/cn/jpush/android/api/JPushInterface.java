/*
 * Stand-in for JPush's Android SDK, which no registry serves: the push cloud is not rebuilt. A
 * message reaches the app as the SDK delivers it, a broadcast of ACTION_MESSAGE_RECEIVED with
 * EXTRA_TITLE and EXTRA_MESSAGE, which a run or a test sends.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

	private static boolean debugMode;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		if (debugMode) {
			Log.d("JPush", "stand-in ready for " + context.getPackageName());
		}
	}
}
