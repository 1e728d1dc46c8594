/*
 * A search form dialog with group, family number, name and person id fields. The back key cannot
 * cancel it. Cancel just closes it. Search reads all four fields, passes them to the listener and
 * then closes, so each search uses whatever is in the fields at that moment.
 */
package com.mc.view;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.mengriver.R;

public class SearchDialog {
	private Dialog dialog;
	private Context context;
	private EditText group, family_num, name, personid;
	private TextView cancle, search;
	private String groupStr, fnumStr, nameStr, personidStr;
	private SearchListener listener;

	public SearchDialog(Context context, SearchListener listener) {
		this.context = context;
		this.listener = listener;
		dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(R.layout.search_dialog_layout);
		setCancelable(false);
		group = (EditText) dialog.findViewById(R.id.group);
		family_num = (EditText) dialog.findViewById(R.id.family_num);
		name = (EditText) dialog.findViewById(R.id.name);
		personid = (EditText) dialog.findViewById(R.id.personid);
		cancle = (TextView) dialog.findViewById(R.id.cancle);
		search = (TextView) dialog.findViewById(R.id.search);
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Text is trimmed, so a field left blank or holding only spaces reaches the
				// listener as "".
				groupStr = group.getText().toString().trim();
				fnumStr = family_num.getText().toString().trim();
				nameStr = name.getText().toString().trim();
				personidStr = personid.getText().toString().trim();
				// Arguments follow SearchListener's order: group, family number, name, person id.
				SearchDialog.this.listener.onSearch(groupStr, fnumStr, nameStr, personidStr);
				Log.e("SearchDialog","-------onSearch------>"+nameStr);
				dismiss();
			}
		});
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
}
