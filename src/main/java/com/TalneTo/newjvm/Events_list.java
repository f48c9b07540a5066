/*
 * Shows a searchable list of events. When the device is online it posts the search text to a web
 * service on a background task, fills the list from the JSON reply and stores each event in the
 * local database; when offline it reads the list back from that database. updatelist is the single
 * entry point: it runs at start, on each search click and, while online, every minute from the
 * handler timer. Tapping a row shows or hides its detail views, and a visible Watch Live button
 * fetches a stream address into the embedded WebView. A logout broadcast, or the logout menu once
 * confirmed, ends the activity.
 */
package com.TalneTo.newjvm;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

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

@SuppressLint("NewApi") public class Events_list extends Activity {

	private static final String TAG = "Main";
	private ActionBar actionBar;

	private SharedPreferences.Editor toEdit;

	/**
	 * Overwritten in onCreate with a new detector before updatelist first reads it, so the online
	 * check uses that instance.
	 */
	@Inject ConnectionDetector cd;

	ListView event_list;
	EventAdapter eventAdapter;
	ProgressBar pd;
	int index;
	TextView error_message,searchblank;
	/**
	 * Filled from the stored login row in onCreate; when no row exists, logout, is_remember and id
	 * all stay null, and the logout dialog checks logout first.
	 */
	String Keyword,logout,id,is_remember;
	private Context context;
	DatabaseHandler db;
	EditText search_query;
	ImageButton searchButton;
	CheckBox check;
	int indexfromeventinfo,searchposition,navposition;
	private ActionBarDrawerToggle toggle;
	TextView searchtext;
	private int month,day,year;
	private ProgressDialog progressBar;
	/**
	 * loader_event shows the progress page during list loads; webview shows the live stream page.
	 */
	WebView loader_event,webview;
	LinearLayout layout_event;
	String url;
	/**
	 * Runs the one-minute refresh timer; its queue is emptied on each new search and in onDestroy,
	 * so at most one timer chain remains afterwards.
	 */
	final Handler handler = new Handler();

	/**
	 * Rows shown in the list; the online task clears and refills whichever list this holds, while
	 * the offline path replaces it with lists returned from the database.
	 */
	private ArrayList<EventListvo> data= new ArrayList<EventListvo>();
	/**
	 * Holds the unstarred offline events until they are appended after the starred ones.
	 */
	private ArrayList<EventListvo> data1= new ArrayList<EventListvo>();

	private ArrayList<EventListvo> eve= new ArrayList<EventListvo>();
	private ArrayList<String> eventtitle= new ArrayList<String>();
	ArrayList<EventListvo> arraylist=new ArrayList<EventListvo>();
	List<String> listDataHeader = new ArrayList<String>();

