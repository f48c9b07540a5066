/*
 * Shows a list of contact entries as an expandable list, where each group is a name and its
 * children are lines for mobile, email, location, branch and committees. With no connection, the
 * list is filled from the local DatabaseHandler through get_suchi. Online, GetSuchiListAsync posts
 * the spinner's filter and the typed keyword to a web service on a background thread, then parses
 * the JSON reply, rebuilds the list and saves each entry locally by update or insert. Spinner
 * selection and the search button each start a new fetch. The options menu opens other screens,
 * and logout asks for confirmation before opening the login screen.
 */
package com.TalneTo.newjvm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 * Lint's NewApi check is switched off for the whole class, so calls such as getActionBar and
 * setLayerType raise no API-level warnings.
 */
@SuppressLint("NewApi") public class Soochi_Activity extends Activity{

	
	LinearLayout layout_soochi;
	Spinner suchi_filter;
	EditText search_query;
	ImageButton search_button;
	/**
	 * Hold the spinner text and keyword of the latest fetch; onCreate and both listeners write
	 * them just before calling execute.
	 */
	String Filter;
	String Search_query;
	ProgressBar pd;
	TextView error_message;
	SharedPreferences.Editor toEdit;
	DatabaseHandler db;
	ConnectionDetector cd;
	/**
	 * Read from the stored login row in onCreate, and left null when no row exists; logout()
	 * branches on them.
	 */
	String is_remember;
	String logout,id;
	
	private Menu menu;
	
	WebView loader_soochi;
	
	ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Group titles in display order, with each title's child lines in the map keyed by that title;
     * both are replaced on every rebuild.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    List<String> listDataHeader1;
    HashMap<String, List<String>> listDataChild1;
    /**
     * Scratch array that is reused for each entry's committee names while a list is built.
     */
    String committee[];
	
	/**
	 * onPreExecute shows the loader only while this is false, and otherwise shows a toast instead.
	 */
	private boolean datacnt = false;

	
	
	 protected void onCreate(Bundle savedInstanceState) 
	 {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_soochi_main);
		getActionBar().setTitle("SOOCHI");
		getActionBar().setHomeButtonEnabled(true);
		
		layout_soochi=(LinearLayout)findViewById(R.id.layout_soochi);
		loader_soochi=(WebView)findViewById(R.id.loader_soochi);		 
		cd=new ConnectionDetector(this);
		db=new DatabaseHandler(this);
	 	pd=(ProgressBar)findViewById(R.id.pd);
	    error_message=(TextView)findViewById(R.id.error_message);
	    
	    // Login fields are filled only when a login row exists.
	    if(db.hasLoginRow()){
			UserData u=db.get_user_data();			
			
			is_remember=u.getIs_remember();
			
			logout=u.getLogout();
			
			id = u.getUser_id();
		}
	    
