/*
 * Lists courses that match a main filter and a sub filter passed in the launching intent, narrowed
 * by a typed keyword. When the device is online, updatelist starts Get_Courses_details, which
 * posts the three values to the search service off the UI thread. Back on the UI thread it parses
 * the JSON reply into the shared data list, writes each course to the local database and binds the
 * list through Courses_detail_adapter. Offline, updatelist reads the list straight from the
 * database instead. The spinner, the menu, the back key and a logout broadcast each leave this
 * screen for another activity or close it.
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

@SuppressWarnings("deprecation")
public class Courses_item_list extends Activity {
	ListView courses_detail_list;
	Spinner suchi_filter;
	EditText search_query;
	ImageButton search_button;
	/**
	 * keyword, main_filter and sub_filter are also rewritten by doInBackground from its worker
	 * thread, with the values it was handed. is_remember, logout and id stay null unless a login
	 * row exists when the screen is created, and logout() depends on that.
	 */
	String keyword, main_filter, sub_filter, is_remember, logout, id;
	ConnectionDetector cd;
	DatabaseHandler db;
	Courses_detail_adapter adapter;
	/**
	 * Backing list for the adapter; onPostExecute clears and refills this instance, while the
	 * offline branch of updatelist replaces it with the list the database returns.
	 */
	ArrayList<Courses_Vo> data = new ArrayList<Courses_Vo>();
	SharedPreferences.Editor toEdit;
	int position;
	WebView loader_courses_detail;
	LinearLayout layout_courses_detail;
	TextView error_message;
	/**
	 * Closes this screen whenever the logout action is broadcast; it is registered in onCreate and
	 * unregistered in onDestroy, and the two calls must stay paired.
	 */
	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_courses_details);
		getActionBar().setTitle("COURSES");
		getActionBar().setDisplayHomeAsUpEnabled(true);
		Intent in = getIntent();
		main_filter = in.getStringExtra("main_filter");
		sub_filter = in.getStringExtra("sub_filter");
		System.out.println(main_filter);
		System.out.println(sub_filter);
		cd = new ConnectionDetector(Courses_item_list.this);
		db = new DatabaseHandler(Courses_item_list.this);
		courses_detail_list = (ListView) findViewById(R.id.list);
		suchi_filter = (Spinner) findViewById(R.id.Suchi_filter);
		search_query = (EditText) findViewById(R.id.Search_text);
		search_button = (ImageButton) findViewById(R.id.Search_button);
		keyword = search_query.getText().toString();
		loader_courses_detail = (WebView) findViewById(R.id.loader_courses_detail);
		layout_courses_detail = (LinearLayout) findViewById(R.id.layout_courses_detail);
		error_message = (TextView) findViewById(R.id.error_message);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.package.ACTION_LOGOUT");
		registerReceiver(mReceiver, filter);
		// The first load runs before the login row is read and before any listener is attached; it
		// needs only the two filters and the search box.
		updatelist();
		/* check the login row */
		if (db.hasLoginRow()) {
			UserData u = db.get_user_data();
			is_remember = u.getIs_remember();
			logout = u.getLogout();
			id = u.getUser_id();
		}
		/* on spinner click */
		suchi_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int pos,
					long id) {
				// Positions 1 to 3 each open another screen, passing the selected label and its
				// position as a string extra, then close this one. Position 0 falls to default, so
				// the selection reported when the spinner first shows its first item does not
				// navigate.
				switch (pos) {
				case 1:
					Intent in = new Intent(Courses_item_list.this,
							Courses_Main_Activity.class);
					in.putExtra("main_filter", suchi_filter.getSelectedItem()
							.toString());
					System.out
							.println("main_filter sent from courses main activity"
									+ suchi_filter.getSelectedItem().toString());
					in.putExtra("position",
							String.valueOf(suchi_filter.getSelectedItemPosition()));
					startActivity(in);
					finish();
					break;
				case 2:
					Intent in1 = new Intent(Courses_item_list.this,
							Locations.class);
					in1.putExtra("main_filter", suchi_filter.getSelectedItem()
							.toString());
					System.out
							.println("main_filter sent from courses main activity"
									+ suchi_filter.getSelectedItem().toString());
					in1.putExtra("position",
							String.valueOf(suchi_filter.getSelectedItemPosition()));
					startActivity(in1);
					finish();
					break;
				case 3:
					Intent intent = new Intent(Courses_item_list.this,
							Languages.class);
					intent.putExtra("main_filter", suchi_filter
							.getSelectedItem().toString());
					System.out
							.println("main_filter sent from courses main activity"
									+ suchi_filter.getSelectedItem().toString());
					intent.putExtra("position",
							String.valueOf(suchi_filter.getSelectedItemPosition()));
					startActivity(intent);
					finish();
					break;
				default:
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		/* onclick */
		search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Reruns the whole load with the current search text rather than filtering the
				// rows already shown.
				updatelist();
			}
		});
	}

	/**
	 * Online, the request starts and its result arrives later in onPostExecute; offline, the
	 * loader is hidden and rows come from the local database on the spot.
	 */
	private void updatelist() {
		if (cd.isConnectingToInternet()) {
			keyword = search_query.getText().toString();
			new Get_Courses_details().execute(main_filter, sub_filter, keyword);
		} else {
			loader_courses_detail.setVisibility(View.GONE);
			layout_courses_detail.setVisibility(View.VISIBLE);
			System.out.println("000000000000000000001111");
			db.getWritableDatabase();
			keyword = search_query.getText().toString();
			System.out.println("keyyyyyyy1 offline" + keyword);
			// Only the literal text null, in any case, takes the query without a keyword; any
			// other text goes to the keyword query, so a blank box calls get_all_Courses with an
			// empty keyword.
			if (keyword.equalsIgnoreCase("null")) {
				data.clear();
				data = db.get_all_Courses_without_keyword(main_filter,
						sub_filter);
				System.out.println(data);
				System.out.println("offlineeeeee");
				System.out.println("offlineeeeee");
				System.out.println("offlineeeeee");
				// A new adapter on each load binds the list the database just returned.
				adapter = new Courses_detail_adapter(getApplicationContext(),
						R.layout.events_list_items, data);
				courses_detail_list.setAdapter(adapter);
				System.out.println("dataaaaa" + data);
				db.close();
			} else {
				data.clear();
				keyword = search_query.getText().toString();
				System.out.println("keyyyyyyy ofline" + keyword);
				data = db.get_all_Courses(main_filter, sub_filter, keyword);
				System.out.println(data);
				System.out.println("offlineeeeee");
				System.out.println("offlineeeeee");
				System.out.println("offlineeeeee");
				adapter = new Courses_detail_adapter(getApplicationContext(),
						R.layout.events_list_items, data);
				courses_detail_list.setAdapter(adapter);
				System.out.println("dataaaaa" + data);
				db.close();
			}
		}
	}

	/* getting courses from the server */
	public class Get_Courses_details extends
			AsyncTask<String, Void, String> {
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Hides the list and shows the local loader page while the request runs; onPostExecute
			// reverses both.
			loader_courses_detail.setVisibility(View.VISIBLE);
			layout_courses_detail.setVisibility(View.GONE);
			// A transparent background lets the screen show behind the asset loader.
			loader_courses_detail.setBackgroundColor(Color.TRANSPARENT);
			loader_courses_detail.setLayerType(WebView.LAYER_TYPE_SOFTWARE,
					null);
			loader_courses_detail.loadUrl("file:///android_asset/progres.html");
		}

		@Override
		@SuppressWarnings("deprecation")
		protected void onPostExecute(String result) {
			// Gets the body from doInBackground, which is null if the request or the read failed;
			// new JSONArray then throws, the catch logs it, and the list is bound empty.
			loader_courses_detail.setVisibility(View.GONE);
			layout_courses_detail.setVisibility(View.VISIBLE);
			db.getWritableDatabase();
			data.clear();
			try {
				// The reply is taken as a JSON array of objects, each with a success field; an
				// object whose success is false shows the no-records message, and any other object
				// carries a courses array whose entries become rows.
				JSONArray jsonArray = new JSONArray(result);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jobj = jsonArray.getJSONObject(i);
					// getString throws if a field is missing, which stops parsing the rest of the
					// reply but keeps the rows already added.
					if (jobj.getString("success").equalsIgnoreCase("false")) {
						error_message.setVisibility(View.VISIBLE);
						error_message.setText("No records found.");
					} else {
						error_message.setVisibility(View.GONE);
						JSONArray jar = jobj.getJSONArray("courses");
						for (int j = 0; j < jar.length(); j++) {
							JSONObject jobj2 = jar.getJSONObject(j);
							Courses_Vo c = new Courses_Vo();
							c.setCourse_id(jobj2.getString("course_id"));
							c.setCourse_title(jobj2.getString("course_title"));
							c.setCourse_from(jobj2.getString("course_from"));
							c.setCourse_to(jobj2.getString("course_to"));
							c.setCourse_start_time(jobj2
									.getString("course_start_time"));
							c.setCourse_end_time(jobj2
									.getString("course_end_time"));
							c.setCourse_location(jobj2
									.getString("course_location"));
							c.setCourse_description(jobj2
									.getString("course_description"));
							c.setCourse_contact_person(jobj2
									.getString("course_contact_person"));
							c.setCourse_contact_no(jobj2
									.getString("course_contact_no"));
							c.setCourse_language(jobj2
									.getString("course_language"));
							c.setBranch_name(jobj2.getString("branch_name"));
							c.setCourse_type(jobj2.getString("course_type"));
							// Each course goes both onto the screen list and into the local
							// database: checkcourses decides whether the stored id is updated or a
							// new row is inserted.
							data.add(c);
							if (db.checkcourses(jobj2.getString("course_id"))) {
								db.update_courses(jobj2.getString("course_id"),
										jobj2.getString("course_title"),
										jobj2.getString("course_from"),
										jobj2.getString("course_to"),
										jobj2.getString("course_start_time"),
										jobj2.getString("course_end_time"),
										jobj2.getString("course_location"),
										jobj2.getString("course_description"),
										jobj2.getString("course_contact_person"),
										jobj2.getString("course_contact_no"),
										jobj2.getString("course_language"),
										jobj2.getString("branch_name"),
										jobj2.getString("course_type"));
							} else {
								db.Course_insert(jobj2.getString("course_id"),
										jobj2.getString("course_title"),
										jobj2.getString("course_from"),
										jobj2.getString("course_to"),
										jobj2.getString("course_start_time"),
										jobj2.getString("course_end_time"),
										jobj2.getString("course_location"),
										jobj2.getString("course_description"),
										jobj2.getString("course_contact_person"),
										jobj2.getString("course_contact_no"),
										jobj2.getString("course_language"),
										jobj2.getString("branch_name"),
										jobj2.getString("course_type"));
							}
						}
					}
				}
			} catch (Exception e) {
				Log.e("log_tag", "Error converting result " + e.toString());
			}
			// Bound even after a parse error, so rows read before the error are still shown.
			adapter = new Courses_detail_adapter(getApplicationContext(),
					R.layout.events_list_items, data);
			courses_detail_list.setAdapter(adapter);
			super.onPostExecute(result);
		}

		@Override
		protected String doInBackground(String... params) {
			InputStream is = null;
			String result = null;
			// These lines write the activity's fields from the worker thread; they receive the
			// same values updatelist passed in.
			main_filter = params[0];
			sub_filter = params[1];
			keyword = params[2];
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(
					"http://mapp.courses.example/web_services/search_courses");
			try {
				ArrayList<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
				namevaluepair.add(new BasicNameValuePair("main_filter",
						main_filter));
				namevaluepair.add(new BasicNameValuePair("sub_filter",
						sub_filter));
				namevaluepair.add(new BasicNameValuePair("keyword", keyword));
				// The three values go URL-encoded as the form body of the POST.
				httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
				System.out.println("namevaluepairssssss" + main_filter
						+ sub_filter + keyword);
				HttpResponse response = httpClient.execute(httppost);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();
			} catch (Exception e) {
				Log.e("log_tag", "Error in http connection " + e.toString());
			}
			// If the request failed, is is still null, so building the reader throws, the catch
			// logs it and null goes to onPostExecute.
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(
						is));
				StringBuilder sb = new StringBuilder();
				String line = "";
				while ((line = br.readLine()) != null) {
					// Each line gets a newline appended, so non-empty text ends with one.
					sb.append(line + "\n");
				}
				is.close();
				result = sb.toString();
				System.out.println("strrrrrrrrrrrrrrrrrrrrrrr" + result);
			} catch (Exception e) {
				Log.e("log_tag", "Error converting result " + e.toString());
			}
			return result;
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen: it clears the task and starts the courses
		// main screen afresh, sliding in from the right.
		finish();
		Intent intent = new Intent(Courses_item_list.this,
				Courses_Main_Activity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		// Each navigation item starts its screen in a new task that clears the current one, plays
		// the slide animation and finishes this screen; logout only opens a confirmation. flag
		// stays true for handled items, and unknown ids go to the superclass.
		switch (item.getItemId()) {
		case R.id.action_aboutus:
			Intent intena1 = new Intent(this, AboutUs.class);
			intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intena1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_events:
			Intent in = new Intent(this, Events_list.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_soochi:
			Intent inten = new Intent(this, Soochi_Activity.class);
			inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(inten);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_courses:
			Intent i = new Intent(this, Courses_Main_Activity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_profile:
			Intent intent = new Intent(this, Edit_Profile.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_social:
			Intent intent1 = new Intent(this, Social_Activity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_logout:
			logout();
			break;
		// The action bar's up arrow behaves the same as back.
		case android.R.id.home:
			finish();
			Intent intenth = new Intent(this, Courses_Main_Activity.class);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intenth);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			break;
		default:
			flag = super.onOptionsItemSelected(item);
			break;
		}
		return flag;
	}

	/* on logout menu item clicked */
	public void logout() {
		// Yes always ends on the login screen, and the branches differ only in whether the stored
		// login row is updated first; No just closes the dialog.
		AlertDialog.Builder confirm = new AlertDialog.Builder(
				Courses_item_list.this);
		confirm.setTitle("Logout");
		confirm.setMessage("Do you want to Logout?");
		confirm.setPositiveButton("Yes", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// logout is null when no login row existed at creation; testing it first means
				// is_remember is not read in that case.
				if (logout == null) {
					Intent in = new Intent(Courses_item_list.this,
							Login_Activity.class);
					startActivity(in);
					finish();
				} else if (is_remember.equalsIgnoreCase("isremember")
						&& logout.equalsIgnoreCase("islogin")) {
					// With remember-me set and a logged-in state, update_Login(id) records the
					// logout before leaving; the value read back is only printed.
					db.update_Login(id);
					UserData u = db.get_user_data();
					String logoutvalue = u.getLogout();
					System.out.println("after updateeeeee" + logoutvalue);
					Intent in = new Intent(Courses_item_list.this,
							Login_Activity.class);
					startActivity(in);
					finish();
				} else {
					Intent in = new Intent(Courses_item_list.this,
							Login_Activity.class);
					startActivity(in);
					finish();
				}
			}
		});
		confirm.setNegativeButton("No", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		confirm.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(mReceiver);
	}
}
