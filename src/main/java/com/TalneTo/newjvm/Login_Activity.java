/*
 * Runs the sign-in screen. onCreate wires the views and registers a receiver for the logout
 * broadcast, and if the local database holds a login row flagged as remembered, it prefills the
 * email, the password and the checkbox. Pressing login checks the server through
 * ValidateUserAsyncTask when a connection is reported; otherwise it compares the typed values with
 * the stored row. The task posts the form in the background and keeps the raw reply in its str
 * field. onPostExecute parses that reply to reject the user, store the login and open the home
 * screen, or send the user to activation.
 */
package com.TalneTo.newjvm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class Login_Activity extends RoboActivity implements View.OnClickListener {

	@InjectView(R.id.editTextUserId)
	EditText editTextUserId;
	@InjectView(R.id.editTextPassword)
	EditText editTextPassword;
	@InjectView(R.id.btnLogin)
	Button buttonLogin;
	@InjectView(R.id.checkBoxRemainberMe)
	CheckBox cbRememberMe;
	@InjectView(R.id.login_table_layout)
	TableLayout tablelayout;
	@Inject
	ConnectionDetector cd;
	@InjectView(R.id.loader_login)
	WebView loader_login;
	/**
	 * isRememberMe follows the checkbox through its listener, but the save step in onPostExecute
	 * reads the checkbox itself.
	 */
	private boolean isRemember, isRememberMe;
	private String PrefUsername, Prefpassword;
	// Shared preference Object
	SharedPreferences mySreprefrember;
	/**
	 * Each success path in onPostExecute replaces this with a fresh edit() of the "Login
	 * Credentials" preferences before writing.
	 */
	private SharedPreferences.Editor toEdit;
	int validid;
	@InjectView(R.id.forgetpassword)
	TextView forgetpassword;

	@InjectView(R.id.btnSignUp)
	TextView btnSignUp;
	private boolean savelogin;
	/**
	 * Created in onCreate and used by both login paths; it is closed only on the remembered
	 * success path, just before finish.
	 */
	private DatabaseHandler db = null;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_screen);
		// Listening for the logout action lets any sender of it, this screen's exit dialog
		// included, finish this activity; onDestroy undoes the registration.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.package.ACTION_LOGOUT");
		registerReceiver(mReceiver, filter);
		buttonLogin.setOnClickListener(this);

		btnSignUp.setOnClickListener(this);
		// clicking on forget password
		forgetpassword.setOnClickListener(this);

		db = new DatabaseHandler(this);
		db.getWritableDatabase();

		editTextUserId.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Tapping the email field clears any error left by earlier validation.
				editTextUserId.setError(null);
			}
		});

		// setError for Email id field
		editTextUserId.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				if (editTextUserId.isFocused()) {
					if (editTextUserId.getText().toString().length() > 0) {
						String email = editTextUserId.getText().toString();
						boolean flag = isEmailValid(email);
						if (flag) {
							editTextUserId.setError(null);
						} else {
							editTextUserId.setError("Please enter valid Email id");
						}
					}
				} else {
					editTextUserId.setHint("Email Id");
					editTextUserId.setError(null);
				}
			}
		});

		editTextPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (editTextPassword.isFocused()) {

				} else {
					editTextPassword.setHint("Password");
				}

			}
		});

		// Set listener on check box on it`s action
		cbRememberMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					isRememberMe = true;
				} else {
					isRememberMe = false;
				}
			}
		});

		// The fields are prefilled only when the saved flag equals "isremember", ignoring case;
		// otherwise the row is kept and the checkbox starts unchecked.
		if (db.hasLoginRow() == true) {
			final UserData u = db.get_user_data();

			System.out
					.println("database value of remember me" + u.getIs_remember());

			if (u.getIs_remember().equalsIgnoreCase("isremember")) {
				editTextUserId.setText(u.getUsername());
				editTextPassword.setText(u.getPassword());
				cbRememberMe.setChecked(true);
			} else {
				cbRememberMe.setChecked(false);
			}
			System.out.println("value sin loginActivity" + u.getUsername()
					+ u.getIs_remember());

		}

	}

	@Override
	public void onClick(View v) {
		// Both navigation branches finish this screen; login stays here until the task or the
		// offline check moves on.
		switch (v.getId()) {
			case R.id.btnLogin:
				login();
				break;

			case R.id.forgetpassword:
				Intent intentforget = new Intent(Login_Activity.this,
						Forget_password.class);
				startActivity(intentforget);
				overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
				finish();
				break;

			case R.id.btnSignUp:
				ApplicationVo.getInstance().clearVOs();
				Intent intentSignUp = new Intent(this, SignUpActivity.class);
				startActivity(intentSignUp);
				overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
				finish();
				break;

		}
	}

	// Set back button of mobile

	public void onBackPressed() {

		// Yes broadcasts the logout action, which this activity's own receiver also hears, and
		// then finishes; No only closes the dialog.
		AlertDialog.Builder confirm = new AlertDialog.Builder(Login_Activity.this);
		confirm.setTitle("Exit Application");
		confirm.setMessage("Do you want to exit an application?");
		confirm.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction("com.package.ACTION_LOGOUT");
				sendBroadcast(broadcastIntent);
				dialog.dismiss();
				finish();

			}
		});

		confirm.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		confirm.show();

	}

	// Log in online, or against the stored credentials when offline
	private void login() {

		// The checkbox can change only while online; the offline path never writes the remember
		// flag.
		if (cd.isConnectingToInternet() == true) {
			cbRememberMe.setEnabled(true);

			if (validateEdittext()) {

				new ValidateUserAsyncTask().execute();

			}
		} else {
			cbRememberMe.setEnabled(false);

			if (db.hasLoginRow() == true) {

				UserData u = db.get_user_data();

				String username = u.getUsername();
				String password = u.getPassword();
				String username1 = editTextUserId.getText().toString();
				String password1 = editTextPassword.getText().toString();

				if (username1.equals("") && password1.equals("")) {
					displayErrorAlert("Invalid", "Please Enter data");
				} else if (username1.equalsIgnoreCase(username)
						&& password1.equals(password)) {

					Intent in = new Intent(Login_Activity.this, Home_Activity.class);
					startActivity(in);

				} else if (!username1.equalsIgnoreCase(username)) {
					displayErrorAlert("Invalid", "Please enter correct username");
				} else if (!password1.equals(password)) {
					displayErrorAlert("Invalid", "Please enter correct password");
				} else {

					displayErrorAlert("Invalid", "User not registered");

				}
			} else {

				displayErrorAlert("Alert", "User is not available for offline mode");
			}

		}

	}

	// Validate Edit Text
	protected boolean validateEdittext() {

		// Stops at the first failing check and marks only that field, so the password error
		// appears only once the email is non-empty and passes Constants.isValidEmail.
		boolean isOk = false;

		String str = editTextUserId.getText().toString();

		if (str.equals("")) {
			editTextUserId.setError("Enter email id");
		} else if (!Constants.isValidEmail(editTextUserId.getText().toString())) {

			editTextUserId.setError("Please enter valid email address");
		} else if (editTextPassword.getText().toString().equals("")) {
			editTextPassword.setError("Enter password");
		} else {

			isOk = true;
		}

		return isOk;
	}

	// Validate email id
	public static boolean isEmailValid(String email) {
		boolean isValid = false;

		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		CharSequence inputStr = email;

		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * doInBackground returns an instance with errorMessage left null; the reply itself reaches
	 * onPostExecute through the task's str field.
	 */
	public class ValidateUserResult {
		String errorMessage = null;

		public String getErrorMessage() {
			return errorMessage;
		}

		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}
	}

	private class ValidateUserAsyncTask extends
			AsyncTask<String, String, ValidateUserResult> {

		ProgressDialog dialog;

		private String userName;
		private String password;
		/**
		 * Holds the raw reply with each line ending in "\n". If the request or the read fails, it
		 * stays null, onPostExecute cannot parse it and ends in its catch branch.
		 */
		String str;
		InputStream is = null;

		@Override
		protected void onPreExecute() {
			// Swaps the form for the animated asset page; the rejection, not-remembered and error
			// paths in onPostExecute restore the form.
			loader_login.setVisibility(View.VISIBLE);
			tablelayout.setVisibility(View.GONE);
			loader_login.setBackgroundColor(Color.TRANSPARENT);

			loader_login.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			loader_login.loadUrl("file:///android_asset/gifview.html");

		}

		@Override
		protected ValidateUserResult doInBackground(String... param) {
			ValidateUserResult result = new ValidateUserResult();

			// Sends the email and password as a URL-encoded form, reading both from the text
			// fields when the task runs.
			HttpClient httpClient = new DefaultHttpClient();

			HttpPost httppost = new HttpPost(
					"https://members.example/web_services/validate_member");

			try {
				ArrayList<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
				namevaluepair.add(new BasicNameValuePair("email", editTextUserId
						.getText().toString()));

				namevaluepair.add(new BasicNameValuePair("password", editTextPassword
						.getText().toString()));

				httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));

				HttpResponse response = httpClient.execute(httppost);

				HttpEntity entity = response.getEntity();
				is = entity.getContent();

			} catch (Exception e) {
				Log.e("log_tag", "Error in http connection " + e.toString());
			}
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(is));

				StringBuilder sb = new StringBuilder();

				String line = null;
				while ((line = br.readLine()) != null) {
					sb.append(line + "\n");
				}

				is.close();
				str = sb.toString();

				System.out.println("?????????????????" + str);
			} catch (Exception e) {
				Log.e("log_tag", "Error converting result " + e.toString());
			}

			// onPostExecute bases none of its choices on this object; every decision comes from
			// str.
			return result;
		}

		@Override
		protected void onPostExecute(ValidateUserResult result) {

			// These are read again from the fields, and they are the values stored in the
			// database.
			String User = editTextUserId.getText().toString();
			String Pass = editTextPassword.getText().toString();

			try {
				// Expects user_id and success keys; a missing key throws and goes to the catch
				// alert. A user_id of "0" means rejection whatever success says.
				JSONObject jobjnew = new JSONObject(str);
				final String user_id = jobjnew.getString("user_id");
				String success = jobjnew.getString("success");

				if (user_id.equalsIgnoreCase("0")) {

					System.out.println("when user id 0 and no user availabe");

					if (loader_login.isShown()) {
						loader_login.setVisibility(View.GONE);
					}
					tablelayout.setVisibility(View.VISIBLE);
					editTextUserId.setText("");
					editTextPassword.setText("");

					displayErrorAlert(getString(R.string.Auth_fail),
							"Please, Try again with your correct username and password.");

				} else {
					// A non-zero id with "active" logs in, and "inactive" goes to
					// ActivationRequired. Any other success value leaves the screen as it is,
					// loader included.
					if (success.equalsIgnoreCase("active")) {

						System.out.println("when user is active");
						// A remembered login replaces any existing row, so the table holds just
						// this user flagged "isremember" and "islogin". Both branches insert the
						// same values and differ only in whether clear_login_table runs first.
						if (cbRememberMe.isChecked()) {

							if (db.hasLoginRow() == true) {
								db.clear_login_table();

								System.out.println("when user is checked");

								db.insertlogindetails(user_id, User, Pass,
										"isremember", "islogin");

								final UserData uu = db.get_user_data();

								System.out
										.println("when table was not null and not checked"
												+ uu.getIs_remember());
							} else {

								System.out.println("when user is not checked");

								db.insertlogindetails(user_id, User, Pass,
										"isremember", "islogin");

								final UserData uu = db.get_user_data();

								System.out.println("when table was null and checked"
										+ uu.getIs_remember());

							}

							loader_login.setVisibility(View.GONE);

							// The preferences keep userId, Username and the flag and drop any
							// Password key; commit writes synchronously before Home starts.
							SharedPreferences prefs = getSharedPreferences("Login Credentials",
									Context.MODE_PRIVATE);

							toEdit = prefs.edit();
							toEdit.putString("userId", user_id);
							toEdit.putString("Username", editTextUserId.getText()
									.toString());
							toEdit.remove("Password");
							toEdit.putString("is_remembered", "isremember");
							toEdit.commit();

							System.out.println("when user is ready to move");

							Intent intentGo = new Intent(Login_Activity.this,
									Home_Activity.class);
							startActivity(intentGo);
							System.out.println("when user is ready to finish");

							overridePendingTransition(R.anim.slide_left_in,
									R.anim.slide_left_out);

							// Closed here because this path finishes the screen right after.
							db.close();

							finish();

						} else {

							// When the box is unchecked, the form is shown again and the row is
							// updated by user id instead of replaced. This screen is not finished,
							// so Back from Home returns here.
							loader_login.setVisibility(View.GONE);
							tablelayout.setVisibility(View.VISIBLE);

							db.update_Login_remember(user_id);

							SharedPreferences prefs = getSharedPreferences("Login Credentials",
									Context.MODE_PRIVATE);
							toEdit = prefs.edit();

							toEdit.putString("userId", user_id);
							toEdit.putString("Username", editTextUserId.getText()
									.toString());
							toEdit.remove("Password");

							toEdit.putString("is_remembered", "is_not_remember");
							toEdit.commit();

							System.out.println("when user is ready to move");

							Intent intentGo = new Intent(Login_Activity.this,
									Home_Activity.class);
							startActivity(intentGo);

							System.out.println("when user is ready to finish");

							overridePendingTransition(R.anim.slide_left_in,
									R.anim.slide_left_out);

						}

					}

					// Checked separately from the active test, and acts only while the loader is
					// still shown, as onPreExecute left it.
					if (success.equalsIgnoreCase("inactive")) {

						System.out.println("when user is inactive");
						if (loader_login.isShown()) {
							loader_login.setVisibility(View.GONE);
							tablelayout.setVisibility(View.VISIBLE);

							editTextUserId.setText("");
							editTextPassword.setText("");
							Intent in = new Intent(Login_Activity.this,
									ActivationRequired.class);
							startActivity(in);
							finish();
						}
					}
				}

			}

			catch (Exception ex) {
				// Any parse failure or missing key, including a null reply, ends here with the
				// connection message.
				ex.printStackTrace();
				loader_login.setVisibility(View.GONE);
				tablelayout.setVisibility(View.VISIBLE);
				displayErrorAlert("Internet connection",
						"Internet connection not available");
			}
		}

	}

	protected void move_from_Login() {

	}

	// Displays Error alert box if error occured
	protected void displayErrorAlert(String title, String data) {

		// A single OK button cancels the dialog and leaves the caller on the current screen.
		AlertDialog.Builder confirm = new AlertDialog.Builder(Login_Activity.this);
		confirm.setTitle(title);
		confirm.setIcon(R.drawable.fail);
		confirm.setMessage(data);
		confirm.setNegativeButton(getString(R.string.OK),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		confirm.show();
	}

	// Finishes this screen when the logout broadcast arrives
	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {

			finish();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver in onCreate; without it the receiver would stay registered
		// after this activity is gone.
		unregisterReceiver(mReceiver);
	}

}
