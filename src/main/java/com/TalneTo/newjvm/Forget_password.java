/*
 * Lets a member ask for a password reminder by email. The Reset button checks the typed address,
 * then starts ForgotPasswordAsyncTask, which posts the address off the main thread and passes the
 * raw reply to onPostExecute. There the reply's message, or a fallback text, is shown under the
 * form. Leaving the screen, by back or by the Signin button, always restarts Login_Activity in a
 * fresh task.
 */
package com.TalneTo.newjvm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends the member's email to the member service, which mails the password, and shows its answer.
 */
public class Forget_password extends Activity {
	WebView loader_forgot;
	EditText email;
	TextView text;
	ConnectionDetector cd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		getActionBar().setTitle("FORGOT PASSWORD");
		cd = new ConnectionDetector(this);
		loader_forgot = (WebView) findViewById(R.id.loader_forgot);
		email = (EditText) findViewById(R.id.email);
		text = (TextView) findViewById(R.id.text);
		Button reset = (Button) findViewById(R.id.Reset);
		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mail = email.getText().toString();
				// The checks run in order and the first failing one wins. An empty box gives
				// "Enter email id" without reaching the format check, a malformed address gives
				// the format error, and only a well-formed address with a connection reaches the
				// network.
				if (mail.equals("")) {
					email.setError("Enter email id");
				} else if (!Constants.isValidEmail(mail)) {
					email.setError("Please enter valid email address");
				} else if (cd.isConnectingToInternet()) {
					new ForgotPasswordAsyncTask().execute(mail);
				} else {
					text.setText("No working internet connection.");
				}
			}
		});
		findViewById(R.id.Signin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
		Intent intent = new Intent(Forget_password.this, Login_Activity.class);
		// NEW_TASK together with CLEAR_TASK empties the current task before Login_Activity starts,
		// so pressing back from the login screen cannot return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	private class ForgotPasswordAsyncTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			loader_forgot.setVisibility(View.VISIBLE);
			loader_forgot.setBackgroundColor(Color.TRANSPARENT);
			loader_forgot.loadUrl("file:///android_asset/gifview.html");
		}

		@Override
		protected String doInBackground(String... params) {
			HttpPost httppost = new HttpPost("http://members.example/web_services/forgot_password");
			try {
				ArrayList<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
				namevaluepair.add(new BasicNameValuePair("email", params[0]));
				httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
				return EntityUtils.toString(new DefaultHttpClient().execute(httppost).getEntity());
			} catch (Exception e) {
				Log.e("log_tag", "Error in http connection " + e.toString());
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			loader_forgot.setVisibility(View.GONE);
			// The JSONObject constructor throws on a null result, on a reply that is not JSON, and
			// getString throws when the message key is missing. All three cases show the same
			// server-unavailable text.
			try {
				text.setText(new JSONObject(result).getString("message"));
			} catch (Exception e) {
				text.setText("Server not accessible, please try after some time.");
			}
		}
	}
}
