/*
 * Builds storage paths for the app and creates folders on them. getCachePath sits on top of the
 * others: getFilePath picks external storage when hasSDCard reports it mounted, or else the app's
 * folder under the data directory. It then appends "mc/cache" and creates that folder if it is
 * missing.
 */
package com.mc.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

	public static boolean exists(String path) {
		// Null and empty paths count as absent rather than being passed to File.
		if (null == path || path.length() < 1) {
			return false;
		}
		File f = new File(path);
		return f.exists();
	}

	public static boolean mkdirs(String path) {
		if (path == null) {
			return false;
		}
		File f = new File(path);
		// An existing path reports success even if it is a file rather than a folder.
		if (f.exists()) {
			return true;
		}
		return f.mkdirs();
	}

	public static String getSDFilePath() {

		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	public static String getRootFilePath() {
		return Environment.getDataDirectory().getAbsolutePath() + "/data/" + "com.mc.mengriver" + "/";

	}

	public static String getFilePath() {
		return hasSDCard() ? getSDFilePath() : getRootFilePath();
	}

	public static boolean hasSDCard() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	public static String getCachePath() {
		// getFilePath always ends in "/", so with storage mounted this gives the external root
		// followed by "/mc/cache", with no trailing slash.
		String cachePath = getFilePath() + "mc/cache";
		if (!exists(cachePath)) {
			// The result of mkdirs is ignored, so the path is returned even if it could not be
			// created.
			mkdirs(cachePath);
		}
		return cachePath;
	}
}
