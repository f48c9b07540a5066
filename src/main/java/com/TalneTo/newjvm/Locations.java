/*
 * Shows a searchable list of location names and sends taps and menu choices to other screens.
 * onCreate reads main_filter from the starting intent and the stored user row, then calls
 * updatelist. When ConnectionDetector reports a connection, updatelist runs GetLocations, which
 * posts the filters off the UI thread and then, back on the UI thread, parses the JSON reply into
 * the shared data list and passes each name to location_insert. Otherwise it loads names from
 * DatabaseHandler. The search button and item clicks read data and adapter, so they reflect
 * whichever path last filled them. A receiver registered in onCreate and unregistered in onDestroy
 * finishes the screen on a logout broadcast.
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

/**
 * Lists location names. When online it fetches them with GetLocations and copies each into
 * the local database; when offline it shows the names stored by an earlier fetch.
 */
public class Locations extends Activity {
	Spinner suchi_filter;
	/**
	 * Only main_filter comes from the intent; sub_filter and keyword are assigned only inside
	 * doInBackground, from the values updatelist passes, which are these same fields.
	 */
	String main_filter, id, sub_filter, keyword, is_remember, logout;
	WebView loader_location;
	EditText search_query;
	LinearLayout layout_location;
	TextView error_message;
	ArrayList<Locations_Vo> tempArrayList;
	/**
	 * Holds the full, unfiltered result; the search builds tempArrayList from it without changing
	 * it, so searching with an empty box shows every entry again.
	 */
	List<Locations_Vo> data = new ArrayList<Locations_Vo>();
	Location_adapter adapter;
	ListView location_list;
	ConnectionDetector cd;
	SharedPreferences.Editor toEdit;
	int position;
	ImageButton search_button;
	DatabaseHandler db;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locations_main);
		getActionBar().setTitle("LOCATIONS");
		getActionBar().setHomeButtonEnabled(true);

		Intent in = getIntent();
		db = new DatabaseHandler(this);

		cd = new ConnectionDetector(this);

		main_filter = in.getStringExtra("main_filter");
		System.out.println("main_filter from intent" + main_filter);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.package.ACTION_LOGOUT");
		registerReceiver(mReceiver, filter);

		loader_location = (WebView) findViewById(R.id.loader_location);
		layout_location = (LinearLayout) findViewById(R.id.layout_location);
		error_message = (TextView) findViewById(R.id.error_message);
		location_list = (ListView) findViewById(R.id.list);
		suchi_filter = (Spinner) findViewById(R.id.Suchi_filter);
		search_query = (EditText) findViewById(R.id.Search_text);
		search_button = (ImageButton) findViewById(R.id.Search_button);

		// Without a login row, is_remember, logout and id stay null, which is why logout() tests
		// logout for null first.
		if (db.hasLoginRow()) {
			UserData u = db.get_user_data();

			is_remember = u.getIs_remember();
			logout = u.getLogout();
			id = u.getUser_id();
		}

		// Called after the views are bound, because both of its paths set an adapter on
		// location_list.
		updatelist();

		location_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View v,
							int pos, long id) {
						main_filter = "By Location";
						Intent in = new Intent(Locations.this,
								Courses_item_list.class);
						in.putExtra("main_filter",
								main_filter);

						// Reads the title from adapter rather than data, so after a search pos
						// indexes the filtered list that is on screen.
						in.putExtra("sub_filter", adapter.getItem(pos).getTitle());
						System.out.println("sub_filterrrrrrrrrrr" + adapter.getItem(pos).getTitle());

						// Passed here as an int, while the spinner branches below pass position as
						// a String.
						in.putExtra("position",
								suchi_filter.getSelectedItemPosition());
						startActivity(in);
					}
				});

		suchi_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int pos,
					long id) {

				// Position 0 has no case, so a spinner that starts at 0 does not navigate on its
				// first selection callback; 1 opens the course screen, 2 reopens this screen and 3
				// opens languages, each with the chosen label.
				switch (pos) {

				case 1:
					Intent in = new Intent(Locations.this,
							Courses_Main_Activity.class);
					in.putExtra("main_filter",
							suchi_filter.getSelectedItem().toString());
					in.putExtra("position",
							String.valueOf(suchi_filter
									.getSelectedItemPosition()));
					startActivity(in);
					break;

				case 2:
					Intent in1 = new Intent(Locations.this,
							Locations.class);
					in1.putExtra("main_filter",
							suchi_filter.getSelectedItem().toString());
					in1.putExtra("position",
							String.valueOf(suchi_filter
									.getSelectedItemPosition()));
					startActivity(in1);
					break;

				case 3:
					Intent intent = new Intent(Locations.this,
							Languages.class);
					intent.putExtra("main_filter",
							suchi_filter.getSelectedItem()
									.toString());
					intent.putExtra("position",
							String.valueOf(suchi_filter
									.getSelectedItemPosition()));
					startActivity(intent);
					break;

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Match is a case-insensitive substring test on each title; for example, the query
				// "PARK" keeps "North park" and drops "Riverside", and an empty query keeps
				// everything.
				tempArrayList = new ArrayList<Locations_Vo>();
				System.out.println("temp array list is :" + tempArrayList);
				for (Locations_Vo c : data) {
					if (c.getTitle().toLowerCase()
							.contains((search_query.getText().toString())
									.toLowerCase())) {

						tempArrayList.add(c);
					}
				}

				// A new adapter over tempArrayList replaces the current one, leaving data
				// untouched for the next search.
				adapter = new Location_adapter(
						getApplicationContext(),
						R.layout.activity_locations_main,
						tempArrayList);
				location_list.setAdapter(adapter);
				System.out.println("arraylist is is :" + tempArrayList);

			}
		});

	}
	
	public class GetLocations extends
	AsyncTask<String, Void, String> {
ProgressDialog dialog;

/**
 * Runs on the UI thread before the request: it hides the list layout and shows the WebView with a
 * bundled progress page; onPostExecute reverses both visibility changes.
 */
protected void onPreExecute() {
	super.onPreExecute();
	loader_location.setVisibility(View.VISIBLE);
	layout_location.setVisibility(View.GONE);
	loader_location.setBackgroundColor(Color.TRANSPARENT);
	loader_location.setLayerType(WebView.LAYER_TYPE_SOFTWARE,
			null);
	loader_location.loadUrl("file:///android_asset/progres.html");
}

protected void onPostExecute(String result) {

	loader_location.setVisibility(View.GONE);
	layout_location.setVisibility(View.VISIBLE);
	// data is cleared before parsing, so if parsing fails at once, an empty list is shown rather
	// than the previous entries.
	data.clear();
	db.getWritableDatabase();
	try {
		// Expects an array of objects. An object whose success is "false" shows the no-records
		// message; otherwise its locations string array is appended. For example,
		// [{"success":"true","locations":["A","B"]}] adds A and B to data and stores each.
		JSONArray jsonArray = new JSONArray(result);

		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jobj = jsonArray.getJSONObject(i);

			if (jobj.getString("success").equalsIgnoreCase("false")) {
				error_message.setVisibility(View.VISIBLE);
				error_message.setText("No records found.");
			} else {
				error_message.setVisibility(View.GONE);
				JSONArray jar = jobj.getJSONArray("locations");

				for (int j = 0; j < jar.length(); j++) {

					data.add(new Locations_Vo(jar.getString(j)));
					db.location_insert(jar.getString(j));

				}

			}
		}

	} catch (Exception e) {
		// A null result or malformed JSON ends up here; entries added before the error stay in
		// data and are still shown by the adapter below.
		Log.e("log_tag", "Error converting result " + e.toString());

	}
	adapter = new Location_adapter(getApplicationContext(),
			R.layout.activity_locations_main, data);
	location_list.setAdapter(adapter);

	super.onPostExecute(result);

}

