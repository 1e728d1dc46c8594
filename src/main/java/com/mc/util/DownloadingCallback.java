/*
 * Callback a download reports to: start, data while downloading, then finish.
 */
package com.mc.util;

public interface DownloadingCallback {
	public void OnStart();
	public void OnDownloading(Object data);
	public void OnFinish();
}
