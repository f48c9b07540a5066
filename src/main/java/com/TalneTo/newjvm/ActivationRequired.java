/*
 * Shows the activation_required layout under a custom action bar and sends the user on to
 * Login_Activity, either through its login button or through back.
 */
package com.TalneTo.newjvm;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ActivationRequired extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activation_required);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setCustomView(R.layout.registration_action_bar);
        Button login = (Button) findViewById(R.id.login);
		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Started without task flags, so this screen stays beneath the login screen.
				Intent in = new Intent(getApplicationContext(),Login_Activity.class);
				startActivity(in);
			}
		});
	}
	/**
	 * Back instead clears the task before opening Login_Activity and finishes this screen.
	 */
	@Override
	 public void onBackPressed() {
	  finish();
	  Intent intent = new Intent(ActivationRequired.this,Login_Activity.class);
	  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	  startActivity(intent);
	  overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	 }

}
