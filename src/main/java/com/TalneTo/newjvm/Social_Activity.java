/*
 * Binds each button, through open, to an ACTION_VIEW intent for a fixed address, which the system
 * hands to an installed app that handles web links. Pressing back returns to Home_Activity in a
 * cleared task.
 */
package com.TalneTo.newjvm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Three buttons, each opening its social site's home page.
 */
public class Social_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_activity);
		getActionBar().setTitle("SOCIAL");
		getActionBar().setHomeButtonEnabled(true);
		open(R.id.ImageButton01, "https://www.facebook.com/");
		open(R.id.ImageButton02, "https://twitter.com/");
		open(R.id.imageButton1, "https://www.youtube.com/");
	}

	/**
	 * url is final so that the anonymous listener can capture it.
	 */
	private void open(int button, final String url) {
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// startActivity throws ActivityNotFoundException when no installed app can open a
				// web address.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
		Intent intent = new Intent(Social_Activity.this, Home_Activity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
}
