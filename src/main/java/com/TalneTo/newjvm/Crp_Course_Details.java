/*
 * Shows a static corporate course screen from its layout under a titled action bar; back clears
 * the task and reopens the courses main screen instead of returning to the previous one.
 */
package com.TalneTo.newjvm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Crp_Course_Details extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crp_course_details);
		getActionBar().setTitle("CORPORATE COURSE");
		getActionBar().setHomeButtonEnabled(true);

	}

	@Override
	public void onBackPressed() {
		finish();
		Intent intent = new Intent(Crp_Course_Details.this,
				Courses_Main_Activity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
}