		expListView = (ExpandableListView) findViewById(R.id.lvExp);
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        expListView.setIndicatorBounds(width - getPixelFromDips(140), width - getPixelFromDips(150));

		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();
		listDataHeader1 = new ArrayList<String>();
		listDataChild1 = new HashMap<String, List<String>>();
	 	suchi_filter=(Spinner)findViewById(R.id.Suchi_filter);
	 	search_query=(EditText)findViewById(R.id.Search_text);
	 	search_button=(ImageButton)findViewById(R.id.Search_button);
			 	
	 	
	 		// Offline path: the list is built from stored rows and no request is sent.
	 		if (!cd.isConnectingToInternet()) 
	 		{ 	
	 			// offline: show the entries stored locally
				db.getWritableDatabase();
				List<String> listsuchi=new ArrayList<String>();
				ArrayList<suchi_model> list = db.get_suchi();
				listDataHeader = new ArrayList<String>();
			    listDataChild = new HashMap<String, List<String>>();
					
				// Each stored row becomes one group whose children are four fixed lines followed
				// by one line per committee.
				for(int i=0;i<list.size();i++)
				{
					listDataHeader.add( list.get(i).getName());	
					
					ArrayList<String> child = new ArrayList<String>();
					 child.add("Mobile : "+list.get(i).getMobile());
				     child.add("Email : "+list.get(i).getEmail());
				     child.add("Location : "+list.get(i).getLocation());
				     child.add("Branch name : "+list.get(i).getBranch_name());
				     String comm = list.get(i).getCommittee();
				     System.out.println(comm);

				     // Stored committees are the comma-joined text written by onPostExecute, so
				     // "A, B" splits into "A" and " B" and shows as "committee : A" followed by an
				     // indented " B".
				     committee = comm.split(",");
				     int count = committee.length;
					 System.out.println(count);
				     for(int k=0;k<committee.length;k++){
				    	 if(k == 0){
				    		 child.add("committee : "+committee[k]);
				    	 }else{
				    		 child.add("                       "+committee[k]);
				    	 }
				    	System.out.println(committee[k]);
				     }
				     // Children are keyed by name, so two rows with the same name leave two
				     // headers, and the later row's child list replaces the earlier one.
				     listDataChild.put(listDataHeader.get(i), child);
					
				}
			
				// The adapter reads the lists it is given, so it is rebuilt and set again after
				// every rebuild.
				listAdapter = new ExpandableListAdapter(getApplicationContext(), listDataHeader, listDataChild);
			
				// setting list adapter
				expListView.setAdapter(listAdapter);
				 
	 
			 }
	 		else
	 		{
	 			// Online path: the first fetch uses whatever the spinner and the text box hold
	 			// when the screen is created.
	 			Filter=suchi_filter.getSelectedItem().toString();
	 			System.out.println("filter search....."+Filter);
	 			Search_query=search_query.getText().toString();
	 			new GetSuchiListAsync().execute(Filter, Search_query); 

	 		}
	 		
