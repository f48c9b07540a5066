/*
 * Displays the static about_us layout with a home button in the action bar and routes navigation
 * away from it. Back and the home button both replace the whole task with Home_Activity. The
 * options-menu cases do the same for their own target screens, and the logout case asks for
 * confirmation first. Each navigation sets FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK
 * and then finishes this activity, so this screen does not stay behind the one it opens.
 */
package com.TalneTo.newjvm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public class AboutUs  extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		getActionBar().setTitle("About Us");
		 getActionBar().setHomeButtonEnabled(true);
	}
	/**
	 * The default back handling would only pop this activity; here the home screen is instead
	 * rebuilt as the root of a new task. The slide transition is set right after startActivity so
	 * that it applies to this switch.
	 */
	@Override
	 public void onBackPressed() {
	  finish();
	  Intent intent = new Intent(AboutUs.this,Home_Activity.class);
	  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	  startActivity(intent);
	  overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	 }

	/**
	 * Returns true for every id listed in the switch and asks the superclass only for other ids.
	 * The home case calls finish before starting its intent, while the other cases finish after
	 * startActivity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		Intent intent, intent1, i, inten;
		switch (item.getItemId())
		
		{
		case android.R.id.home:
			finish();
			Intent intenth = new Intent(AboutUs.this, Home_Activity.class);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intenth);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			break;
		case R.id.action_social:
			intent1 = new Intent(AboutUs.this, Social_Activity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_profile:

			 intent = new Intent(AboutUs.this, Edit_Profile.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_courses:

			 i = new Intent(AboutUs.this,
					Courses_Main_Activity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_soochi:

			  inten = new Intent(AboutUs.this, Soochi_Activity.class);
			inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(inten);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_events:

			Intent in = new Intent(AboutUs.this, Events_list.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;

		// Choosing About Us from this screen restarts the same screen in a fresh task.
		case R.id.action_aboutus:

			Intent intena1 = new Intent(AboutUs.this, AboutUs.class);
			intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intena1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_logout:
			logout();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	/**
	 * Builds a two-button confirmation. Yes clears the task down to Login_Activity and finishes
	 * this screen, while No only closes the dialog and leaves the user here.
	 */
	public void logout() {
		final AlertDialog.Builder confirm = new AlertDialog.Builder(AboutUs.this);
		confirm.setTitle("Logout");
		confirm.setMessage("Do you want to logout?");

		confirm.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent in = new Intent(getApplicationContext(),
								Login_Activity.class);
						in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(in);
						finish();
						overridePendingTransition(R.anim.slide_right_in,
								R.anim.slide_right_out);

					}
				});
		confirm.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		confirm.show();

	}

}
