/*
 * Shows the course landing screen, where four course-category image buttons and four info buttons
 * open list or detail screens. A spinner redirects to other filter screens, and the options menu
 * switches between top-level screens. onCreate wires the views, registers mReceiver for the
 * "com.package.ACTION_LOGOUT" action, and loads the stored login values from DatabaseHandler into
 * is_remember, logout and id. logout() reads those three fields later, so its confirmation dialog
 * depends on the lookup that onCreate has already run. onDestroy unregisters the receiver that
 * onCreate registered.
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
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

public class Courses_Main_Activity extends Activity {
	/**
	 * Course-category image buttons; each category click builds a Courses_item_list intent from
	 * main_filter and sub_filter.
	 */
	ImageButton youth ,swanand,corporate,student,search_button;
	EditText search_query;
	Spinner suchi_filter;
	/**
	 * Info buttons, one per category; each opens that category's detail screen with no extras.
	 */
	private Button yth,swn,std,crp;
	/**
	 * Each category handler overwrites main_filter and sub_filter just before copying them into
	 * its intent. logout, is_remember and id are filled once in onCreate and are read by logout().
	 */
	String main_filter,sub_filter,keyword,logout ,id,is_remember;
	SharedPreferences.Editor toEdit;
	/**
	 * Opened in onCreate; logout() reuses it to update and reread the stored user row.
	 */
	DatabaseHandler db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_courses_main);
		getActionBar().setTitle("COURSES");
		 getActionBar().setHomeButtonEnabled(true);
		 // Has to be created before the login lookup further down, which queries it.
		 db = new DatabaseHandler(Courses_Main_Activity.this);
		youth=(ImageButton)findViewById(R.id.calendar_button_youth);
		swanand=(ImageButton)findViewById(R.id.calendar_button_swanad);
		corporate=(ImageButton)findViewById(R.id.calendar_button_corporate);
		student=(ImageButton)findViewById(R.id.calendar_button_sudent);
		suchi_filter=(Spinner)findViewById(R.id.Suchi_filter);
		search_query=(EditText)findViewById(R.id.Search_text);
		search_button=(ImageButton)findViewById(R.id.Search_button);
		yth=(Button)findViewById(R.id.Knowmore_yth);
		yth.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Youth_Course_Details.class);
				startActivity(intent);
				
			}
		});
		crp=(Button)findViewById(R.id.Knowmore_crp);
		crp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Crp_Course_Details.class);
				startActivity(intent);
				
			}
		});
		swn=(Button)findViewById(R.id.Knowmore_swn);
		swn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Swanand_Course_Details.class);
				startActivity(intent);
				
			}
		});
		std=(Button)findViewById(R.id.Knowmore_std);
		std.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Student_Course_Details.class);
				startActivity(intent);
				
			}
		});
		// Paired with the unregisterReceiver call in onDestroy, so the registration lasts exactly
		// as long as this activity.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.package.ACTION_LOGOUT");
		registerReceiver(mReceiver, filter);
			// When hasLoginRow() is false, is_remember, logout and id keep their null defaults, and
			// logout() then takes its null branch.
			if(db.hasLoginRow()){
				// Copies the three login values now, so the logout dialog can use them without
				// another lookup.
				UserData u=db.get_user_data();
				is_remember=u.getIs_remember();
				logout=u.getLogout();
				id=u.getUser_id();
			}

		// Each category click sends main_filter "By Course" with the category name as sub_filter;
		// for example, this button sends "By Course" and "YOUTH COURSE".
		youth.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {

				main_filter = "By Course";
				sub_filter = "YOUTH COURSE";
				keyword = "pune";
				Intent in = new Intent(getApplicationContext(),
						Courses_item_list.class);
				in.putExtra("main_filter", main_filter);
				in.putExtra("sub_filter", sub_filter);

				startActivity(in);
			}

		});
		swanand.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View arg0) {

				// Instead of launching directly, this asks the user to pick from
				// R.array.pick_course. Index 0 sends "SWANAND YOG (PART1)" and index 1 sends
				// "SWANAND YOG (PART2)". Any other index launches nothing, because the switch has
				// no default.
				AlertDialog.Builder builder = new AlertDialog.Builder(Courses_Main_Activity.this);
				builder.setTitle("Pick a Course")
				.setItems(R.array.pick_course, new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int which) {
				        	   // The 'which' argument contains the index position of the selected item
				        	  
				        	   switch(which){
				        	   case 0:
				        	   main_filter = "By Course";
				   				sub_filter = "SWANAND YOG (PART1)";
				   				System.out.println(main_filter);
				   				System.out.println(sub_filter);
				   				Intent in = new Intent(getApplicationContext(),
				   						Courses_item_list.class);
				   				in.putExtra("main_filter",main_filter);
				   				in.putExtra("sub_filter",sub_filter);
				   			 
				   				startActivity(in);
				   				break;					
								
				   			
				        	   case 1:
								main_filter = "By Course";
								sub_filter = "SWANAND YOG (PART2)";
								Intent in1 = new Intent(getApplicationContext(),
										Courses_item_list.class);
								in1.putExtra("main_filter", main_filter);
								in1.putExtra("sub_filter", sub_filter);
								
								startActivity(in1);
								break;
				        	   }
				            
				            }
							
				 });
				builder.show();
			
			}
			
		});
		corporate.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {

				main_filter = "By Course";
				sub_filter = "CORPORATE COURSE";
				Intent in = new Intent(getApplicationContext(),
						Courses_item_list.class);
				in.putExtra("main_filter", main_filter);
				in.putExtra("sub_filter", sub_filter);
				
				startActivity(in);
			}

		});
		student.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {

				main_filter = "By Course";
				sub_filter = "STUDENT COURSE";
				Intent in = new Intent(getApplicationContext(),
						Courses_item_list.class);
				in.putExtra("main_filter", main_filter);
				in.putExtra("sub_filter", sub_filter);
				
				startActivity(in);
			}

		});
		// Only positions 1 to 3 react. Position 0 has no case, so selecting it starts nothing, and
		// neither does the selection a spinner reports when it is first laid out.
		suchi_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {

				switch (pos) {

				// Reopens this same activity with the chosen label as main_filter and the position
				// as a string; for example, position 1 is sent as "1".
				case (1):
					Intent in1 = new Intent(getApplicationContext(),
							Courses_Main_Activity.class);
					in1.putExtra("main_filter",
							suchi_filter.getSelectedItem().toString());
					System.out
							.println("main_filter sent from courses main activity"
									+ suchi_filter.getSelectedItem().toString());
					in1.putExtra("position",
							String.valueOf(suchi_filter.getSelectedItemPosition()));

					startActivity(in1);
					break;
					
				// Positions 2 and 3 send the same two extras, to Locations and to Languages
				// respectively.
				case (2):
					Intent in2 = new Intent(Courses_Main_Activity.this,
							Locations.class);
					in2.putExtra("main_filter",
							suchi_filter.getSelectedItem().toString());
					System.out
							.println("main_filter sent from courses main activity"
									+ suchi_filter.getSelectedItem().toString());
					in2.putExtra("position",
							String.valueOf(suchi_filter.getSelectedItemPosition()));
					startActivity(in2);
					break;

				case (3):
					Intent in3 = new Intent(Courses_Main_Activity.this,
							Languages.class);
					in3.putExtra("main_filter",
							suchi_filter.getSelectedItem().toString());
					System.out
							.println("main_filter sent from courses main activity"
									+ suchi_filter.getSelectedItem().toString());
					in3.putExtra("position",
							String.valueOf(suchi_filter.getSelectedItemPosition()));
					startActivity(in3);
					break;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

	}
	/**
	 * Inflates the shared menu whose item ids are handled in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Each id listed in the switch returns true; any other id falls to the default case and
	 * returns whatever the superclass reports.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		Intent intent, intent1, i, inten;
		switch (item.getItemId())
		{
		// The navigation cases set NEW_TASK together with CLEAR_TASK, so the target becomes the
		// only activity of a fresh task and this one is finished as well.
		case android.R.id.home:
			finish();
			Intent intenth = new Intent(Courses_Main_Activity.this, Home_Activity.class);
			intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intenth);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			break;
		case R.id.action_social:
			intent1 = new Intent(Courses_Main_Activity.this, Social_Activity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_profile:

			 intent = new Intent(Courses_Main_Activity.this, Edit_Profile.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		// Choosing Courses from within Courses restarts this screen in a new task, which runs
		// onCreate and its receiver registration again.
		case R.id.action_courses:

			 i = new Intent(Courses_Main_Activity.this,
					Courses_Main_Activity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;

		case R.id.action_soochi:

			  inten = new Intent(Courses_Main_Activity.this, Soochi_Activity.class);
			inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(inten);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		case R.id.action_events:

			Intent in1 = new Intent(Courses_Main_Activity.this, Events_list.class);
			in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;

		case R.id.action_aboutus:

			Intent intena1 = new Intent(Courses_Main_Activity.this, AboutUs.class);
			intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intena1);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
			finish();
			break;
		// Only opens the confirmation dialog; nothing changes until the user answers.
		case R.id.action_logout:
			logout();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	/**
	 * On Yes, the three branches differ only in whether the stored user row is touched. In every
	 * branch Login_Activity is then started without task flags and this screen is finished.
	 */
	public void logout() {
		final AlertDialog.Builder confirm = new AlertDialog.Builder(Courses_Main_Activity.this);
		confirm.setTitle("Logout");
		confirm.setMessage("Do you want to Logout?");

		confirm.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// A null logout means no login row was loaded in onCreate, so the database
						// is left alone.
						if(logout==null){
							          Intent in = new Intent(Courses_Main_Activity.this,Login_Activity.class);
							          startActivity(in);
							          finish();
							         }
							         else if(is_remember.equalsIgnoreCase("isremember") && logout.equalsIgnoreCase("islogin")){
							          
							          // Runs only when is_remember equals "isremember" and logout
							          // equals "islogin", ignoring case. id is the user id loaded
							          // in onCreate, and the row is reread afterwards only to
							          // print its new logout value.
							          db.update_Login(id);
							          UserData u=db.get_user_data();
							          String logoutvalue=u.getLogout();
							          System.out.println("after updateeeeee"+ logoutvalue);
							          Intent in = new Intent(Courses_Main_Activity.this,Login_Activity.class);
							          startActivity(in);
							          finish();
							         }
							         else{
							           // Covers a loaded row whose values do not match that pair;
							           // the user leaves without any database update.
							           Intent in = new Intent(Courses_Main_Activity.this,Login_Activity.class);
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
	 * Back always rebuilds Home_Activity in a cleared task instead of returning to whichever
	 * screen opened this one.
	 */
	@Override
	 public void onBackPressed() {
	  finish();
	  Intent intent = new Intent(Courses_Main_Activity.this,Home_Activity.class);
	  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	  startActivity(intent);
	  overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	 }

	// Closes this screen when a logout broadcast arrives
	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		 // Any broadcast with the logout action finishes this screen even while it is in the
		 // background, since the receiver stays registered until onDestroy.
		 @Override
		 public void onReceive(Context context, Intent intent) {
		  finish();
		 }
		};
		
		@Override
		protected void onDestroy() {
		  super.onDestroy();
		  unregisterReceiver(mReceiver);  // unregister the receiver
		}
}