	 	    // Each spinner selection fetches again with the chosen item and the current search
	 	    // text.
	 	    suchi_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	 	    {
	 	    	public void onItemSelected(AdapterView<?> parent, View v,int pos, long id) 
	 	    	{ 
	 	    		
	 	    		
	 	    		Filter=suchi_filter.getItemAtPosition(pos).toString();    
	 	    		Search_query=search_query.getText().toString();
	 	    		
	 	    		new GetSuchiListAsync().execute(Filter, Search_query); 

	 	    		
	 	    	}
	 			
	 	    	public void onNothingSelected(AdapterView<?> arg0) { }
	 			
	 	    });



	 	   // Fields are refreshed from the widgets first, so the request always carries the
	 	   // current spinner item and text.
	 	   search_button.setOnClickListener(new View.OnClickListener() {
	 			public void onClick(View arg0) {        
	 				System.out.println("Button pressed"+Search_query+Filter);
	 				Filter=suchi_filter.getSelectedItem().toString();
	 				Search_query=search_query.getText().toString(); 	   		
	 				
	 				System.out.println("Button pressed with blank edittext"+Search_query+Filter);
	 				
	 				new GetSuchiListAsync().execute(Filter, Search_query);                               
	 				
	 			}
	 		});		
			
	 		// Returning false leaves expanding and collapsing to the list view's default handling.
	 		expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
	 			
	 			
	 			public boolean onGroupClick(ExpandableListView parent, View v,
						int groupPosition, long id) {
					
					return false;
				}
	 			
			});
	 		
	 		
	 		expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
	 			
	 			public void onGroupExpand(int groupPosition) {
					
				}
	 			
			});
	 		
	 		expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
	 			
	 			public void onGroupCollapse(int groupPosition) {
					
				}
	 			
			});
	 		
	 		
	 		
	 		
	 		// Returning false means the child click is not consumed here.
	 		expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
	 			
	 			
	 			public boolean onChildClick(ExpandableListView parent, View v,
	 					int groupPosition, int childPosition, long id) {
	 			
	 				return false;
	 			}
	 		});
			
			
	}
	 /**
	  * Converts density-independent pixels to pixels, rounding half up; at density 1.5, 3 dips
	  * give 4.5 + 0.5 = 5 pixels.
	  */
	 public int getPixelFromDips(float dips) {
	        final float scale = getResources().getDisplayMetrics().density;
	        return (int) (dips * scale + 0.5f);
	    }
	 
	 
	/**
	 * Inflates R.menu.main into the action bar and returns true so the menu is shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
	 	  return true;
	}
	
	
	/**
	 * Each menu case starts its target with NEW_TASK and CLEAR_TASK, which empties the task so the
	 * target becomes its only activity, and finishes this screen. Handled ids return true.
	 */
	public boolean onOptionsItemSelected(MenuItem item)
	{
	
		boolean retVal = true;
		 
		switch(item.getItemId())
		{  	
		case android.R.id.home:
			finish();
			Intent intenth = new Intent(Soochi_Activity.this,Home_Activity.class);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		// Starting new intent
			startActivity(intenth);
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			break;
		
		case R.id.action_social: 			
			Intent intent1 = new Intent(Soochi_Activity.this,Social_Activity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		// Starting new intent
			startActivity(intent1);
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			finish();
			
			 break;
			 
		case R.id.action_profile:
			
			Intent intent = new Intent(Soochi_Activity.this,Edit_Profile.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		// Starting new intent
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			finish();
			
			 break;
			 
		case R.id.action_courses:
			
			Intent i = new Intent(Soochi_Activity.this,Courses_Main_Activity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		// Starting new intent
			startActivity(i);
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			finish();
			
			break;
			
		// Restarting this same activity runs onCreate again, which triggers a fresh load.
		case R.id.action_soochi:
			
			Intent inten = new Intent(Soochi_Activity.this,Soochi_Activity.class);
			inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		// Starting new intent
			startActivity(inten);
			
			
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			
			finish();
			break;
			
		case R.id.action_events:
			
			Intent in = new Intent(Soochi_Activity.this,Events_list.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		// Starting new intent
			startActivity(in);		
			
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			finish();
			
			break;
			
		case R.id.action_aboutus:
			
			Intent intena1 = new Intent(Soochi_Activity.this,AboutUs.class);
			intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		// Starting new intent
			startActivity(intena1);		
			
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			finish();
			
			break;
			
		case R.id.action_logout:
			logout();
			break;
			
			
		// Ids not handled here are passed to the framework, and its result is returned.
		default: retVal = super.onOptionsItemSelected(item);
		}
	 
		return retVal;
	}
	
	 /**
	  * Asks for confirmation. On "Yes" it always ends on the login screen, and on "No" it only
	  * closes the dialog.
	  */
	 public void logout()
		{
			AlertDialog.Builder confirm = new AlertDialog.Builder(this);
		 	confirm.setTitle("Logout");
		 	confirm.setMessage("Do you want to Logout?");
		 	confirm.setPositiveButton("Yes",
		 	new DialogInterface.OnClickListener() {
		 	 @Override
		 	 public void onClick(DialogInterface dialog, int which) {
		 	  dialog.dismiss();

		 	
		 	
			  // A null logout means no login row was read, so the login screen opens without
			  // touching the database.
			  if(logout == null)
			  {
				  Intent in = new Intent(Soochi_Activity.this,Login_Activity.class);
				 
		    		// Starting new intent
				  startActivity(in);
				  finish();
				  
			  }
			  else{
				  // Only when both flags match, ignoring case, is the stored row updated through
				  // update_Login(id); the row is then read back only to print the new logout
				  // value.
				  if(is_remember.equalsIgnoreCase("isremember") && logout.equalsIgnoreCase("islogin"))
				  {
					  
					   
					  db.update_Login(id);
					  UserData u=db.get_user_data();			
			    		
			    		String l = u.getLogout();
			    		
			    		System.out.println("after updateeeeee"+l);

					  
					  Intent in = new Intent(Soochi_Activity.this,Login_Activity.class);
					 
			    		// Starting new intent
					  startActivity(in);
					  finish(); 
				  }
				  else
				  {
					  Intent in = new Intent(Soochi_Activity.this,Login_Activity.class);
					 
			    		// Starting new intent
					  startActivity(in);
					  finish();
				  }
			  } 
			  
		 	 }
		 	});
		 	confirm.setNegativeButton("No",new DialogInterface.OnClickListener() {
		 	 @Override
		 	 public void onClick(DialogInterface dialog, int which) {
		 	  dialog.dismiss();
		 	 }
		 	});
		 	confirm.show();
			
		 	
		}
			
	 
	 
	 /**
	  * Returning true keeps the options menu displayed.
	  */
	 @Override
		public boolean onPrepareOptionsMenu(Menu menu) {
			super.onPrepareOptionsMenu(menu);
			
			return true;
		}
			
		 	
		 




	/**
	 * params[0] is the filter and params[1] is the keyword. doInBackground returns the raw
	 * response body, or null, and onPostExecute parses it on the UI thread.
	 */
	public class GetSuchiListAsync extends AsyncTask< String, Void, String>
	  {		  
		ProgressDialog dialog;
		
		
			@Override
			protected void onPreExecute() 
			{	
				if(datacnt == false){
				error_message.setVisibility(View.GONE);
				 loader_soochi.setVisibility(View.VISIBLE);
				  layout_soochi.setVisibility(View.GONE);
				  loader_soochi.setBackgroundColor(Color.TRANSPARENT);
				  loader_soochi.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
				  // A local HTML asset serves as the loading indicator and is drawn over a
				  // transparent background while the list layout is hidden.
				  loader_soochi.loadUrl("file:///android_asset/progres.html");
					super.onPreExecute();
				}else{
					Toast.makeText(getApplicationContext(), "Can not get data from Server", Toast.LENGTH_SHORT).show();
				}
				
			
				
			}		
					
			@Override
				protected void onPostExecute(String result) 
				{		
				
				db.getWritableDatabase();
				try{										
		    
					// The reply is expected to be a JSON array of objects, each with a "success"
					// field. Any exception while parsing, including one caused by a null body, is
					// caught below and only logged.
					JSONArray j = new JSONArray(result);
					for (int l = 0; l < j.length(); l++) {
						JSONObject jobj=j.getJSONObject(l);	
										// Any "success" value other than "false", ignoring case,
										// is treated as a hit.
										if(!(jobj.getString("success").equalsIgnoreCase("false")))
										{	
											System.out.println("true");
											error_message.setVisibility(View.GONE);
											JSONArray jar=jobj.getJSONArray("suchi");
											// The lists are recreated for each successful object,
											// so if the reply holds several objects, only the last
											// one is displayed.
											listDataHeader = new ArrayList<String>();
						     			    listDataChild = new HashMap<String, List<String>>();
						     				
											for(int k=0;k<jar.length();k++)
						     				{
						     					JSONObject jobj2=jar.getJSONObject(k);
						     					
						     					
						     					
						     					
						     					listDataHeader.add(jobj2.getString("jvm_suchi_name"));	
						     					
						     					ArrayList<String> child = new ArrayList<String>();
						     					child.add("Mobile : "+jobj2.getString("jvm_suchi_mobile"));
						     					child.add("Email : "+jobj2.getString("jvm_suchi_email"));
						     					child.add("Location : "+jobj2.getString("jvm_suchi_location"));
						     					child.add("Branch name : "+jobj2.getString("branch_name"));
						     					
						     					// The first committee line carries the "committee :
						     					// " label, and the later ones are indented with
						     					// spaces so they line up under it.
						     					JSONArray jarr = jobj2.getJSONArray("committees");

						     					int count = jarr.length();
						     					// Sized to this entry's count so that
						     					// Arrays.toString below lists only this entry's
						     					// committees.
						     					committee = new String[count];
						     					
						     					System.out.println(count);
						     					
						     					for(int m=0;m<jarr.length();m++){
						     						if(m == 0){
						     							child.add("committee : "+jarr.getString(m));
						     						}else{
						     							child.add("                       "+jarr.getString(m));
						     						}
						     						committee[m] = jarr.getString(m);
											     }
						     				   // committees as a comma-separated string, without the brackets
						     				   String committees = Arrays.toString(committee);
						     				   // Strips the brackets: ["A","B"] gives "[A, B]" and
						     				   // then "A, B", and an empty array gives "[]" and
						     				   // then an empty string.
						     				   committees = committees.substring(1,committees.length() -1);
						     				   System.out.println("String 11111: "+committees);

						     				 // Saves by jvm_suchi_id, updating an existing row or
						     				 // inserting a new one. Designation is stored here but
						     				 // is not shown in the list.
						     				 if(db.check_suchi(jobj2.getString("jvm_suchi_id"))){
						     					db.update_suchi(jobj2.getString("jvm_suchi_id"),jobj2.getString("jvm_suchi_name"),jobj2.getString("jvm_suchi_mobile"),
						     							jobj2.getString("jvm_suchi_email"),jobj2.getString("jvm_suchi_location"),
						     							jobj2.getString("branch_name"),committees,jobj2.getString("jvm_suchi_designation"));
										       }
										       else{
										    	   db.suchi_insert(jobj2.getString("jvm_suchi_id"),jobj2.getString("jvm_suchi_name"),jobj2.getString("jvm_suchi_mobile"),
						     							jobj2.getString("jvm_suchi_email"),jobj2.getString("jvm_suchi_location"),
						     							jobj2.getString("branch_name"),committees,jobj2.getString("jvm_suchi_designation"));
										       }
						     					
							
						     					
						     				    
											    listDataChild.put(listDataHeader.get(k), child);						     					
						     				}
						     				
						     				
											listAdapter = new ExpandableListAdapter(getApplicationContext(), listDataHeader, listDataChild);
											
											// setting list adapter
											expListView.setAdapter(listAdapter);
						     				
						     				
						     	}
							     				else
							     				{		
							     					// On a "false" reply the current lists are emptied
							     					// and an empty adapter is set, so the earlier
							     					// results disappear behind the message.
							     					System.out.println("false");
							     					error_message.setVisibility(View.VISIBLE);
							     					error_message.setText("No records found.");
							     					listDataHeader.clear();
								     				listDataChild.clear();
								      				listAdapter = new ExpandableListAdapter(getApplicationContext(), listDataHeader, listDataChild);
													// setting list adapter
													expListView.setAdapter(listAdapter);
						     												     			
										}
					}
						     				
				}
				
				
				
				

			 catch(Exception e) 
			 {
		            Log.e("log_tag", "Error converting result "+e.toString());
		     }
			 
			 
			  // Runs whether or not parsing succeeded, so the loader never stays on screen after a
			  // reply.
			  loader_soochi.setVisibility(View.GONE);
			  layout_soochi.setVisibility(View.VISIBLE);
		        super.onPostExecute(result);

	}

			@Override
		protected String doInBackground(String... params) 
		{	
			InputStream is=null;
			String str = null;
			
			// These locals hide the activity fields, so the request uses the values passed to
			// execute even if the fields change in the meantime.
			String Filter = params[0];
			String Search_query = params[1];
	
			
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://mapp.example/web_services/search_suchi");
			
			try 
			{ 
				
				ArrayList<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
				namevaluepair.add(new BasicNameValuePair("filter",  Filter));
				namevaluepair.add(new BasicNameValuePair("keyword", Search_query));

			    // Sends the two values as form-encoded fields named "filter" and "keyword".
			    httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));						    
				
			    System.out.println("namevaluepairssssss"+Filter+Search_query);
			    
				HttpResponse response = httpClient.execute(httppost);		    
				HttpEntity entity = response.getEntity();				
				is = entity.getContent();
				
			} catch (Exception e) {
				
				// On failure "is" stays null. The reader below then fails into its catch block,
				// and the method returns null.
				Log.e("log_tag", "Error in http connection "+e.toString());				
			}
			
			  try
				 {
					BufferedReader br = new BufferedReader(new InputStreamReader(is));
					StringBuilder sb = new StringBuilder();
					
					String line = null;
					
					while ((line = br.readLine()) != null) 
					{
						// Lines are joined with "\n", so the body ends with a newline, which the
						// JSON parser skips as whitespace.
						sb.append(line + "\n");
					}
					is.close();
					str = sb.toString();
					
					System.out.println("strrrrrrrrrrrrrrrrrrrrrrr"+str);
				}			 
				 
				catch(Exception e) {
			            Log.e("log_tag", "Error converting result "+e.toString());
			     }
			  
				return str;
			
		}
	
			
	   
	  }

	 
	}
