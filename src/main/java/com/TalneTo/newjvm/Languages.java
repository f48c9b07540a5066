/*
 * Shows a list of language names and lets the user narrow it, open courses for one, or jump to
 * other screens. onCreate reads the stored user row and then calls updatelist. When online,
 * updatelist runs GetLanguages, which posts the filters to a web service, parses the JSON reply,
 * refills both the shared data list and the cached language table, and rebinds the adapter. When
 * offline, updatelist reads the same table instead. A logout broadcast closes the screen; its
 * receiver is registered in onCreate and removed in onDestroy.
 */
package com.TalneTo.newjvm;

import android.app.Activity;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Languages extends Activity {
	LinearLayout layout_language;
	WebView loader_language;
	ImageButton search_button;
	ListView language_list;
	Spinner suchi_filter;
	/**
	 * main_filter comes from the starting intent; sub_filter and keyword are never assigned before
	 * updatelist, so they are sent as null; logout, id and is_remember come from the stored user
	 * row and drive logout().
	 */
	String main_filter, sub_filter, keyword, logout, id, is_remember;
	SharedPreferences.Editor toEdit;
	/**
	 * Full list last loaded, online or offline; the search button always filters from this list,
	 * never from what is currently shown.
	 */
	List<Languages_Vo> data = new ArrayList<Languages_Vo>();
	/**
	 * Rebuilt on each load and each search; the item click reads titles from this adapter, so a
	 * tapped position maps to the filtered list rather than to data.
	 */
	Language_Adapter adapter;
	DatabaseHandler db;
	ConnectionDetector cd;
	int position;
	TextView error_message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_language_main);

		getActionBar().setTitle("LANGUAGES");
		getActionBar().setHomeButtonEnabled(true);

		db = new DatabaseHandler(this);
		cd = new ConnectionDetector(this);

		main_filter = getIntent().getStringExtra("main_filter");

		System.out.println("main_filter from intent" + main_filter);
		loader_language = (WebView) findViewById(R.id.loader_language);
		layout_language = (LinearLayout) findViewById(R.id.layout_language);
		language_list = (ListView) findViewById(R.id.list);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.package.ACTION_LOGOUT");
		// Any broadcast with this action finishes the activity through mReceiver.
		registerReceiver(mReceiver, filter);
		
		suchi_filter = (Spinner) findViewById(R.id.Suchi_filter);
		search_button = (ImageButton) findViewById(R.id.Search_button);
		search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Narrows the full list to the names holding the search text, as Locations does.
				String query = ((EditText) findViewById(R.id.Search_text)).getText().toString().toLowerCase();
				// The query and each title are lowercased, so "EN" matches "English" and "French";
				// an empty query matches every title and shows the full list again.
				List<Languages_Vo> found = new ArrayList<Languages_Vo>();
				for (Languages_Vo l : data) {
					if (l.getTitle().toLowerCase().contains(query)) {
						found.add(l);
					}
				}
				adapter = new Language_Adapter(getApplicationContext(), R.layout.activity_language_main, found);
				language_list.setAdapter(adapter);
			}
		});
		error_message = (TextView) findViewById(R.id.error_message);
		// With no login row, the three fields stay null, and logout() then takes its first branch
		// straight to the login screen.
		if (db.hasLoginRow()) { // if database and Table having data

			UserData u = db.get_user_data();

			is_remember = u.getIs_remember();
			logout = u.getLogout();
			id = u.getUser_id();

		}

		updatelist();

		language_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View v,
							int position, long id) {
						Intent in = new Intent(Languages.this,
								Courses_item_list.class);
						// Overwrites the field, so a later updatelist would also send "By
						// Language".
						main_filter = "By Language";
						in.putExtra("main_filter", main_filter);
						in.putExtra("sub_filter", adapter.getItem(position).getTitle());
						System.out.println("sub_filterrrrrrrrrrr from list"
								+ adapter.getItem(position).getTitle());
						// Passes the spinner index as an int extra, while the spinner handler
						// below passes it as a String.
						in.putExtra("position",
								suchi_filter.getSelectedItemPosition());
						startActivity(in);
					}
				});

		suchi_filter
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View v,
							int position, long id) {

						// Only indexes 1 to 3 navigate; any other index, including 0, does
						// nothing; index 3 starts another instance of this same screen.
						switch (position) {

						case 1:

							Intent in = new Intent(Languages.this,
									Courses_Main_Activity.class);
							in.putExtra("main_filter", suchi_filter
									.getSelectedItem().toString());
							in.putExtra("position",
									String.valueOf(suchi_filter
											.getSelectedItemPosition()));
							startActivity(in);
							break;

						case 2:
							Intent intent = new Intent(Languages.this,
									Locations.class);
							intent.putExtra("main_filter", suchi_filter
									.getSelectedItem().toString());
							intent.putExtra("position",
									String.valueOf(suchi_filter
											.getSelectedItemPosition()));
							startActivity(intent);

							break;
						case 3:
							Intent in1 = new Intent(Languages.this,
									Languages.class);
							in1.putExtra("main_filter", suchi_filter
									.getSelectedItem().toString());
							in1.putExtra("position",
									String.valueOf(suchi_filter
											.getSelectedItemPosition()));
							startActivity(in1);
							break;

						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}

				});

	}

	private void updatelist() {

		// If online
		if (cd.isConnectingToInternet()) {

			// The order must match doInBackground, which reads params[0] to params[2] as
			// main_filter, sub_filter and keyword.
			new GetLanguages().execute(main_filter, sub_filter, keyword);

		} else
		// If offline
		{
			System.out.println("000000000000000000001111");
			db.getWritableDatabase();
			// Empties the old list before the field is pointed at the list returned from the
			// cached table.
			data.clear();
			data = db.get_languages();
			System.out.println("data from database language" + data);
			System.out.println("offlineeeeee");
			System.out.println("offlineeeeee");
			System.out.println("offlineeeeee");

			adapter = new Language_Adapter(Languages.this,
					R.layout.activity_language_main, data);
			language_list.setAdapter(adapter);
			System.out.println("dataaaaa" + data);
			db.close();

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// The new task is cleared, so Back from the courses screen does not return here.
		finish();
		Intent intent = new Intent(this, Courses_Main_Activity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	/**
	 * Each navigation item starts its screen in a cleared task with a slide animation and finishes
	 * this one; logout only opens a confirmation dialog.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean handled;
		switch (item.getItemId()) {
		case android.R.id.home:

			finish();
			Intent intenth = new Intent(Languages.this,
					Courses_Main_Activity.class);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intenth);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);

			handled = true;
			break;

		case R.id.action_social:

			Intent intent1 = new Intent(Languages.this, Social_Activity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			handled = true;
			break;

		case R.id.action_profile:

			Intent intent = new Intent(Languages.this, Edit_Profile.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			handled = true;
			break;

		case R.id.action_courses:

			Intent i = new Intent(Languages.this, Courses_Main_Activity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			handled = true;
			break;

		case R.id.action_soochi:

			Intent inten = new Intent(Languages.this, Soochi_Activity.class);
			inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(inten);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			handled = true;
			break;

		case R.id.action_events:

			Intent in = new Intent(Languages.this, Events_list.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			handled = true;
			break;

		case R.id.action_aboutus:

			Intent intena1 = new Intent(Languages.this, AboutUs.class);
			intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intena1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			handled = true;
			break;

		case R.id.action_logout:

			logout();
			handled = true;
			break;

		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;

	}

	/**
	 * Asks for confirmation; every Yes branch opens the login screen and finishes, but only a
	 * remembered, logged-in user has the login row updated first.
	 */
	public void logout() {

		AlertDialog.Builder confirm = new AlertDialog.Builder(Languages.this);
		confirm.setTitle("Logout");
		confirm.setMessage("Do you want to Logout?");

		confirm.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						if (logout == null) {

							Intent in = new Intent(Languages.this,
									Login_Activity.class);
							startActivity(in);
							finish();

						} else if (is_remember
								.equalsIgnoreCase("isremember")
								&& logout.equalsIgnoreCase("islogin")) {

							// The update runs before the row is re-read, so the printed value
							// reflects the new logout state.
							db.update_Login(id);

							UserData u = db.get_user_data();

							String logoutvalue = u.getLogout();
							System.out.println("after updateeeeee"
									+ logoutvalue);
							Intent in = new Intent(Languages.this,
									Login_Activity.class);
							startActivity(in);
							finish();

						} else {
							Intent in = new Intent(Languages.this,
									Login_Activity.class);
							startActivity(in);
							finish();
						}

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
	
	/**
	 * Finishes on any broadcast it receives; it is only registered for the logout action.
	 */
	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Must stay paired with the registration in onCreate, since unregistering a receiver that
		// is not registered throws.
		unregisterReceiver(mReceiver);
	}

	/**
	 * onPreExecute swaps the list for a loading animation, doInBackground fetches the raw reply
	 * off the UI thread, and onPostExecute parses it and restores the list.
	 */
	public class GetLanguages extends AsyncTask<String, Void, String> 
	{
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loader_language.setVisibility(View.VISIBLE);
			layout_language.setVisibility(View.GONE);
			loader_language.setBackgroundColor(Color.TRANSPARENT);
			loader_language.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
			// The loading animation is a bundled HTML asset, drawn in software over a transparent
			// background.
			loader_language.loadUrl("file:///android_asset/progres.html");

		}

		/**
		 * The cached table is truncated only after the reply parses as a JSON array, so a failed
		 * request (null result, which throws and is caught) keeps the offline cache but shows an
		 * empty list.
		 */
		protected void onPostExecute(String result) {
			loader_language.setVisibility(View.GONE);
			layout_language.setVisibility(View.VISIBLE);
			db.getWritableDatabase();
			data.clear();
			try {

				JSONArray jsonArray = new JSONArray(result);
				db.truncate_language();
				// Expected shape: an array of objects, each with "success" and, unless it is
				// "false", a "languages" array of strings;
				// [{"success":"true","languages":["Hindi","Tamil"]}] yields two list items and two
				// table rows.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jobj = jsonArray.getJSONObject(i);
					// Each object sets the error message's visibility, so with several objects the
					// last one decides it.
					if (jobj.getString("success").equalsIgnoreCase("false")) {
						error_message.setVisibility(View.VISIBLE);
						error_message.setText("No records found.");
					} else {
						error_message.setVisibility(View.GONE);

						JSONArray jar = jobj.getJSONArray("languages");

						for (int j = 0; j < jar.length(); j++) {

							// The list and the cache get the same entries, so the offline list
							// mirrors the last online one; if parsing fails midway, both keep what
							// was added so far.
							data.add(new Languages_Vo(jar.getString(j)));
							db.language_insert(jar.getString(j));

						}

					}
				}
			} catch (Exception e) {
				Log.e("log_tag", "Error converting result " + e.toString());
			}
			db.close();
			// The adapter is rebuilt even after a parse failure, showing whatever data holds.
			adapter = new Language_Adapter(getApplicationContext(),
					R.layout.activity_language_main, data);
			language_list.setAdapter(adapter);
			super.onPostExecute(result);

		}

		/**
		 * Stores the parameters back into the fields, posts them as a URL-encoded form, and
		 * returns the body as text, or null if either the request or the read fails.
		 */
		protected String doInBackground(String... params) {
			InputStream inputStream = null;
			String result = null;
			main_filter = params[0];
			sub_filter = params[1];
			keyword = params[2];

			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(
					"http://api.example/web_services/get_all_languages");

			try {

				List<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
				namevaluepair.add(new BasicNameValuePair("main_filter",
						main_filter));
				namevaluepair
						.add(new BasicNameValuePair("sub_filter", sub_filter));
				namevaluepair.add(new BasicNameValuePair("keyword", keyword));
				httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
				System.out.println("namevaluepairssssss" + main_filter
						+ sub_filter + keyword);
				HttpResponse resp = httpClient.execute(httppost);
				HttpEntity entity = resp.getEntity();
				inputStream = entity.getContent();

			} catch (Exception e) {
				Log.e("log_tag", "Error in http connection " + e.toString());

			}
			// convert response to string
			try {
				// If the request failed, inputStream is still null, the reader construction
				// throws, and result stays null.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream));
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					// Each line gets a newline appended, which JSON parsing ignores.
					sb.append(line + "\n");
				}
				inputStream.close();
				result = sb.toString();
				System.out.println("strrrrrrrrrrrrrrrrrrrrrrr" + result);
			} catch (Exception e) {
				Log.e("log_tag", "Error converting result " + e.toString());
			}

			return result;

		}

	}
}
