/*
 * A two-button confirm dialog that subclasses finish by supplying OnSure and OnCancel. The
 * constructor inflates the layout, puts the title in one text view and the message plus detail in
 * another, and wires the buttons. Callers may restyle the buttons before calling show.
 */
package com.mc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mc.mengriver.R;

public abstract class OkCancelDialog {

	private Dialog dialog;
	private TextView content_tv, content_msg_tv;
	private Button ok_btn, cancel_btn;
	private Context context;

	public OkCancelDialog(Context context, String title,
			String msg, String detail) {

		this.context = context;
		dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(R.layout.ok_cancel_dialog_layout);

		content_tv = (TextView) dialog.findViewById(R.id.content);
		content_msg_tv = (TextView) dialog.findViewById(R.id.content_msg);
		ok_btn = (Button) dialog.findViewById(R.id.ok);
		cancel_btn = (Button) dialog.findViewById(R.id.cancel);

		ok_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// OK closes the dialog before running OnSure, but Cancel runs OnCancel first and
				// closes after.
				dismiss();
				OnSure();
			}
		});

		cancel_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OnCancel();
				dismiss();
			}
		});

		content_tv.setText(title);
		// The detail goes on a new line, so an empty detail leaves a trailing newline; setMessage
		// replaces both parts.
		content_msg_tv.setText(msg + "\n" + detail);
	}

	public void setMessage(String msg) {
		content_msg_tv.setText(msg);
	}

	public void setOk_btn(String msg, int resID) {
		// A null text keeps the layout's label, and a resource id of 0 keeps its background.
		if (msg != null) {
			ok_btn.setText(msg);
		}
		if (resID != 0) {
			ok_btn.setBackgroundResource(resID);
		}
	}

	public void setCancel_btn(String msg, int resID) {
		if (msg != null) {
			cancel_btn.setText(msg);
		}
		if (resID != 0) {
			cancel_btn.setBackgroundResource(resID);
		}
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

	/**
	 * 确定按钮
	 */
	abstract protected void OnSure();

	/**
	 * 取消按钮
	 */
	abstract protected void OnCancel();

}