	private String[] menutitles;
	private CharSequence drawertitle;
	private CharSequence mtitle;
	private TypedArray menuicons;
	private DrawerLayout drawerlayout;
	private ListView drawerlist;


	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_events_screen);

		event_list=(ListView)findViewById(R.id.list);
		pd=(ProgressBar) findViewById(R.id.pd);
		// Must be assigned before updatelist below, which calls isConnectingToInternet on it
		// straight away.
		cd=new ConnectionDetector(getApplicationContext());
		search_query=(EditText)findViewById(R.id.Search_text);
		searchButton=(ImageButton)findViewById(R.id.Search_button);
		getActionBar().setTitle("EVENTS");
		getActionBar().setHomeButtonEnabled(true);
		Keyword=search_query.getText().toString();
		db=new DatabaseHandler(this);
		layout_event=(LinearLayout)findViewById(R.id.layout_event);
		loader_event=(WebView)findViewById(R.id.loader_event);
		error_message=(TextView)findViewById(R.id.error_message);
		webview=(WebView)findViewById(R.id.loadurl);

		// Registered here and unregistered in onDestroy; any broadcast with this action closes the
		// activity.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.package.ACTION_LOGOUT");
		registerReceiver(mReceiver, filter);

		if (db.hasLoginRow()) {
			UserData u = db.get_user_data();
			is_remember = u.getIs_remember();
			logout = u.getLogout();
			id = u.getUser_id();
		}

		// First load; the search box text at this moment decides between the full list and keyword
		// results.
		updatelist();

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Each click restarts the load and, when online, the one-minute refresh cycle with
				// the new text.
				updatelist();


			}});

		event_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View list,
									int position, long id) {

				// Views are looked up inside the tapped row, so the toggle changes only that row.
				LinearLayout layout2=(LinearLayout)list.findViewById(R.id.layout2);
				TextView show_contact=(TextView)list.findViewById(R.id.show_contact_number);
				TextView show_person=(TextView)list.findViewById(R.id.show_contact_person);
				TextView show_address=(TextView)list.findViewById(R.id.show_address);
				TextView contact=(TextView)list.findViewById(R.id.contact_number);
				TextView person=(TextView)list.findViewById(R.id.contact_person);
				TextView address=(TextView)list.findViewById(R.id.address);
				TextView description=(TextView)list.findViewById(R.id.description);
				TextView show_description=(TextView)list.findViewById(R.id.show_description);
				Button watch_live=(Button)list.findViewById(R.id.WatchLive);

				watch_live.clearFocus();

				// Visibility is read once before any change, so at most one of the two branches
				// below runs; a row that is INVISIBLE is left as it is.
				int visibility = layout2.getVisibility();

				if(visibility==View.GONE) {
					System.out.println("visible");
					layout2.setVisibility(View.VISIBLE);
					show_contact.setVisibility(View.VISIBLE);
					show_person.setVisibility(View.VISIBLE);
					show_address.setVisibility(View.VISIBLE);
					contact.setVisibility(View.VISIBLE);
					person.setVisibility(View.VISIBLE);
					address.setVisibility(View.VISIBLE);
					description.setVisibility(View.VISIBLE);
					show_description.setVisibility(View.VISIBLE);
				}

				if(visibility==View.VISIBLE) {
					System.out.println("invisible");
					layout2.setVisibility(View.GONE);
					show_contact.setVisibility(View.GONE);
					show_person.setVisibility(View.GONE);
					show_address.setVisibility(View.GONE);
					contact.setVisibility(View.GONE);
					person.setVisibility(View.GONE);
					address.setVisibility(View.GONE);
					description.setVisibility(View.GONE);
					show_description.setVisibility(View.GONE);

					// The expand branch never shows the button again, so once hidden here it stays
					// hidden for that row view until something else resets it.
					if(watch_live.getVisibility()==View.VISIBLE){
						watch_live.setVisibility(View.GONE);
					}
				}

				// The listener is attached only while the button is visible after the toggle, and
				// each tap replaces it instead of adding another.
				if(watch_live.getVisibility()==View.VISIBLE){

					watch_live.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Fetches the stream address off the main thread; the result is loaded
							// into the page WebView.
							new Get_url_for_events().execute();
						}
					});
				}

			}

		});
	}


	/**
	 * Posts one keyword to the events service, then on the main thread rebuilds the list and the
	 * local event table from the reply.
	 */
	public class GetEventListAsync extends AsyncTask<String,Void,String> {

		@Override
		protected void onPreExecute() {
			// Shows an animated local progress page in place of the list until the reply has been
			// handled.
			loader_event.setVisibility(View.VISIBLE);
			layout_event.setVisibility(View.GONE);
			loader_event.setBackgroundColor(Color.TRANSPARENT);
			loader_event.setLayerType(WebView.LAYER_TYPE_SOFTWARE,null);
			loader_event.loadUrl("file:///android_asset/progres.html");
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			loader_event.setVisibility(View.GONE);
			layout_event.setVisibility(View.VISIBLE);

			// Opens the database for the writes below; it is closed after the loop whether or not
			// parsing threw.
			db.getWritableDatabase();

			// Cleared first so that a failed request or unparseable reply leaves an empty list
			// rather than the previous rows.
			data.clear();

			try{
				// Expected reply: an array of objects, each with a success flag and, unless that
				// flag is false, a notifications array of event objects.
				JSONArray jsonArray = new JSONArray(result);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jobj = jsonArray.getJSONObject(i);

					String success= jobj.getString("success");

					// Only the text false shows the empty-state message; any other value counts as
					// success, and a parse error leaves the message as it was.
					if(success.equalsIgnoreCase("false")){

						error_message.setVisibility(View.VISIBLE);
						error_message.setText("No records found.");

					}else{
						error_message.setVisibility(View.GONE);

						JSONArray jar=jobj.getJSONArray("notifications");

						for (int j = 0; j < jar.length(); j++) {
							JSONObject jobj2 = jar.getJSONObject(j);
							// getString throws on any missing field, which ends the whole parse at
							// that event; rows added and stored before it are kept.
							data.add(new EventListvo(jobj2.getString("event_id"), jobj2.getString("event_title"),
									jobj2.getString("event_time"),
									jobj2.getString("event_start"),
									jobj2.getString("event_end"),
									jobj2.getString("event_location"),
									jobj2.getString("event_address"),
									jobj2.getString("event_description"),
									jobj2.getString("event_status"),
									jobj2.getString("event_contact_person"),
									jobj2.getString("event_contact_number"),
									jobj2.getString("event_star_check"),
									jobj2.getString("event_subject")));

							// Keyed on event_id: a stored event is updated and a new one inserted,
							// so repeated refreshes rewrite the same event instead of adding it
							// again.
							if(db.checkevent(jobj2.getString("event_id"))){

								db.update(jobj2.getString("event_id"), jobj2.getString("event_title"),
										jobj2.getString("event_time"),
										jobj2.getString("event_start"),
										jobj2.getString("event_end"),
										jobj2.getString("event_location"),
										jobj2.getString("event_address"),
										jobj2.getString("event_description"),
										jobj2.getString("event_status"),
										jobj2.getString("event_contact_person"),
										jobj2.getString("event_contact_number"),
										jobj2.getString("event_star_check"),
										jobj2.getString("event_subject"));
							}else{
								db.eventinsert(jobj2.getString("event_id"), jobj2.getString("event_title"),
										jobj2.getString("event_time"),
										jobj2.getString("event_start"),
										jobj2.getString("event_end"),
										jobj2.getString("event_location"),
										jobj2.getString("event_address"),
										jobj2.getString("event_description"),
										jobj2.getString("event_status"),
										jobj2.getString("event_contact_person"),
										jobj2.getString("event_contact_number"),
										jobj2.getString("event_star_check"),
										jobj2.getString("event_subject"));
							}
						}
					}
				}                           

			}
			catch(Exception e){
				Log.e("log_tag", "Error converting result "+e.toString());
			}

			db.close();

			// A new adapter is set on every load, after data has been rebuilt above.
			EventAdapter adapter = new EventAdapter(getApplicationContext(), R.layout.events_list_items, data);
			event_list.setAdapter(adapter);
			event_list.setTextFilterEnabled(true);

			super.onPostExecute(result);
		}

		@Override
		protected String doInBackground(String... params) {
			// params[0] is the search text; an empty string is still sent as the keyword field.
			String keyword =params[0];

			InputStream is = null;
			String str = null;

			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://mapp.events-service.example/web_services/get_all_notifications");

			try{

				ArrayList<NameValuePair> namevaluepair=new ArrayList<NameValuePair>();

				namevaluepair.add(new BasicNameValuePair("keyword",keyword));
				httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));

				HttpResponse response = httpClient.execute(httppost);
				HttpEntity entity = response.getEntity();

				is = entity.getContent();

			}catch(Exception e){
				// If the request fails, is stays null, the read below throws and is logged, and
				// the task returns null, which onPostExecute then fails to parse, leaving an empty
				// list.
				Log.e("log_tag", "Error in http connection "+e.toString());
			}
			try{
				BufferedReader br = new BufferedReader(new InputStreamReader(is));
				StringBuilder sb = new StringBuilder();

				String line;

				while ((line = br.readLine()) != null) {
					// Lines are rejoined with a newline, so the JSON text is kept apart from its
					// line endings.
					sb.append(line + "\n");
				}
				is.close();
				str = sb.toString();
				System.out.println("strrrrrrrrrrrrrrrrrrrrrrr"+str);
			}catch(Exception e){
				Log.e("log_tag", "Error converting result "+e.toString());
			}
			return str;
		}
	}

	/**
	 * Picks the source by connectivity: online starts a server load plus a self-rescheduling
	 * one-minute refresh; offline fills the list straight from the database, starred events first
	 * when the search is empty, filtered by keyword otherwise.
	 */
	private void updatelist(){

		if(cd.isConnectingToInternet()){

			try {

				Keyword=search_query.getText().toString();
				System.out.println("keyword 1 online"+Keyword);

				new GetEventListAsync().execute(Keyword);

				// Reload the list from the server every minute; a new search restarts the cycle
				handler.removeCallbacksAndMessages(null);
				// The runnable posts itself again after each run, so the cycle lasts until the
				// next search or onDestroy empties the queue.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {

						data.clear();

						// The search box is read again on each tick, so text typed without
						// pressing search is used by the next refresh.
						Keyword=search_query.getText().toString();
						System.out.println("keyword 2 online"+Keyword);

						new GetEventListAsync().execute(Keyword);

						handler.postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
					}
				}, DateUtils.MINUTE_IN_MILLIS);

			} catch (Exception e) {
				Log.e("log_tag", "No net connection " + e.toString());
			}

		}else{

			System.out.println("000000000000000000001111");

			// Offline the list can show only events stored by earlier online loads.
			db.getWritableDatabase();

			Keyword=search_query.getText().toString();

			System.out.println("keyyyyyyy1 offline"+Keyword);

			// With empty text, two queries are joined with the star rows ahead, e.g. 2 starred and
			// 3 unstarred events give 5 rows, starred first.
			if(Keyword.equalsIgnoreCase("")){

				data.clear();

				// data is replaced by the returned list here, so later online loads clear and fill
				// this new list.
				data=db.get_diary_events_without_keyword_offline("star");
				data1=db.get_diary_events_without_keyword_offline("nostar");
				data.addAll(data1);
				EventAdapter adapter = new EventAdapter(getApplicationContext(), R.layout.events_list_items, data);
				event_list.setAdapter(adapter);
				event_list.setTextFilterEnabled(true);

				System.out.println("dataaaaa"+data);

				db.close();

			}else{

				data.clear();

				Keyword=search_query.getText().toString();

				System.out.println("keyyyyyyy ofline"+Keyword);

				// Any non-empty text goes to the keyword query; no match gives an empty list with
				// no message.
				data=db.get_diary_events_with_keyword(Keyword);

				System.out.println(data);

				System.out.println("offlineeeeee");
				System.out.println("offlineeeeee");
				System.out.println("offlineeeeee");

				EventAdapter adapter = new EventAdapter(getApplicationContext(), R.layout.events_list_items, data);
				event_list.setAdapter(adapter);
				event_list.setTextFilterEnabled(true);

				System.out.println("dataaaaa"+data);

				db.close();

			}

		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onBackPressed() {

		// Goes back to the home screen as a new task; the clear-task flag also drops any other
		// activities in the current task.
		finish();

		Intent intent=new Intent(Events_list.this,Home_Activity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		startActivity(intent);

		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each navigation item starts its target as a new cleared task and finishes this screen;
		// action_events restarts this same activity, which loads the list again from scratch.
		switch (item.getItemId()){

		case android.R.id.home:

			finish();

			Intent intenth=new Intent(Events_list.this,Home_Activity.class);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(intenth);

			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

			break;

		case R.id.action_social:

			Intent intent1 = new Intent(Events_list.this,Social_Activity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent1); 

			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

			finish();
			break;


		case R.id.action_profile:

			Intent intent = new Intent(Events_list.this,Edit_Profile.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(intent);

			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

			finish();
			break;

		case R.id.action_courses:

			Intent i= new Intent(Events_list.this,Courses_Main_Activity.class );
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(i);

			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			finish();
			break;

		case R.id.action_soochi:

			Intent inten= new Intent(Events_list.this,Soochi_Activity.class);
			inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(inten);

			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			finish();
			break;

		case R.id.action_events:

			Intent in= new Intent(Events_list.this,Events_list.class );
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(in);

			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			finish();
			break;

		case R.id.action_aboutus:

			Intent intena1= new Intent(Events_list.this,AboutUs.class);
			intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(intena1);

			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			finish();
			break;

		// Only opens a confirmation dialog; the screen changes in its Yes handler.
		case R.id.action_logout:

			logout();

			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		// Handled items reach this true; unknown ids go to the default branch.
		return true;
	}

	/**
	 * Every Yes branch opens the login screen and finishes this one; only a remembered, logged-in
	 * user first has the stored login row changed through update_Login for the saved id.
	 */
	public void logout(){

		AlertDialog.Builder confirm = new AlertDialog.Builder(Events_list.this);

		confirm.setTitle("Logout");
		confirm.setMessage("Do you want to Logout?");

		confirm.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				// Tested first because logout is null when onCreate found no login row, which
				// leaves is_remember unset as well.
				if(logout==null){
					Intent in=new Intent(Events_list.this, Login_Activity.class);
					startActivity(in);
					finish();
				}
				else if(is_remember.equalsIgnoreCase("isremember")&&logout.equalsIgnoreCase("islogin")){
					db.update_Login(id);
					UserData u = db.get_user_data();
					String logoutvalue=u.getLogout();
					System.out.println("after updateeeeee"+logoutvalue);
					Intent in=new Intent(Events_list.this, Login_Activity.class);
					startActivity(in);
					finish();
				}
				else{
					Intent in=new Intent(Events_list.this, Login_Activity.class);	
					startActivity(in);
					finish();
				}

			}
		});

		confirm.setNegativeButton("No",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				dialog.dismiss();			
			}					  
		});	
		confirm.show();	
	}

	/**
	 * Sends any link followed inside the stream WebView to an outside viewer and closes this
	 * screen; returning true stops the WebView from loading the link itself.
	 */
	private class LinkLauncher extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			return true;
		}
	}

	/**
	 * Fetches the live stream address with a POST that carries no form fields, and shows it in the
	 * page WebView with JavaScript enabled.
	 */
	public class Get_url_for_events extends AsyncTask<String,String,String> {

		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();			
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			// result is null when the request, read or parse fails, or when no entry in the reply
			// had a success flag other than false.
			url = result;
			loader_event.setVisibility(View.GONE);
			layout_event.setVisibility(View.VISIBLE);
			webview.setVisibility(View.VISIBLE);
			webview.setWebViewClient(new LinkLauncher());
			webview.getSettings().setJavaScriptEnabled(true);
			webview.loadUrl(url);
		}

		@Override
		protected String doInBackground(String... params) {

			// This local url hides the activity field of the same name; the last successful entry
			// in the reply wins.
			String url = null;
			InputStream is = null;
			String str = null;


			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://mapp.events-service.example/web_services/get_live_stream_url");

			try{

				HttpResponse response = httpClient.execute(httppost);
				HttpEntity entity = response.getEntity();

				is = entity.getContent();

			}catch(Exception e){
				Log.e("log_tag", "Error in http connection "+e.toString());
			}
			try{
				BufferedReader br = new BufferedReader(new InputStreamReader(is));
				StringBuilder sb = new StringBuilder();

				String line;

				while ((line = br.readLine()) != null) {
					sb.append(line + "\n");
				}
				is.close();
				str = sb.toString();
				System.out.println("strrrrrrrrrrrrrrrrrrrrrrr"+str);
			
			}catch(Exception e){

				Log.e("log_tag", "Error converting result "+e.toString());
				
			}
			try{
				JSONArray jsonArray = new JSONArray(str);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jobj = jsonArray.getJSONObject(i);

					String success= jobj.getString("success");

					// Entries flagged false are skipped, so url stays null unless some entry
					// succeeds.
					if(!success.equalsIgnoreCase("false")){

						url=jobj.getString("live_stream_url");
						
						if(url==null){
							Toast.makeText(getApplicationContext(), "Error in fetching url", Toast.LENGTH_LONG).show();
						}
						
					}
				
				}
			}
				catch(Exception e){
					Log.e("log_tag", "Error converting result "+e.toString());
				}
				

			return url;
		}

	}
	/**
	 * Finishes this screen when the logout action registered in onCreate is broadcast.
	 */
	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the refresh timer so no load starts after the activity is gone; the receiver is
		// unregistered to match its registration in onCreate.
		handler.removeCallbacksAndMessages(null);
		unregisterReceiver(mReceiver);
	}


}
