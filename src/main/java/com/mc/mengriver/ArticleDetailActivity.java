/*
 * Shows one notice from the title, time and content string extras of the starting intent; a
 * missing extra is set as null and shows as empty text. The back view only finishes the screen.
 */
package com.mc.mengriver;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ArticleDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_detail_layout);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.time)).setText(getIntent().getStringExtra("time"));
		((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