/**
 * Runs off the UI thread. The params order must be main_filter, sub_filter, keyword, matching the
 * call in updatelist. It returns null if the request or the read fails.
 */
protected String doInBackground(String... params) {

	InputStream is = null;
	String result = null;
	main_filter = params[0];
	sub_filter = params[1];
	keyword = params[2];

	// the Http connection
	HttpClient httpClient = new DefaultHttpClient();
	HttpPost httppost = new HttpPost(
			"http://api.example/web_services/get_all_locations");
	try {

		ArrayList<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
		namevaluepair.add(new BasicNameValuePair("main_filter",
				main_filter));
		namevaluepair.add(new BasicNameValuePair("sub_filter",
				sub_filter));
		namevaluepair.add(new BasicNameValuePair("keyword", keyword));
		// Sends the three values as a form-encoded POST body.
		httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
		
		System.out.println("namevaluepairssssss"+main_filter+sub_filter+keyword);

		HttpResponse response = httpClient.execute(httppost);
		HttpEntity entity = response.getEntity();
		is = entity.getContent();
	}

	catch (Exception e) {
		Log.e("log_tag", "Error in http connection " + e.toString());
	}

	// convert response to string
	try {
		// If the request failed, is is still null and this line throws, so the catch leaves result
		// null.
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;

		while ((line = br.readLine()) != null) {
			// Each line is re-appended with a newline, so the result ends in "\n"; the JSON parser
			// skips that whitespace.
			sb.append(line + "\n");
		}
		is.close();
		result = sb.toString();
		System.out.println("strrrrrrrrrrrrrrrrrrrrrrr"+result);

	} catch (Exception e) {
		Log.e("log_tag", "Error converting result " + e.toString());
	}
	return result;

}
}
	
	/**
	 * Chooses the source of data: the server when a connection is reported, otherwise the rows
	 * saved by earlier fetches.
	 */
	private void updatelist() {
		if (cd.isConnectingToInternet()) {
			new GetLocations().execute(main_filter, sub_filter, keyword);
		} 
		
		else {
			System.out.println("000000000000000000001111");
			db.getWritableDatabase();
			data.clear();
			// Replaces data with the list returned by get_locations, so later searches filter this
			// new list and the clear above affects only the old one.
			data = db.get_locations();	
			System.out.println(data);
			System.out.println("offlineeeeee");
			System.out.println("offlineeeeee");
			System.out.println("offlineeeeee");
			adapter = new Location_adapter(getApplicationContext(),
					R.layout.activity_locations_main, data);
			location_list.setAdapter(adapter);
			System.out.println("dataaaaa" + data);
			// Closes the handler after the offline read.
			db.close();
		}

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	/**
	 * Back always opens Courses_Main_Activity as a fresh task with the old task cleared, rather
	 * than returning to the previous screen.
	 */
	public void onBackPressed() {
		finish();
		Intent intent = new Intent(this, Courses_Main_Activity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |

		Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);

		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	/**
	 * Each navigation item starts its screen in a new, cleared task and finishes this one; home
	 * and courses both lead to Courses_Main_Activity, while logout only opens the confirmation
	 * dialog.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			Intent intenth = new Intent(this, Courses_Main_Activity.class);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |

			Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intenth);

			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);

			break;

		case R.id.action_social:
			Intent intent = new Intent(this, Social_Activity.class);

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |

			Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);

			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();

			break;

		case R.id.action_profile:
			Intent intent1 = new Intent(this, Edit_Profile.class);

			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |

			Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent1);

			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();

			break;

		case R.id.action_courses:

			Intent i = new Intent(this, Courses_Main_Activity.class);

			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |

			Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);

			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();

			break;

		case R.id.action_soochi:
			Intent inten = new Intent(this, Soochi_Activity.class);

			inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |

			Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(inten);

			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_events:
			Intent in = new Intent(this, Events_list.class);

			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |

			Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in);

			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;

		case R.id.action_aboutus:
			Intent intena1 = new Intent(this, AboutUs.class);

			intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |

			Intent.FLAG_ACTIVITY_CLEAR_TASK);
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

	public void logout() {

		AlertDialog.Builder confirm = new AlertDialog.Builder(this);

		confirm.setTitle("Logout");
		confirm.setMessage("Do you want to Logout?");
		confirm.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();

				// Each branch ends on the login screen. Only when is_remember is "isremember" and
				// logout is "islogin" is update_Login first called with the stored id, and the
				// user row is then read again.
				if (logout == null) {
					Intent in = new Intent(Locations.this,
							Login_Activity.class);
					startActivity(in);
					finish();
				} else if (is_remember.equalsIgnoreCase("isremember")
						&& logout.equalsIgnoreCase("islogin")) {
					db.update_Login(id);
					UserData u = db.get_user_data();
					String logoutvalue = u.getLogout();
					System.out.println("after updateeeeee" + logoutvalue);

					Intent in = new Intent(Locations.this,
							Login_Activity.class);
					startActivity(in);
					finish();
				} else {
					Intent in = new Intent(Locations.this,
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

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	/**
	 * Finishes this activity on any broadcast carrying the logout action registered in onCreate.
	 */
	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			finish();

		}
	};

	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
		// activity.
		unregisterReceiver(mReceiver);
	}

}
