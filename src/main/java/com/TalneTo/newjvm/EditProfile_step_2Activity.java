/*
 * This activity is the second page of a multi-step profile editor, covering address, work and
 * several choice fields. It fills its inputs from the profile held by the Editprofilevo singleton,
 * and when Next is pressed it writes an edited copy back before opening the third step. onCreate
 * binds the views and loads each spinner from an array resource. It also reads login flags from
 * the local store and registers a logout broadcast receiver, which onDestroy unregisters. When a
 * connection is reported, three AsyncTasks fetch city, state and country lists over HTTP and
 * attach them as autocomplete suggestions on the UI thread. Back and most menu items leave by
 * starting another activity in a cleared task, and logout asks for confirmation first.
 */
package com.TalneTo.newjvm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditProfile_step_2Activity extends Activity{
	/**
	 * Forwarded to the third step as intent extras by callEdit3Activity; nothing in this class
	 * assigns them, so each extra carries whatever the field holds, which is null by default.
	 */
	String family_size, family_type,vip,vip_reason,qualification,
	no_of_four_wheelers,number_of_children,anugraha,
	associated_jvm_branch_id, courses_attended, ecs,filename,photo,status;
	AutoCompleteTextView city1;
	AutoCompleteTextView country1;
	AutoCompleteTextView state1;
	/**
	 * id, logout and is_remember come from the stored user row and stay null when there is none;
	 * the other seven hold the saved spinner texts used to preselect each spinner.
	 */
	String id,logout,is_remember,memtype,maritalstat,genderr,occuption,modcom,langcom,motherton;
	/**
	 * Sent to the third step under the "image" extra key.
	 */
	Bitmap bitmap;
	ConnectionDetector cd;
	AutoCompleteTextView mailingstate;
	AutoCompleteTextView mailingcity;
	/**
	 * These three lists are filled on a worker thread by the fetch tasks and are read only
	 * afterwards in onPostExecute on the UI thread; one city list backs both city fields, and one
	 * state list backs both state fields.
	 */
	private ArrayList<String> city = new ArrayList<String>();
	private ArrayList<String> state = new ArrayList<String>();
	private ArrayList<String> country = new ArrayList<String>();
	Button Next, Previous;
	DatabaseHandler db;
	private SharedPreferences.Editor toEdit;
	EditText pincode,mailingadd1,mailingadd2,mailing3,mailingpincode,companyname,nationality,jobtitle;
	Spinner membertype,maritalstatus,gender,occupation,modecomm,langcomm,mothertongue;
	TextView hcity,hstate,hcountry,hmailingadd1,hmailingadd2,hmailingadd3,hmailingcity,hmailingstate,hpincode,
	hjobtitle,hcompanyname,hmailingpincode,hnationality;

		/**
		 * The order matters here: each adapter must be set before the preselection loops run,
		 * because getCount and getItemAtPosition read from the adapter. All fields must also be
		 * bound before the stored profile is copied into them.
		 */
		@SuppressLint("NewApi")
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_edit_profile_2);
			getActionBar().setTitle("PROFILE");		
			getActionBar().setHomeButtonEnabled(true);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			// Each spinner uses spinner_layout for both its closed view and its dropdown rows;
			// only the array resource id decides which list of choices a spinner shows.
			ArrayAdapter<CharSequence> spin_membertype = ArrayAdapter.createFromResource(
					this, R.array.classification_array4, R.layout.spinner_layout);
			spin_membertype.setDropDownViewResource(R.layout.spinner_layout);

			ArrayAdapter<CharSequence> spin_maritalstatus = ArrayAdapter.createFromResource(
					this, R.array.classification_array10, R.layout.spinner_layout);
			spin_maritalstatus.setDropDownViewResource(R.layout.spinner_layout);

			ArrayAdapter<CharSequence> spin_gender = ArrayAdapter.createFromResource(
					this, R.array.classification_array, R.layout.spinner_layout);
			spin_gender.setDropDownViewResource(R.layout.spinner_layout);

			ArrayAdapter<CharSequence> spin_occupation = ArrayAdapter.createFromResource(
					this, R.array.classification_array11, R.layout.spinner_layout);
			spin_occupation.setDropDownViewResource(R.layout.spinner_layout);

			ArrayAdapter<CharSequence> spin_modecomm = ArrayAdapter.createFromResource(
					this, R.array.classification_array2, R.layout.spinner_layout);
			spin_modecomm.setDropDownViewResource(R.layout.spinner_layout);

			ArrayAdapter<CharSequence> spin_langcomm = ArrayAdapter.createFromResource(
					this, R.array.classification_array3, R.layout.spinner_layout);
			spin_langcomm.setDropDownViewResource(R.layout.spinner_layout);

			ArrayAdapter<CharSequence> spin_mothertongue = ArrayAdapter.createFromResource(
					this, R.array.classification_array5, R.layout.spinner_layout);
			spin_mothertongue.setDropDownViewResource(R.layout.spinner_layout);

			cd = new ConnectionDetector(getApplicationContext());
			city1 = (AutoCompleteTextView) findViewById(R.id.editCity);
			state1 = (AutoCompleteTextView) findViewById(R.id.editstate);
			country1 = (AutoCompleteTextView) findViewById(R.id.editCountry);
			mailingcity = (AutoCompleteTextView) findViewById(R.id.editmailing);
			mailingstate = (AutoCompleteTextView) findViewById(R.id.editmailingstate);		
			pincode = (EditText) findViewById(R.id.Pincodee);
			mailingadd1 = (EditText) findViewById(R.id.mailingadd1);
			mailingadd2 = (EditText) findViewById(R.id.mailingadd2);
			mailing3 = (EditText) findViewById(R.id.mailinadd3);
			mailingpincode = (EditText) findViewById(R.id.mailingpincode);
			companyname = (EditText) findViewById(R.id.companyname);
			nationality = (EditText) findViewById(R.id.nationality);
			jobtitle = (EditText) findViewById(R.id.job_title);	
			Next = (Button) findViewById(R.id.btnNext);
			membertype = (Spinner) findViewById(R.id.membertype);
			membertype.setAdapter(spin_membertype);

			maritalstatus = (Spinner) findViewById(R.id.maritalstatus);
			maritalstatus.setAdapter(spin_maritalstatus);

			gender = (Spinner) findViewById(R.id.gender);
			gender.setAdapter(spin_gender);

			occupation = (Spinner) findViewById(R.id.occupation);
			occupation.setAdapter(spin_occupation);

			modecomm = (Spinner) findViewById(R.id.modecommunication);
			modecomm.setAdapter(spin_modecomm);

			langcomm = (Spinner) findViewById(R.id.languagecommunication);
			langcomm.setAdapter(spin_langcomm);

			mothertongue = (Spinner) findViewById(R.id.mothertongue);
			mothertongue.setAdapter(spin_mothertongue);
			
			// The database is opened for writing before the login row is checked. If hasLoginRow
			// is false, id, logout and is_remember stay null, and the logout dialog relies on that
			// null check.
			db = new DatabaseHandler(this);
			db.getWritableDatabase();		
			if (db.hasLoginRow()) {
				UserData u = db.get_user_data();
				is_remember = u.getIs_remember();
				logout = u.getLogout();
				id = u.getUser_id();
			}
			// Every broadcast with this action, from anywhere in the app, makes mReceiver open the
			// login screen and finish this one; the registration here must stay paired with
			// unregisterReceiver in onDestroy.
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.package.ACTION_LOGOUT");
			registerReceiver(mReceiver, filter);
			// Each field clears its hint while it has focus and puts its label back when focus
			// leaves, so the hint works as a placeholder that never overlaps typed text.
			city1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					if (city1.isFocused()) {
						city1.setHint("");
					} else {
						city1.setHint("City");
					}
				}
			});

			state1.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (state1.isFocused()) {
						state1.setHint("");
					} else {
						state1.setHint("State");
					}
				}
			});

			country1.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (country1.isFocused()) {
						country1.setHint("");
					} else {
						country1.setHint("Country");
					}
				}
			});	
			mailingcity.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (mailingcity.isFocused()) {
						mailingcity.setHint("");
					} else {
						mailingcity.setHint("Mailing city");
					}
				}
			});	
			mailingstate.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (mailingstate.isFocused()) {
						mailingstate.setHint("");
					} else {
						mailingstate.setHint("Mailing State");
					}
				}
			});	
			pincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (pincode.isFocused()) {
						pincode.setHint("");
					} else {
						pincode.setHint("Pincode");
					}
				}
			});	
			mailingadd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (mailingadd1.isFocused()) {
						mailingadd1.setHint("");
					} else {
						mailingadd1.setHint("Mailing address1");
					}
				}
			});	
			mailingadd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (mailingadd2.isFocused()) {
						mailingadd2.setHint("");
					} else {
						mailingadd2.setHint("Mailing address2");
					}
				}
			});	
			mailing3.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (mailing3.isFocused()) {
						mailing3.setHint("");
					} else {
						mailing3.setHint("Mailing address3");
					}
				}
			});	
			mailingpincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (mailingpincode.isFocused()) {
						mailingpincode.setHint("");
					} else {
						mailingpincode.setHint("Mailing pincode");
					}
				}
			});	
			companyname.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (companyname.isFocused()) {
						companyname.setHint("");
					} else {
						companyname.setHint("Company Name");
					}
				}
			});	
			nationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (nationality.isFocused()) {
						nationality.setHint("");
					} else {
						nationality.setHint("Nationality");
					}
				}
			});	
			jobtitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {		 
				public void onFocusChange(View v, boolean hasFocus) {
					if (jobtitle.isFocused()) {
						jobtitle.setHint("");
					} else {
						jobtitle.setHint("Job Title");
					}
				}
			});	
			
			// "0" marks an empty value in the stored profile
			Editp editsecond = Editprofilevo.getInstance().getRegister();
			// Each getter result has equals called on it, so every address and work field in the
			// stored profile must be non-null before this screen opens, or onCreate throws.
			if(editsecond.getCity1().equals("0")){
				city1.setText("");
			}else{
				city1.setText(editsecond.getCity1());
			}
			if(editsecond.getPincode().equals("0")){
				pincode.setText("");
			}else{
				pincode.setText(editsecond.getPincode());
			}
			if(editsecond.getState1().equals("0")){
				state1.setText("");
			}else{
				state1.setText(editsecond.getState1());
			}
			if(editsecond.getCountry1().equals("0")){
				country1.setText("");
			}else{
				country1.setText(editsecond.getCountry1());
			}
			if(editsecond.getMailingadd1().equals("0")){
				mailingadd1.setText("");
			}else{
				mailingadd1.setText(editsecond.getMailingadd1());
			}
			if(editsecond.getMailingadd2().equals("0")){
				mailingadd2.setText("");
			}else{
				mailingadd2.setText(editsecond.getMailingadd2());
			}
			if(editsecond.getMailing3().equals("0")){
				mailing3.setText("");
			}else{
				mailing3.setText(editsecond.getMailing3());
			}
			if(editsecond.getMailingcity().equals("0")){
				mailingcity.setText("");
			}else{
				mailingcity.setText(editsecond.getMailingcity());
			}
			if(editsecond.getMailingpincode().equals("0")){
				mailingpincode.setText("");
			}else{
				mailingpincode.setText(editsecond.getMailingpincode());
			}
			if(editsecond.getMailingstate().equals("0")){
				mailingstate.setText("");
			}else{
				mailingstate.setText(editsecond.getMailingstate());
			}
			if(editsecond.getJobtitle().equals("0")){
				jobtitle.setText("");
			}else{
				jobtitle.setText(editsecond.getJobtitle());
			}
			if(editsecond.getCompanyname().equals("0")){
				companyname.setText("");
			}else{
				companyname.setText(editsecond.getCompanyname());
			}
			if(editsecond.getNationality().equals("0")){
				nationality.setText("");
			}else{
				nationality.setText(editsecond.getNationality());
			}
			// The suggestion lists are fetched only when connected; offline, the fields have no
			// suggestions but still accept typed text.
			if (cd.isConnectingToInternet()) {
				new GetCity().execute();
				new GetState().execute();
				new GetCountry().execute();
			} 

			memtype = editsecond.getMembertype();
			maritalstat = editsecond.getMaritalstatus();
			genderr = editsecond.getGender();
			occuption = editsecond.getOccupation();
			modcom = editsecond.getModecomm();
			langcom = editsecond.getLangcomm();
			motherton = editsecond.getMothertongue();

			// Each loop compares every item's text with the saved value and selects the matching
			// position; if several items match, the last one wins. A null or unmatched value
			// leaves the spinner at its default position 0. For example, if the saved member type
			// equals the third item, setSelection(2) is called.
			for(int pos =0;pos<membertype.getCount();pos++){

				String str =  membertype.getItemAtPosition(pos).toString();
				System.out.println("kyuuuuuuuuu" + str);
				System.out.println("Aisaaaaaaaa" + memtype);
				if(str.equals(memtype)){
					int spinnerPosition =  pos;
					membertype.setSelection(spinnerPosition);
					System.out.println("Membertypeeeeee" + spinnerPosition);
				}
			}
			// The same scan is applied to the saved marital status.
			for(int pos =0;pos<maritalstatus.getCount();pos++){

				String str =  maritalstatus.getItemAtPosition(pos).toString();
				System.out.println("kyuuuuuuuuu" + str);
				if(str.equals(maritalstat)){
					int spinnerPosition =  pos;
					maritalstatus.setSelection(spinnerPosition);
					System.out.println("Maritalstatusssssss" + spinnerPosition);
				}
			}
			for(int pos =0;pos<gender.getCount();pos++){

				String str =  gender.getItemAtPosition(pos).toString();
				System.out.println("kyuuuuuuuuu" + str);
				if(str.equals(genderr)){
					int spinnerPosition =  pos;
					gender.setSelection(spinnerPosition);
					System.out.println("Genderrrrrrrrr" + spinnerPosition);
				}
			}
			for(int pos =0;pos<occupation.getCount();pos++){

				String str =  occupation.getItemAtPosition(pos).toString();
				System.out.println("kyuuuuuuuuu" + str);
				if(str.equals(occuption)){
					int spinnerPosition =  pos;
					occupation.setSelection(spinnerPosition);
					System.out.println("Occupationnnnnnnnnnnn" + spinnerPosition);
				}
			}
			for(int pos =0;pos<modecomm.getCount();pos++){

				String str =  modecomm.getItemAtPosition(pos).toString();
				System.out.println("kyuuuuuuuuu" + str);
				if(str.equals(modcom)){
					int spinnerPosition =  pos;
					modecomm.setSelection(spinnerPosition);
					System.out.println("modeCommmmmmmmmm" + spinnerPosition);
				}
			}
			for(int pos =0;pos<langcomm.getCount();pos++){

				String str =  langcomm.getItemAtPosition(pos).toString();
				System.out.println("kyuuuuuuuuu" + str);
				if(str.equals(langcom)){
					int spinnerPosition =  pos;
					langcomm.setSelection(spinnerPosition);
					System.out.println("Occupationnnnnnnnnnnn" + spinnerPosition);
				}
			}
			// The mother tongue scan works the same way. The Next click handler is attached inside
			// this loop body, so it is attached once per item and the last assignment is the one
			// that stays.
			for(int pos =0;pos<mothertongue.getCount();pos++){

				String str =  mothertongue.getItemAtPosition(pos).toString();
				System.out.println("kyuuuuuuuuu" + str);
				if(str.equals(motherton)){
					int spinnerPosition =  pos;
					mothertongue.setSelection(spinnerPosition);
					System.out.println("Occupationnnnnnnnnnnn" + spinnerPosition);
				}
				// Builds a fresh profile from what is on screen: a field left empty is stored as
				// "" rather than "0", so on a later visit the empty check above does not treat it
				// as empty and writes "" back unchanged.
				Next.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Editp editp = new Editp();
						editp.setCity1(city1.getText().toString());
						editp.setState1(state1.getText().toString());
						editp.setCountry1(country1.getText().toString());
						editp.setMailingcity(mailingcity.getText().toString());
						editp.setMailingstate(mailingstate.getText().toString());
						editp.setPincode(pincode.getText().toString());
						editp.setMailingadd1(mailingadd1.getText().toString());
						editp.setMailingadd2(mailingadd2.getText().toString());
						editp.setMailing3(mailing3.getText().toString());
						editp.setMailingpincode(mailingpincode.getText().toString());
						editp.setCompanyname(companyname.getText().toString());
						editp.setNationality(nationality.getText().toString());
						editp.setJobtitle(jobtitle.getText().toString());	
						
						// getSelectedItem returns the text of the current row, the same text the
						// preselection loops compare against, so saving and reloading keeps the
						// choice.
						editp.setMembertype(membertype.getSelectedItem().toString());
						editp.setMaritalstatus(maritalstatus.getSelectedItem().toString());
						editp.setGender(gender.getSelectedItem().toString());
						editp.setOccupation(occupation.getSelectedItem().toString());
						editp.setModecomm(modecomm.getSelectedItem().toString());
						editp.setLangcomm(langcomm.getSelectedItem().toString());
						editp.setMothertongue(mothertongue.getSelectedItem().toString());
						
						// The new object replaces the shared profile before the next step starts.
						// Returning to this screen later reads these values back in onCreate.
						Editprofilevo.getInstance().setRegister(editp);
												
						callEdit3Activity();
					}
				});
			}
		}

		/**
		 * finish closes this screen. NEW_TASK combined with CLEAR_TASK empties the existing task,
		 * so Edit_Profile becomes its only activity and Back from there does not return here. The
		 * right-slide animation marks a backward move.
		 */
		@Override
		public void onBackPressed() {
			finish();
			Intent intent = new Intent(this, Edit_Profile.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}

		/**
		 * Starts the third step with no flags, so this activity stays on the back stack under it.
		 * The filename field travels under the key "cmd", and the Bitmap goes in as a Parcelable
		 * extra.
		 */
		private void callEdit3Activity() {
			Intent intent = new Intent(this, EditProfile_step_3Activity.class);		
			intent.putExtra("family_size", family_size);
			intent.putExtra("family_type", family_type);
			intent.putExtra("vip", vip);
			intent.putExtra("vip_reason", vip_reason);
			intent.putExtra("qualification", qualification);
			intent.putExtra("no_of_four_wheelers", no_of_four_wheelers);
			intent.putExtra("number_of_children", number_of_children);
			intent.putExtra("anugraha", anugraha);
			intent.putExtra("associated_jvm_branch_id", associated_jvm_branch_id);
			intent.putExtra("courses_attended",courses_attended);
			intent.putExtra("ecs",ecs);
			intent.putExtra("image",bitmap);
			intent.putExtra("status",status);
			intent.putExtra("cmd",filename);
			System.out.println(family_size+family_type+courses_attended);

			startActivity(intent);
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			// Returning true makes the inflated menu visible.
			return true;
		}

		/**
		 * Every navigation case starts its target in a cleared task and closes this screen. Home
		 * uses break and reaches the final return true; the others return directly, and logout
		 * only opens a dialog. Unknown ids go to the superclass.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			switch (item.getItemId()) {
			// Home does the same as onBackPressed.
			case android.R.id.home:
				finish();
				Intent intenth = new Intent(this, Edit_Profile.class);
				intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intenth);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				break;
			case R.id.action_social:
				Intent intent1 = new Intent(this, Social_Activity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent1);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				finish();
				return true;
			case R.id.action_profile:
				Intent intent = new Intent(this, Edit_Profile.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				finish();
				return true;
			case R.id.action_courses:
				Intent i = new Intent(this, Courses_Main_Activity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				finish();
				return true;

			case R.id.action_soochi:
				Intent inten = new Intent(this, Soochi_Activity.class);
				inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(inten);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				finish();
				return true;

			case R.id.action_events:
				Intent in = new Intent(this, Events_list.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(in);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				finish();
				return true;

			case R.id.action_aboutus:
				Intent intena1 = new Intent(this, AboutUs.class);
				intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intena1);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				finish();
				return true;

			// This screen stays open until the user answers the confirmation dialog.
			case R.id.action_logout:
				logout();
				return true;

			default:
				return super.onOptionsItemSelected(item);
			}
			return true;
		}
		/**
		 * Builds a two-button dialog. Only the positive button acts; "No" just dismisses, leaving
		 * the session and the screen unchanged.
		 */
		public void logout() {
			AlertDialog.Builder confirm = new AlertDialog.Builder(this);
			confirm.setTitle("Logout");
			confirm.setMessage("Do you want to Logout?");
			confirm.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// logout stays null when db.hasLoginRow() was false in onCreate, so no
							// user row is touched and the user goes straight to the login screen.
							if (logout == null) {
								Intent in = new Intent(EditProfile_step_2Activity.this,
										Login_Activity.class);
								startActivity(in);
								finish();
							} else {
								// is_remember is read together with logout from the same stored
								// row, so this branch relies on it being non-null whenever logout
								// is. Only when both flags match, case-insensitively, is
								// update_Login called with the stored user id; the row is then
								// re-read and printed before the login screen opens.
								if (is_remember.equalsIgnoreCase("isremember")
										&& logout.equalsIgnoreCase("islogin")) {
									db.update_Login(id); 
									UserData u = db.get_user_data();
									String logoutvalue = u.getLogout();
									System.out.println("after updateeeeee" + logoutvalue);
									Intent in = new Intent(EditProfile_step_2Activity.this,
											Login_Activity.class);
									startActivity(in);
									// The handler is closed only on this path; the other two paths
									// leave it open when the screen finishes.
									db.close();
									finish();
								} else {
									// With any other flag combination the stored row is left
									// untouched, and the user is only sent to the login screen.
									Intent in = new Intent(EditProfile_step_2Activity.this,
											Login_Activity.class);
									startActivity(in);
									finish();
								}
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
		 * Being a field initialiser, the receiver exists before onCreate registers it. It uses the
		 * application context to build the intent.
		 */
		final BroadcastReceiver mReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				Intent in = new Intent(getApplicationContext(), Login_Activity.class);
				startActivity(in);
				finish();
			} 
		}; 

		/**
		 * Unregistering after super.onDestroy pairs with registerReceiver in onCreate; a second
		 * call, or a call without a prior registration, would throw IllegalArgumentException.
		 */
		@Override
		protected void onDestroy() {
			super.onDestroy();
			unregisterReceiver(mReceiver);
		}
		/**
		 * Fetches the city list. doInBackground runs on a worker thread and only fills the list;
		 * onPostExecute runs on the UI thread and binds it to both city fields. The Boolean result
		 * is always null and is not used.
		 */
		class GetCity extends AsyncTask<String, Integer, Boolean> {
			String str;
			InputStream is = null;
			@Override
			protected void onPreExecute() {
				super.onPreExecute();	
			}

			@Override
			protected Boolean doInBackground(String... params) {			
				// The body is expected to be a JSON object with a "cities" array of strings. Any
				// other key or shape, or a failed request, leaves the list empty after the error is
				// printed.
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(
						"http://api.example/web_services/get_all_cities");
				try {

					// The POST is sent with no body. If it throws, the stream stays null, and the
					// reader in the next block then fails with an exception that is caught. str
					// stays null, so the JSON step fails too and the list stays empty.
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
					// readLine drops line endings, and each one is added back as "\n"; the JSON
					// parser ignores the trailing whitespace this leaves.
					while ((line = br.readLine()) != null) {
						sb.append(line + "\n");
					}
					is.close();
					str = sb.toString();
					System.out.println("strrrrrrrrrrrrrrrrrrrrrrr" + str);
				} catch (Exception e) {
					Log.e("log_tag", "Error converting result " + e.toString());
				}
				try {
					JSONObject obj = new JSONObject(str);

					JSONArray a = obj.getJSONArray("cities");

					for (int i = 0; i < a.length(); i++) {
						Log.d("Type", a.getString(i));

						city.add(a.getString(i));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}			
				return null;
			}
			@Override
			protected void onPostExecute(Boolean result) {
				// This runs even when the fetch failed, so the fields get an adapter over a
				// possibly empty list and show no suggestions.
				super.onPostExecute(result);
				try {
					ArrayAdapter<String> orgAdapter = new ArrayAdapter<String>(
							EditProfile_step_2Activity.this, android.R.layout.select_dialog_item, city);
					// With a threshold of 2, suggestions appear once two characters are typed. For
					// example, typing "Ba" lists the entries whose text, or one of whose words,
					// starts with "ba", ignoring case.
					city1.setThreshold(2);
					city1.setAdapter(orgAdapter);
					city1.setTextColor(Color.BLACK);
					mailingcity.setThreshold(2);
					// One adapter instance is shared by the home and mailing city fields, so both
					// offer the same suggestions.
					mailingcity.setAdapter(orgAdapter);
					mailingcity.setTextColor(Color.BLACK);
				} catch (Exception e) {
					Toast.makeText(EditProfile_step_2Activity.this,
							"Problem with Parsing", Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}
		}
		/**
		 * Works like GetCity, but reads the "states" array and binds the result to the home and
		 * mailing state fields.
		 */
		class GetState extends AsyncTask<String, Integer, Boolean> {
			String str;
			InputStream is = null;
			@Override
			protected void onPreExecute() {
				super.onPreExecute();	
			}

			@Override
			protected Boolean doInBackground(String... params) {

				HttpClient httpClient = new DefaultHttpClient();
				// A failed request or unreadable body follows the same path as in GetCity and
				// leaves the state list empty.
				HttpPost httppost = new HttpPost(
						"http://api.example/web_services/get_all_states");
				try {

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
					System.out.println("strrrrrrrrrrrrrrrrrrrrrrr" + str);
				} catch (Exception e) {
					Log.e("log_tag", "Error converting result " + e.toString());
				}
				try {
					JSONObject obj = new JSONObject(str);
					JSONArray a = obj.getJSONArray("states");
					for (int i = 0; i < a.length(); i++) {
						Log.d("Type", a.getString(i));

						state.add(a.getString(i));

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				try {
					ArrayAdapter<String> orgAdapter = new ArrayAdapter<String>(
							EditProfile_step_2Activity.this, android.R.layout.select_dialog_item, state);
					state1.setThreshold(2);
					state1.setAdapter(orgAdapter);
					state1.setTextColor(Color.BLACK);
					mailingstate.setThreshold(2);
					// The home and mailing state fields share this single adapter.
					mailingstate.setAdapter(orgAdapter);
					mailingstate.setTextColor(Color.BLACK);
				} catch (Exception e) {
					Toast.makeText(EditProfile_step_2Activity.this,
							"Problem with Parsing", Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}
		}
		/**
		 * Works like GetCity, but reads the "countries" array and binds the result only to the
		 * home country field; no mailing country field exists on this screen.
		 */
		class GetCountry extends AsyncTask<String, Integer, Boolean> {
			String str;
			InputStream is = null;
			@Override
			protected void onPreExecute() {
				super.onPreExecute();	
			}

			@Override
			protected Boolean doInBackground(String... params) {

				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(
						"http://api.example/web_services/get_all_countries");
				try {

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
					System.out.println("strrrrrrrrrrrrrrrrrrrrrrr" + str);
				} catch (Exception e) {
					Log.e("log_tag", "Error converting result " + e.toString());
				}
				try {
					JSONObject obj = new JSONObject(str);
					// Any body without a "countries" array throws here, and the exception is
					// caught, so the list keeps whatever entries were already added.
					JSONArray a = obj.getJSONArray("countries");
					for (int i = 0; i < a.length(); i++) {
						Log.d("Type", a.getString(i));

						country.add(a.getString(i));

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				try {
					ArrayAdapter<String> orgAdapter = new ArrayAdapter<String>(
							EditProfile_step_2Activity.this, android.R.layout.select_dialog_item, country);
					// As with the other fields, suggestions start after two typed characters.
					country1.setThreshold(2);
					country1.setAdapter(orgAdapter);
					country1.setTextColor(Color.BLACK);
				} catch (Exception e) {
					Toast.makeText(EditProfile_step_2Activity.this,
							"Problem with Parsing", Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}
		}
}
