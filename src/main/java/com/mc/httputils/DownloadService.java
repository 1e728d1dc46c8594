/*
 * Runs one download per call on a new thread. OnStart fires on the caller's thread, and fetch
 * streams the body to the path while posting percent changes to the main looper. OnFinish is
 * posted once the attempt ends, whatever its outcome. A leftover file at the path is deleted first
 * and the partial file is deleted on failure, so after OnFinish the file exists only on success.
 */
package com.mc.httputils;

import android.content.Context;
import android.os.Handler;

import com.mc.bean.DownloadInfo;
import com.mc.util.DownloadingCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台线程下载文件，在主线程回调进度；下载失败时不留下文件
 */
public class DownloadService {

	private Handler handler;

	public DownloadService(Context context) {
		// Binding to the main looper makes every callback after OnStart run on the UI thread,
		// whichever thread called download.
		this.handler = new Handler(context.getMainLooper());
	}

	public void download(final String url, final String path, final DownloadingCallback callback) {
		callback.OnStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(path);
				file.delete();
				if (fetch(url, file, callback) != DownloadInfo.success) {
					file.delete();
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.OnFinish();
					}
				});
			}
		}).start();
	}

	/**
	 * Returns DownloadInfo.success or an error code; any exception, including an I/O failure
	 * midway, becomes DownloadInfo.error.
	 */
	private int fetch(String url, File file, final DownloadingCallback callback) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			int status = conn.getResponseCode();
			if (status == DownloadInfo.error_404) {
				return DownloadInfo.error_404;
			} else if (status >= DownloadInfo.error_500) {
				return DownloadInfo.error_500;
			} else if (status != HttpURLConnection.HTTP_OK) {
				return DownloadInfo.error;
			}
			// getContentLength gives -1 when the server sends no length, and progress then stays
			// at 0.
			long length = conn.getContentLength();
			long done = 0;
			int percent = -1;
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
					done += count;
					// Multiplying before dividing keeps the whole percent: 4096 of 10000 bytes
					// gives 409600 / 10000 = 40.
					final int now = length > 0 ? (int) (done * 100 / length) : 0;
					// Starting from -1 and posting only on change limits a known-length download
					// to at most 101 posts (0 to 100) instead of one per buffer.
					if (now != percent) {
						percent = now;
						handler.post(new Runnable() {
							@Override
							public void run() {
								callback.OnDownloading(now);
							}
						});
					}
				}
			} finally {
				// Closed in finally so a failed read still releases the file and the connection
				// stream.
				out.close();
				in.close();
			}
			return DownloadInfo.success;
		} catch (Exception e) {
			e.printStackTrace();
			return DownloadInfo.error;
		}
	}
}
