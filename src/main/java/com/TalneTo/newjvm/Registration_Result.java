/*
 * Shows the registration result screen under a custom action bar, and sends the user to
 * Login_Activity in a fresh task, either from its login button or from the back key.
 */
package com.TalneTo.newjvm;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Registration_Result extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_result);
		
		ActionBar mActionBar = getActionBar();
		// Showing only the custom view hides the default title and home icon.
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		mActionBar.setCustomView(R.layout.registration_action_bar);
		
		Button login = (Button) findViewById(R.id.login);
		
		login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			Intent in = new Intent(getApplicationContext(),Login_Activity.class);
			// Clearing the task removes every earlier screen, so back from login cannot return
			// here.
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in);
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
	finish();
	Intent intent = new Intent(Registration_Result.this, Login_Activity.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	startActivity(intent);
	overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);	
	}

}
