package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for Baidu's map SDK, which no registry serves: the stand-in has no engine to start. */
public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
