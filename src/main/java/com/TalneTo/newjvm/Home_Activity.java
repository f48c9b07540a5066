/*
 * Runs the home screen. onCreate reads the remember-me and logout flags from the DatabaseHandler
 * login row, or from the "Login Credentials" shared preferences when no row exists. It then gives
 * six navigation buttons a bundled font and wires each one to start another screen. A receiver
 * registered in onCreate and unregistered in onDestroy closes the screen when a logout broadcast
 * arrives. The stored is_remember and logout strings then decide what the back button and the
 * logout menu entry do: exit only, or go back to Login_Activity, updating the login row when the
 * session is both remembered and logged in.
 */
package com.TalneTo.newjvm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Home_Activity extends Activity {
	Button Courses, Soochi, Events, Profile, Social, Aboutus;
	ConnectionDetector cd = new ConnectionDetector(Home_Activity.this);
	SharedPreferences.Editor toEdit;
	String PrefUsername, Prefpassword;
	/**
	 * is_remember, logout and id are filled only from the database row. On the preferences path
	 * only is_remember and user_id are set, so logout and id stay null, and logout() relies on
	 * that null.
	 */
	String is_remember, logout, id, user_id;
	Boolean isRemamber;
	DatabaseHandler db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);

		db = new DatabaseHandler(this);
		// Opens the database before the login-row check; the returned handle is not kept, and
		// later calls go through db.
		db.getWritableDatabase();

		if (db.hasLoginRow()) {

			UserData u = db.get_user_data();

			is_remember = u.getIs_remember();
			logout = u.getLogout();
			id = u.getUser_id();
		} else {

			// getString falls back to null when the key is absent, so is_remember can be null
			// here. Every comparison against it in onBackPressed puts the literal first for that
			// reason.
			SharedPreferences pref = getSharedPreferences("Login Credentials",
					MODE_PRIVATE);
			is_remember = pref.getString("is_remembered", null);
			System.out.println(is_remember);
			user_id = pref.getString("userId", null);
		}
		getActionBar().setTitle("HOME");
		getActionBar().setHomeButtonEnabled(false);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Bold_0.ttf");

		TextView view = (TextView) findViewById(R.id.TextViewTitle);

		Courses = (Button) findViewById(R.id.courses);
		Courses.setTypeface(tf);
		Soochi = (Button) findViewById(R.id.soochi);
		Soochi.setTypeface(tf);
		Events = (Button) findViewById(R.id.events);
		Events.setTypeface(tf);
		Profile = (Button) findViewById(R.id.profile);
		Profile.setTypeface(tf);
		Social = (Button) findViewById(R.id.social);
		Social.setTypeface(tf);
		Aboutus = (Button) findViewById(R.id.aboutus);
		Aboutus.setTypeface(tf);
		
		/* Listen for logout broadcasts */
		IntentFilter filter = new IntentFilter();
		// The action string must match the sender's broadcast exactly, or this screen will not
		// close on logout.
		filter.addAction("com.package.ACTION_LOGOUT");
		// Registered once per onCreate and paired with unregisterReceiver in onDestroy;
		// registering without that pairing would leak the receiver when the activity is destroyed.
		registerReceiver(mReceiver, filter);
		
		Courses.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent in = new Intent(getApplicationContext(),
						Courses_Main_Activity.class);
				startActivity(in);
			}
		});

		Aboutus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent in = new Intent(getApplicationContext(), AboutUs.class);
				startActivity(in);
			}
		});

		Soochi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent in = new Intent(getApplicationContext(),
						Soochi_Activity.class);
				startActivity(in);

			}
		});

		Events.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent in = new Intent(getApplicationContext(), Events_list.class);
				startActivity(in);

			}
		});

		Profile.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Connectivity is checked at tap time, not at onCreate, so a connection lost after
				// the screen opened still shows the offline dialog instead of opening
				// Edit_Profile.
				ConnectionDetector cd = new ConnectionDetector(
						getApplicationContext());

				// Check if Internet present
				if (!cd.isConnectingToInternet()) {
					AlertDialog.Builder res = new AlertDialog.Builder(
							Home_Activity.this);
					res.setTitle("No Internet Connection");
					res.setMessage("You are not able view or update profile in offline mode");
					res.setNeutralButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Closing dialog
									dialog.dismiss();
								}
							});
					res.show();
				} else {
					Intent in = new Intent(getApplicationContext(),
							Edit_Profile.class);
					startActivity(in);

				}
			}
		});
		Social.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent in = new Intent(getApplicationContext(),
						Social_Activity.class);
				startActivity(in);

			}
		});

	}


	/* Closes this screen when a logout broadcast is received */
	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Ignores the intent's contents; any broadcast that passes the filter ends this
			// activity.
			finish();
		}
	};
	
	@Override
	public void onBackPressed() {

		// Only the exact value "isremember", in any letter case, gives a plain exit. For example,
		// a null value from preferences missing "is_remembered" takes the else branch and shows
		// "Logout & Exit".
		if ("isremember".equalsIgnoreCase(is_remember)) {
			AlertDialog.Builder confirm = new AlertDialog.Builder(this);
			confirm.setTitle("Exit");
			confirm.setMessage("Do you want to Exit?");
			confirm.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// A remembered session just closes the screen and leaves the stored
							// login state unchanged.
							finish();
							overridePendingTransition(R.anim.slide_right_in,
									R.anim.slide_right_out);
						}
					});

			// Setting Negative "NO" Button
			confirm.setNegativeButton("No",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			confirm.show();
		} else {
			AlertDialog.Builder confirm = new AlertDialog.Builder(this);
			confirm.setTitle("Logout & Exit");
			confirm.setMessage("Do you want to Logout & Exit?");
			confirm.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent i = new Intent(Home_Activity.this,
									Login_Activity.class);
							// NEW_TASK together with CLEAR_TASK empties the back stack, so
							// Login_Activity becomes the only screen, and pressing back there
							// cannot return to this one.
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(i);

							overridePendingTransition(R.anim.slide_right_in,
									R.anim.slide_right_out);
							finish();
						}
					});

			// Setting Negative "NO" Button
			confirm.setNegativeButton("No",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			confirm.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Each menu entry below follows the same pattern: it starts its target as a fresh task
		// that clears the back stack, plays the slide animation, finishes Home and reports the
		// item as handled. After any menu navigation, Home is no longer in the stack.
		case R.id.action_profile:
			Intent intent = new Intent(Home_Activity.this,
					Edit_Profile.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			return true;
		case R.id.action_courses:
			Intent i = new Intent(Home_Activity.this,
					Courses_Main_Activity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			return true;
		case R.id.action_aboutus:

			Intent intena1 = new Intent(Home_Activity.this,
					AboutUs.class);
			intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intena1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			return true;
		case R.id.action_soochi:
			Intent inten = new Intent(Home_Activity.this,
					Soochi_Activity.class);
			inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(inten);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			return true;

		case R.id.action_events:
			Intent in = new Intent(Home_Activity.this,
					Events_list.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			return true;

		case R.id.action_social:
			Intent intent1 = new Intent(Home_Activity.this,
					Social_Activity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			return true;

		case R.id.action_logout:
			// Returns true as soon as the dialog is shown, whatever the user later picks.
			logout();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Asks for confirmation, then picks the exit path from the flags read in onCreate. Unlike the
	 * back-press path, these Login_Activity intents set no clear-task flags, so earlier screens
	 * below Home stay in the back stack.
	 */
	public void logout() {
		AlertDialog.Builder confirm = new AlertDialog.Builder(this);
		confirm.setTitle("Logout");
		confirm.setMessage("Do you want to Logout?");
		confirm.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// logout is null when onCreate took the preferences path, so this branch
						// goes straight to login without touching the database. It also never
						// reaches the is_remember check below.
						if (logout == null) {
							Intent in = new Intent(Home_Activity.this,
									Login_Activity.class);
							startActivity(in);
							finish();
						} else {

							// Only a row that is both remembered and marked "islogin" is changed,
							// through update_Login(id). Every other combination leaves the stored
							// row as it is.
							if (is_remember
									.equalsIgnoreCase("isremember")
									&& logout.equalsIgnoreCase("islogin")) {
								db.update_Login(id);
								// The row is read again after the update only so the new logout
								// value can be printed; nothing here depends on it.
								UserData u = db.get_user_data();
								String logoutvalue = u.getLogout();
								System.out.println("after updateeeeee"
										+ logoutvalue);

								Intent in = new Intent(Home_Activity.this,
										Login_Activity.class);
								startActivity(in);
								finish();
							} else {
								Intent in = new Intent(Home_Activity.this,
										Login_Activity.class);
								startActivity(in);
								finish();
							}
						}
					}
				});

		// Setting Negative "NO" Button
		confirm.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		confirm.show();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Nothing in the menu is changed; returning true keeps the menu shown.
		super.onPrepareOptionsMenu(menu);

		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the registerReceiver call in onCreate.
		unregisterReceiver(mReceiver);
	}
}
