/*
 * Downloads into the cache directory through the app-wide download service. Once the attempt ends,
 * the file is handed to the system with an ACTION_VIEW intent typed as an Android package, or a
 * failure toast is shown if no file exists. The progress dialog is created only when asked for,
 * and every callback checks it for null, so the silent mode uses the same path.
 */
package com.mc.httputils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.mc.mengriver.MainApp;
import com.mc.util.DownloadingCallback;
import com.mc.util.FileUtils;
import com.mc.view.ProgressBarDialog;

import java.io.File;

/**
 * 下载安装包，完成后交给系统安装
 */
public class ApkDownLoad {

	private Context context;
	/**
	 * Null unless showProgress was true.
	 */
	private ProgressBarDialog dialog;

	public ApkDownLoad(Context context) {
		this.context = context;
	}

	public void download(String url, String fileName, String title, boolean showProgress) {
		final File file = new File(FileUtils.getCachePath(), fileName);
		if (showProgress) {
			dialog = new ProgressBarDialog(context);
		}
		MainApp.theApp.downloadService.download(url, file.getPath(), new DownloadingCallback() {
			@Override
			public void OnStart() {
				if (dialog != null) {
					dialog.show();
				}
			}

			@Override
			public void OnDownloading(Object data) {
				if (dialog != null) {
					// data is the whole percent the service posts, from 0 to 100.
					dialog.setProgressBar((Integer) data);
				}
			}

			@Override
			public void OnFinish() {
				if (dialog != null) {
					dialog.dismiss();
				}
				// The service deletes the file on any failure, so its presence is the success
				// signal here.
				if (file.exists()) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
					// NEW_TASK lets the install screen start even when the Context is not an
					// Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else {
					Toast.makeText(context, "下载失败！！", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
