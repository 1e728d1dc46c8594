/*
 * A dialog with a progress bar and a percent label, which the back key cannot cancel unless
 * setCancelable is called. setProgressBar updates both views together.
 */
package com.mc.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mc.mengriver.R;

public class ProgressBarDialog {

	private Dialog dialog;
	private ProgressBar progressBar;
	private TextView pb_progress;
	
	private Context context;

	public ProgressBarDialog(Context context) {

		this.context = context;
		dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(R.layout.dialog_progressbar_layout);
		setCancelable(false);
		progressBar = (ProgressBar) dialog.findViewById(R.id.pb);
		pb_progress = (TextView)dialog.findViewById(R.id.pb_progress);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public void setCancelable(boolean flag) {
		dialog.setCancelable(flag);
	}
	
	public void setProgressBar(int i){
		progressBar.setProgress(i);
		// For example, 42 sets the bar to 42 and the label to "42%". The bar limits its own value
		// to its range, so getProgress may differ from the label.
		pb_progress.setText(i+"%");
	}
	
	public int getProgress(){
		return progressBar.getProgress();
	}
	
	public boolean isShowing(){
		return dialog.isShowing();
	}

}
