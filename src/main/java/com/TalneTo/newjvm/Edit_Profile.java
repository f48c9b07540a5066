/*
 * Shows the first page of a member profile for editing and then hands over to
 * EditProfile_step_2Activity. onCreate reads the user id from the "Login Credentials" preferences.
 * When ConnectionDetector reports no connection it fills the form from the DatabaseHandler cache;
 * otherwise GetUserDetailsAsyncTask posts the id to the web service, fills the form from the JSON
 * reply, inserts the record into the cache when absent and downloads the photo through LoadImage.
 * Both paths put the profile into the Editprofilevo singleton as three holders (Editpo, Editp,
 * Editp3). The Next button validates the form with the static regex checks, replaces the Editpo
 * holder with the edited values and the shown photo, and starts step 2; camera, gallery, rotation
 * and a date picker feed the photo and birth date.
 */
package com.TalneTo.newjvm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_Profile extends Activity 
{

	Spinner spinsalutation;
	/**
	 * Bound in onCreate; both loading paths write into these widgets and the Next button reads
	 * them back into the Editpo holder.
	 */
	EditText FName, LName, MName, Password, Mobileno1, Mobileno2, EmailId, Landline1, Landline2, Landline3, OfficeLandline,
			FaceBookId, GoogleId, TwitterId, Resadd1, Resadd2, Resadd3, Gender, UserName;
	
	TextView tvDisplayDate;
	/**
	 * Date last set by setCurrentDateOnView or the picker listener; month is zero-based as in
	 * Calendar, and onCreateDialog seeds the picker from these three fields.
	 */
	private int year;
	private int month;
	private int day;
	DatabaseHandler db;

	/**
	 * Passed to showDialog by the date text's click listener and matched in onCreateDialog.
	 */
	public static final int DATE_DIALOG_ID = 999;
	
	/**
	 * Request codes for startActivityForResult. onActivityResult switches on them to decide
	 * whether the image URI comes from the returned intent (gallery) or from imageUri (camera).
	 */
	private static final int PICK_IMAGE = 1;
	private static final int PICK_Camera_IMAGE = 2;
	
	/**
	 * Latest image produced by decodeFile or by the rotate option, before rounding; the view shows
	 * a rounded copy made by Rounder.
	 */
	private Bitmap bitmap;
	Bitmap bitmapOrg;
	BitmapFactory.Options bfo;
	ImageView imgView;
	Bitmap file;
	ByteArrayOutputStream bao;
	String user_id;
	SharedPreferences prefs;
	SharedPreferences.Editor toEdit;
	/**
	 * MediaStore URI inserted just before the camera is launched and read back in
	 * onActivityResult, because the capture intent is told to write into it.
	 */
	Uri imageUri;
	ImageView browsPhoto, btnChangeDate;
	private Button cancel;
	Bitmap editbitmap;
	FrameLayout flayout;
	/**
	 * Written by every LoadImage task and returned by its doInBackground, so a failed download
	 * returns whatever an earlier download left here, or null if none succeeded.
	 */
	private Bitmap bitmapasync;
	WebView loader_edit;
	LinearLayout layout_edit;
	ProgressBar loadProgress;
	private ProgressDialog dialog;
	private Button upload,rotate;
	/**
	 * id, is_remember and logout come from the local login row and steer logout(); picname is the
	 * server photo path and fileName the name of a newly picked image, and both feed the picture
	 * name chosen on Next.
	 */
	String id,is_remember,logout,picname,fileName,profilepicname;
	String[] picarray;
	/**
	 * passwordfromserver holds the password from the server reply and is sent on Next when the
	 * password field is left empty.
	 */
	String ba1, passwordfromserver;
	/**
	 * Shown under the password field only while that field has focus.
	 */
	private String passHint = "Password must contain:\nMinimun 8 letters\nMaximum 15 letters\nAtleast One Small alphabet\nAtleat One Digit";
	TextView passhint;
	CheckBox showpassword;
	
	/**
	 * Values from the server reply that have no widget on this page; they fill the Editp and
	 * Editp3 holders and the arguments of the cache insert.
	 */
	String city,pincode,state,country,mailingadd1,mailingadd2,mailingadd3,mailingcity,mailingstate,mailingpincode,companyname,jobtitle,membtype,maritalstatus,qualification,photo,gender,occupation,modcomm,langcomm,mothertongue,courses_attended,no_of_four_wheelers,number_of_children,family_size,family_type,vip,vip_reason,ecs,associated_jvm_branch_id,status,newsletters,nationality,dob,anugraha;
	
    ConnectionDetector cd;

	GraphicsUtil graphicUtil = new GraphicsUtil();
	
	/**
	 * The order of steps matters: setCurrentDateOnView writes today's date first, and either
	 * loading path then overwrites tvDisplayDate with the stored date of birth.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_profile);

		getActionBar().setTitle("PROFILE");
        getActionBar().setHomeButtonEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
		
		db = new DatabaseHandler(this);
		db.getWritableDatabase();
		db.close();
		
		cd = new ConnectionDetector(getApplicationContext());
		showpassword = (CheckBox) findViewById(R.id.checkBoxshowpassword);
		
		browsPhoto = (ImageView) findViewById(R.id.imageView_profile);
		spinsalutation = (Spinner) findViewById(R.id.SpinSalutation);
		passhint = (TextView) findViewById(R.id.passHintPro);
		// Salutation choices come from a string-array resource; both loading paths select the
		// entry whose text equals the stored salutation.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
		        R.array.classification_array1, R.layout.spinner_layout);
		adapter.setDropDownViewResource(R.layout.spinner_layout);
		spinsalutation.setAdapter(adapter);
		
		FName = (EditText) findViewById(R.id.FName);
		MName = (EditText) findViewById(R.id.MName);
		LName = (EditText) findViewById(R.id.LName);
		
		Password = (EditText) findViewById(R.id.Password);
		
		Mobileno1 = (EditText) findViewById(R.id.MobileNo1);
		Mobileno2 = (EditText) findViewById(R.id.MobileNo2);
		EmailId = (EditText) findViewById(R.id.EmailId);
		Landline1 = (EditText) findViewById(R.id.LandLine1);
		Landline2 = (EditText) findViewById(R.id.LandLine2);
		OfficeLandline = (EditText) findViewById(R.id.oficeLandLine);
		FaceBookId = (EditText) findViewById(R.id.FaceBookId);
		GoogleId = (EditText) findViewById(R.id.GoogleId);
		TwitterId = (EditText) findViewById(R.id.TwitterId);
		Resadd1 = (EditText) findViewById(R.id.Resadd1);
		Resadd2 = (EditText) findViewById(R.id.Resadd2);
		Resadd3 = (EditText) findViewById(R.id.Resadd3);
		
		layout_edit = (LinearLayout) findViewById(R.id.layout_edit);
		loader_edit = (WebView) findViewById(R.id.loader_edit);
		
		
		// user_id may be null when the key is absent; it is the id sent to the server and used for
		// every cache lookup in this screen.
		prefs = getSharedPreferences("Login Credentials", MODE_PRIVATE);
		user_id = prefs.getString("userId", null);
		System.out.println("idddddddddddddddiiiiiii"+user_id);
		
		
		
		// With a stored login row, its remember flag, logout state and user id are kept for
		// logout(). Without one, the else branch only reads user_id again, so logout stays null
		// and logout() goes straight to the login screen.
		if(db.hasLoginRow())
		{
			UserData u=db.get_user_data();
			is_remember=u.getIs_remember();
			logout=u.getLogout();
			id=u.getUser_id();
			db.close();	
		}else
		{
			prefs = getSharedPreferences("Login Credentials", MODE_PRIVATE);
			user_id = prefs.getString("userId", null);
			System.out.println("id passed from login"+user_id);
		}
		
		// Letters only
		InputFilter ipfilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// Returning an empty string drops the whole inserted chunk when any character
				// fails, while null keeps it unchanged; pasting "Ann3" into a name field therefore
				// inserts nothing.
				for (int i = start; i < end; i++) {
					if (!Character.isLetter(source.charAt(i))) {
						return "";
					}
				}
				return null;
			}
		};
		// Digits and '-' only
		InputFilter lndlnfilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// Same all-or-nothing rule. The hyphen is allowed so that the stdcode-number form
				// checked by isLandlineValid can be typed, for example "0123-456789".
				for (int i = start; i < end; i++) {
					if (!Character.isDigit(source.charAt(i)) && source.charAt(i) != '-') {
						return "";
					}
				}
				return null;
			}
		};

		FName.setFilters(new InputFilter[] { ipfilter });
		LName.setFilters(new InputFilter[] { ipfilter });
		MName.setFilters(new InputFilter[] { ipfilter });
		
		Landline1.setFilters(new InputFilter[] { lndlnfilter });
		Landline2.setFilters(new InputFilter[] { lndlnfilter });
		OfficeLandline.setFilters(new InputFilter[] { lndlnfilter });
		
		// Any broadcast with this action reaches mReceiver. This registration is paired with
		// unregisterReceiver in onDestroy, so both calls must be kept together.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.package.ACTION_LOGOUT");
		registerReceiver(mReceiver, filter);
		
		// Checked shows the password as plain text; unchecked puts the dot masking back.
		showpassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	           if (!isChecked) {           
	    		   Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
	        } else {
	        	Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
	        	}
	      }
	    });
		
		FName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				FName.isFocused();
			}
		});
		
		// Hint swap used by most fields: an instruction while the field has focus and a label once
		// it loses focus.
		MName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(MName.isFocused()){
					MName.setHint("Enter Middle Name");
				}
				else{
					MName.setHint("Middle name");
				}
			}
		});
		
		LName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				LName.isFocused();
			}
		});
		// Runs on both gaining and losing focus. The hint is visible only while the field is
		// focused. A non-empty value is checked for length 8 to 15 first and against
		// isValidpassword second, so a 5-character entry shows only the length error.
		Password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

	        public void onFocusChange(View v, boolean hasFocus)
	        {
	           if (hasFocus)
	           {
	                 passhint.setVisibility(View.VISIBLE);
	                  passhint.setText(passHint);
	           }
	           else
	           {
	                 passhint.setVisibility(View.GONE);
	           }
	           if(Password.getText().toString().length() > 0){
					if (!(Password.getText().toString().length() >= 8
							&& Password.getText().toString().length() <= 15)) {
						Password.setError("Password must be Minimum 8 and Maximum 15 character Long");
					} else {
						String password = Password.getText().toString();
						boolean flag = isValidpassword(password);

						if (flag == true) {
							Password.setError(null);
						} else {
							Password.setError("Password must contain at-least one lower-case,upper-case letters and special Characters");
						}
					}
				}
	        }
	});
		
// Mobile, email, landline and social-id fields follow this pattern: a non-empty value is checked
// on every focus change and its error is set or cleared, while an empty value is not checked at
// all.
Mobileno1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
	         if(Mobileno1.getText().toString().length() > 0){
		     String mobile = Mobileno1.getText().toString();
		     boolean flag =isMobileValid(mobile);
	    
		    if (flag == true) {
			  Mobileno1.setError(null);
		    }
		    else {
			  Mobileno1.setError("Please enter valid mobile number");
		   }}
	
		   if(Mobileno1.isFocused()){
			   Mobileno1.setHint("Enter Mobile Number");
		   }	
		   else{
			   Mobileno1.setHint("Mobile Number 1");
		   }		
		}
	});
			
         
Mobileno2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

         if(Mobileno2.getText().toString().length() > 0){
	     String mobile = Mobileno2.getText().toString();
      boolean flag =isMobileValid(mobile);
    
	    if (flag == true) {
		  Mobileno2.setError(null);
	    }
	    else {
		  Mobileno2.setError("Please enter valid mobile number");
	   }}
	
	   if(Mobileno2.isFocused()){
		   Mobileno2.setHint("Enter Mobile Number");
	   }	
	   else{
		   Mobileno2.setHint("Mobile Number 2");
	   }
	}
});
		
		

EmailId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	
     if(EmailId.getText().toString().length() > 0){
     String email = EmailId.getText().toString();
     boolean flag =isEmailValid(email);
    
    if (flag == true) {
	  EmailId.setError(null);
    }
    else {
	  EmailId.setError("Please enter valid Email id");
   }}	
	
	   if(EmailId.isFocused()){
		   EmailId.setHint("Enter Email Id");
	   }	
	   else{
		   EmailId.setHint("Email Id");
	   }
	}
	
});




// Checked against isLandlineValid, which requires the digits-hyphen-digits form that lndlnfilter
// lets through.
Landline1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	public void onFocusChange(View v, boolean hasFocus) {
	

     if(Landline1.getText().toString().length() > 0){
     String landline = Landline1.getText().toString();
     boolean flag =isLandlineValid(landline);
    
    if (flag == true) {
    	Landline1.setError(null);
    }
    else {
    	Landline1.setError("Please enter in format( stdcode-number) ");
   }}	
	
	   if(Landline1.isFocused()){
		   Landline1.setHint("Enter Landline Number");
	   }	
	   else{
		   Landline1.setHint("Landline Number 1");
	   }
	}
	
});

Landline2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	
     if(Landline2.getText().toString().length() > 0){
     String landline = Landline2.getText().toString();
     boolean flag =isLandlineValid(landline);
    
    if (flag == true) {
    	Landline2.setError(null);
    }
    else {
    	Landline2.setError("Please enter in format( stdcode-number) ");
   }}	
	
	   if(Landline2.isFocused()){
		   Landline2.setHint("Enter Landline Number");
	   }	
	   else{
		   Landline2.setHint("Landline Number 2");
	   }
	}
	
});




OfficeLandline.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	

     if(OfficeLandline.getText().toString().length() > 0){
     String landline = OfficeLandline.getText().toString();
     boolean flag =isLandlineValid(landline);
    
    if (flag == true) {
    	OfficeLandline.setError(null);
    }
    else {
    	OfficeLandline.setError("Please enter in format( stdcode-number) ");
   }}	
	
	   if(OfficeLandline.isFocused()){
		   OfficeLandline.setHint("Enter Office Number");
	   }	
	   else{
		   OfficeLandline.setHint("Office Number");
	   }
	}
	
});




// Facebook, Google and Twitter ids are checked with isEmailValid, so only an email-shaped value
// passes; a profile address such as "facebook.com/name" gets the error because it has no '@'.
FaceBookId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	

     if(FaceBookId.getText().toString().length() > 0){
     String email = FaceBookId.getText().toString();
     boolean flag =isEmailValid(email);
    
    if (flag == true) {
    	FaceBookId.setError(null);
    }
    else {
    	FaceBookId.setError("Enter Facebook Id");
   }}	
	
	   if(FaceBookId.isFocused()){
		   FaceBookId.setHint("Enter Facebook Id");
	   }	
	   else{
		   FaceBookId.setHint("Facebook Id");
	   }
	}
	
});

GoogleId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	

     if(GoogleId.getText().toString().length() > 0){
     String email = GoogleId.getText().toString();
     boolean flag =isEmailValid(email);
    
    if (flag == true) {
    	GoogleId.setError(null);
    }
    else {
    	GoogleId.setError("Enter Google Id");
   }}	
	
	   if(GoogleId.isFocused()){
		   GoogleId.setHint("Enter Google Id");
	   }	
	   else{
		   GoogleId.setHint("Google Id");
	   }
	}
	
});


TwitterId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	

     if(TwitterId.getText().toString().length() > 0){
     String email = TwitterId.getText().toString();
     boolean flag =isEmailValid(email);
    
    if (flag == true) {
    	TwitterId.setError(null);
    }
    else {
    	TwitterId.setError("Enter Twitter Id");
   }}	
	
	   if(TwitterId.isFocused()){
		   TwitterId.setHint("Enter Twitter Id");
	   }	
	   else{
		   TwitterId.setHint("Twitter Id");
	   }
	}
	
});


		
// Address lines have no format check; their listeners only swap hints.
Resadd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	
	   if(Resadd1.isFocused()){
		   Resadd1.setHint("Enter Address Line 1");
	   }	
	   else{
		   Resadd1.setHint("Residential Address Line 1");
	   }
	}
	
});


Resadd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	
	   if(Resadd2.isFocused()){
		   Resadd2.setHint("Enter Address Line 2");
	   }	
	   else{
		   Resadd2.setHint("Residential Address Line 2");
	   }
	}
	
});




Resadd3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	
	   if(Resadd3.isFocused()){
		   Resadd3.setHint("Enter Address Line 3");
	   }	
	   else{
		   Resadd3.setHint("Residential Address Line 3");
	   }
	}
	
});

		// Opens the picker through the managed-dialog API. The Activity builds the dialog once in
		// onCreateDialog and reuses it, so later taps show the picker's own last date rather than
		// re-reading year, month and day.
		tvDisplayDate = (TextView) findViewById(R.id.textViewDate);
		tvDisplayDate.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View arg0) 
			{
				showDialog(DATE_DIALOG_ID);
			}
		});
		
		
		// Default shown until a loading path below replaces it with the stored date of birth.
		setCurrentDateOnView();	
        
		// Offline, the form comes from the local cache that GetUserDetailsAsyncTask fills. Online,
		// the server is asked again and the cache is not read here.
		if(!cd.isConnectingToInternet())
        {
        	db.getWritableDatabase();
            // Every cached row for the id is copied into the three Editprofilevo holders. Each
            // iteration replaces the holders, so with several rows the last one wins.
            ArrayList<Edit> edit=db.getedit(user_id);
   	    	 Editpo regdata;
          
   	    	 for(int i=0;i<edit.size();i++)
   	    	 {
   	    	 Edit e = edit.get(i);
   	    	 regdata = new Editpo();
   	    	 regdata.setSalutation(e.getSalutation());
   	    	 if(e.getPhoto()!=null)
   	    	 {
   	    		// The photo bytes are fetched separately by user id and shown rounded.
   	    		byte[] img = db.getimage(user_id);
   	    		
   	    		Bitmap profilepic = BitmapFactory.decodeByteArray(img, 0, img.length);
   	    		Bitmap newprofilepic = new Rounder().getRoundedShape(profilepic);
   	    		browsPhoto.setImageBitmap(newprofilepic);
   				 
   				if(profilepic != null)
   				{
   					browsPhoto.setImageBitmap(newprofilepic);
       			}
            } 
   	    	regdata.setFName(e.getFName());
   	    	regdata.setMName(e.getMName());
   	    	regdata.setLName(e.getLName());
   	    	regdata.setEmail(e.getEmailId());
   	    	regdata.setPassword(e.getPassword());
   	    	regdata.setMobileno1(e.getMobileno1());
   	    	regdata.setMobileno2(e.getMobileno2());
   	    	regdata.setLandline1(e.getLandline1());
   	    	regdata.setLandline2(e.getLandline2());
   	    	regdata.setOfficelandline(e.getOfficeLandline());
   	    	regdata.setFaceBookId(e.getFaceBookId());
   	    	regdata.setGoogleId(e.getGoogleId());
   	    	regdata.setTwitterId(e.getTwitterId());
   	    	regdata.setResadd1(e.getResadd1());
   	    	regdata.setResadd2(e.getResadd2()); 
   	    	regdata.setResadd3(e.getResadd3()); 
   	    	regdata.setDob(e.getDob());
   	    	
   	    	// Editpo carries this page's fields, Editp the address and work fields, and Editp3 the
   	    	// family and membership fields; only Editpo is read back in this file.
   	    	Editprofilevo.getInstance().setRegisterFirst(regdata);
   	    	
   	    	Editp editp = new Editp();
   	    	
   	    	editp.setCity1(e.getCity());
   	    	editp.setState1(e.getState());
   	    	editp.setCountry1(e.getCountry());
   	    	editp.setMailingcity(e.getMailingcity());
   	    	editp.setMailingstate(e.getMailingstate());
   	    	editp.setPincode(e.getPincode());		
   	    	editp.setMailingadd1(e.getMailingadd1());
   	    	editp.setMailingadd2(e.getMailingadd2());
   	    	editp.setMailing3(e.getMailingadd3());
   	    	editp.setMailingpincode(e.getMailingpincode());
   	    	
   	    	editp.setCompanyname(e.getCompanyname());
   	    	editp.setNationality(e.getNationality());
   	    	
   	    	editp.setJobtitle(e.getJobtitle());
   	    	editp.setMembertype(e.getMembtype());
   	    	editp.setMaritalstatus(e.getMaritalstatus());
   	    	editp.setGender(e.getGender());
   	    	editp.setOccupation(e.getOccupation());
   	    	editp.setModecomm(e.getModcomm());
   	    	editp.setLangcomm(e.getLangcomm());
   	    	editp.setMothertongue(e.getMothertongue());	    	
   	    	
   	    	Editprofilevo.getInstance().setRegister(editp);
   	    	
   	    	Editp3 editp3 = new Editp3();
   	    	
   	    	editp3.setFamily_size(e.getFamily_size());
   	    	editp3.setFamily_type(e.getFamily_type());
   	    	editp3.setVip(e.getVip());
   	    	editp3.setVip_reason(e.getVip_reason());
   	    	editp3.setQualification(e.getQualification());
   	    	editp3.setNo_of_four_wheelers(e.getNo_of_four_wheelers());
   	    	editp3.setNumber_of_children(e.getNumber_of_children());
   	    	editp3.setAnugraha(e.getAnugraha());
   	    	editp3.setAssociated_jvm_branch_id(e.getAssociated_jvm_branch_id());
   	    	editp3.setCourses_attended(e.getCourses_attended());
   	    	editp3.setEcs(e.getEcs());
   	    	editp3.setStatus(e.getStatus());
   	    	editp3.setNewsletters(e.getNewsletters());
   	    	
   	    	
   	    	Editprofilevo.getInstance().setRegister3(editp3);
   	    		 
   	    	 }
   	    	  db.close();
          // Read back from the singleton rather than from the loop, so the form shows the holder
          // left by the last cached row.
          regdata = Editprofilevo.getInstance().getRegisterFirst();
       
          // Compares every spinner entry with the stored salutation. On a match that entry is
          // selected; with no match the selection stays where it was.
          for(int pos = 0; pos < spinsalutation.getCount(); pos++) 
          {
	          String str = spinsalutation.getItemAtPosition(pos).toString();
	          
	          String str1 = regdata.getSalutation();
	          	if(str.equals(str1)) 
	          	{
	        	  spinsalutation.setSelection(pos);
	        	 
	          	}
	          	
      }
          
          // The string "0" stands for an empty value in stored data and is shown as an empty
          // field; the server path applies the same rule.
          if(regdata.getFName().equals("0")){
          	FName.setText("");
          }
          else{
          	FName.setText(regdata.getFName());
          }
          if(regdata.getMName().equals("0")){
           	MName.setText("");
          }
          else{
           	MName.setText(regdata.getMName());
          }
          if(regdata.getLName().equals("0")){
           	LName.setText("");
          }
          else{
           	LName.setText(regdata.getLName());
          }
	    if(regdata.getMobileno1().equals("0")){
          	Mobileno1.setText("");
          }
          else{
          	Mobileno1.setText(regdata.getMobileno1());
          }
          
          if(regdata.getMobileno2().equals("0")){
             	Mobileno2.setText("");
            }
            else{
             	Mobileno2.setText(regdata.getMobileno2());
            }
          
          if(regdata.getEmail().equals("0")){
           	EmailId.setText("");
          }
          else{
           	EmailId.setText(regdata.getEmail());
          }
          
          if(regdata.getLandline1().equals("0")){
           	Landline1.setText("");
          }
          else{
           	Landline1.setText(regdata.getLandline1());
          }
          
          if(regdata.getLandline2().equals("0")){
              Landline2.setText("");
             }
             else{
              Landline2.setText(regdata.getLandline2());
             }
          
          if(regdata.getOfficelandline().equals("0")){
           		OfficeLandline.setText("");
          }
          else{
           	OfficeLandline.setText(regdata.getOfficelandline());
          }
          
          // Both non-"0" branches set the stored text unchanged, whether or not it contains the
          // site address.
          if(regdata.getFaceBookId().equals("0")){
              FaceBookId.setText("");
          }
          else if (regdata.getFaceBookId().contains("facebook.com/")) {
				FaceBookId.setText(regdata.getFaceBookId());
			}else {
				FaceBookId.setText(regdata.getFaceBookId());
			}
          if(regdata.getTwitterId().equals("0")){
              TwitterId.setText("");
          }
          else if (regdata.getTwitterId().contains("twitter.com/")) {
				TwitterId.setText(regdata.getTwitterId());
			}else {
				TwitterId.setText(regdata.getTwitterId());
			}
          if(regdata.getGoogleId().equals("0")){
              GoogleId.setText("");
          }
          else if (regdata.getGoogleId().contains("google.com/")) {
			 GoogleId.setText(regdata.getGoogleId());
			}else {
			GoogleId.setText(regdata.getGoogleId());
			}
          if(regdata.getResadd1().equals("0")){
              Resadd1.setText("");
          }
          else{
           	Resadd1.setText(regdata.getResadd1());
          }
          
          if(regdata.getResadd2().equals("0")){
              Resadd2.setText("");
             }
             else{
              Resadd2.setText(regdata.getResadd2());
             }
          
          if(regdata.getResadd3().equals("0")){
              Resadd3.setText("");
             }
             else{
              Resadd3.setText(regdata.getResadd3());
             }
          // Replaces the default date from setCurrentDateOnView with the stored text as it is.
          tvDisplayDate.setText(regdata.getDob());
          
        }	
		else
        {	
      
        	// Online path: the form stays hidden behind the loader until the reply has been
        	// parsed.
        	new GetUserDetailsAsyncTask().execute();
        }
	   		
		Button Nextbtn = (Button) findViewById(R.id.btnNext);
		
		// Tapping the photo opens the camera, gallery or rotate choice.
		browsPhoto.setOnClickListener(new View.OnClickListener() {
			 
            @Override
            public void onClick(View arg0)
            {
                showBrowsOption();
            }
        });
		
		// Every check below runs even after an earlier one has failed, so all bad fields show
		// their errors at once. Empty fields skip their checks, and names and addresses are not
		// checked here.
		Nextbtn.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				boolean validate = true;

				// Same two-stage check as the password focus listener. An empty password passes
				// and is later replaced by passwordfromserver.
				if(Password.getText().toString().length() > 0){
					if (!(Password.getText().toString().length() >= 8
							&& Password.getText().toString().length() <= 15)) {
						Password.setError("Password must be Minimum 8 and Maximum 15 character Long");
						validate = false;
					} else {
						String password = Password.getText().toString();
						boolean flag = isValidpassword(password);

						if (flag == true) {
							Password.setError(null);
						} else {
							Password.setError("Password must contain at-least one lower-case,upper-case letters and special Characters");
							validate = false;
						}
					}
				}
				
				if(Mobileno1.getText().toString().length() > 0){
		             String mobile = Mobileno1.getText().toString();
		             boolean flag =isMobileValid(mobile);
		    
		            if (flag == true) {
			  Mobileno1.setError(null);
		}
		else {
			  Mobileno1.setError("Please enter valid mobile number");
			  validate = false;
		}
				}
				
				 if(Mobileno2.getText().toString().length() > 0){
			     String mobile = Mobileno2.getText().toString();
		      boolean flag =isMobileValid(mobile);
		    
			    if (flag == true) {
				  Mobileno2.setError(null);
			}
			    else {
				  Mobileno2.setError("Please enter valid mobile number");
				  validate = false;
			}
				 }
				 
				 if(EmailId.getText().toString().length() > 0){
				     String email = EmailId.getText().toString();
				     boolean flag =isEmailValid(email);
				    
				    if (flag == true) {
					  EmailId.setError(null);
				}
				    else {
					  EmailId.setError("Please enter valid Email id");
					  validate = false;
				}	}
				 
				 if(Landline1.getText().toString().length() > 0){
				     String landline = Landline1.getText().toString();
				     boolean flag =isLandlineValid(landline);
				    
				    if (flag == true) {
				    	Landline1.setError(null);
				    }
				    else {
				    	Landline1.setError("Please enter in format( stdcode-number) ");
				    	validate = false;
				   }	}
				 if(Landline2.getText().toString().length() > 0){
				     String landline = Landline2.getText().toString();
				     boolean flag =isLandlineValid(landline);
				    
				    if (flag == true) {
				    	Landline2.setError(null);
				    }
				    else {
				    	Landline2.setError("Please enter in format( stdcode-number) ");
				    	validate = false;
				    }
				 }
				 
				 if(OfficeLandline.getText().toString().length() > 0){
				     String landline = OfficeLandline.getText().toString();
				     boolean flag =isLandlineValid(landline);
				    
				    if (flag == true) {
				    	OfficeLandline.setError(null);
				    }
				    else {
				    	OfficeLandline.setError("Please enter in format( stdcode-number) ");
				    	validate = false;
				   }}
				 if(FaceBookId.getText().toString().length() > 0){
				     String email = FaceBookId.getText().toString();
				     boolean flag =isEmailValid(email);
				    
				    if (flag == true) {
				    	 FaceBookId.setError(null);
				    }
				    else {
				    	 FaceBookId.setError("Enter Facebook Id");
				    	 validate = false;
				    }
				 }
				 if(GoogleId.getText().toString().length() > 0){
				     String email = GoogleId.getText().toString();
				     boolean flag =isEmailValid(email);
				    
				    if (flag == true) {
				    	GoogleId.setError(null);
				    }
				    else {
				    	GoogleId.setError("Enter Google Id");
				    	validate = false;
				   }	}
				 if(TwitterId.getText().toString().length() > 0){
				     String email = TwitterId.getText().toString();
				     boolean flag =isEmailValid(email);
				    
				    if (flag == true) {
				    	TwitterId.setError(null);
				    }
				    else {
				    	TwitterId.setError("Enter Twitter Id");
				    	validate = false;
				    }
				 }
				 
				// The holder is rebuilt and step 2 opened only when no check failed; otherwise the
				// errors stay on screen.
				if(validate)
				{
					 try
					 {
					 Editpo regdata = new Editpo();

					 regdata.setSalutation(spinsalutation.getSelectedItem().toString());
					 regdata.setFName(FName.getText().toString());
					 regdata.setMName(MName.getText().toString());
				 	 regdata.setLName(LName.getText().toString());	 
				 	 regdata.setEmail(EmailId.getText().toString());
				 	 
				 	 // An empty field keeps the server password. passwordfromserver is assigned
				 	 // only in GetUserDetailsAsyncTask, so after an offline load it is still null
				 	 // at this point.
				 	 if (Password.getText().toString().isEmpty()) {
							regdata.setPassword(passwordfromserver);
						} else {
							regdata.setPassword(Password.getText().toString());
						}
				 	 
				 	 regdata.setMobileno1(Mobileno1.getText().toString());
                   	 regdata.setMobileno2(Mobileno2.getText().toString());
				 	 regdata.setLandline1(Landline1.getText().toString());
				 	 
				 	 regdata.setLandline2(Landline2.getText().toString());
				 	 regdata.setOfficelandline(OfficeLandline.getText().toString());
				 	 regdata.setFaceBookId(FaceBookId.getText().toString());
				 	 regdata.setGoogleId(GoogleId.getText().toString());
				 	 regdata.setTwitterId(TwitterId.getText().toString());
				 	 regdata.setResadd1(Resadd1.getText().toString());
				 	 regdata.setResadd2(Resadd2.getText().toString());
				 	 regdata.setResadd3(Resadd3.getText().toString());
				 	 regdata.setDob(tvDisplayDate.getText().toString());
				 	 
				 	 // A newly picked image name takes priority over the server photo. The server
				 	 // path keeps only its last segment, so "photos/p12.jpg" gives "p12.jpg".
				 	 if(fileName!=null)
				 	 {
					regdata.setPicname(fileName);
				 	 }
				 	 else if(picname!=null)
				 	 {
				 		
				 		picarray=picname.split("/");
				 		int count=picarray.length;
				 		System.out.println(count);
				 		profilepicname=picarray[--count];
				 		regdata.setPicname(profilepicname);
				 	 }
				 
				 	 // The bitmap is taken from the view, so it is the rounded and possibly
				 	 // rotated image now shown. It is stored twice: as JPEG bytes at quality 90
				 	 // and as Base64 text of the same bytes.
				 	 Bitmap finalbmp = ((BitmapDrawable) browsPhoto.getDrawable()).getBitmap();
				 	 ByteArrayOutputStream finaloutstream = new ByteArrayOutputStream();
				 	 finalbmp.compress(Bitmap.CompressFormat.JPEG, 90, finaloutstream);
				 	 byte[] finalba = finaloutstream.toByteArray();
				 	 System.out.println("sending byte array from one to another");
				 	 System.out.println(finalba);
				 	 regdata.setPhoto(finalba);
				 	 
				 	
				 	 String finalba1 = Base64.encodeToString(finalba, Base64.DEFAULT);
				 	 if(finalba1!=null){
				 		regdata.setImageVal(finalba1); 
				 	 }else
				 	 {
				 		 regdata.setImageVal("empty");
				 	 }
				 	 Editprofilevo.getInstance().setRegisterFirst(regdata);
					 }catch(Exception e)
					 {
						 e.printStackTrace();
					 }
					 // This call sits outside the try, so step 2 opens even if building the holder
					 // threw; in that case the Editpo holder keeps whatever was set before.
					 callEdit2Activity();
				}
			}		
		});
	}
	
	/**
	 * Starts step 2 with a slide-left animation. This activity is not finished, so Back returns to
	 * it.
	 */
	protected void callEdit2Activity() 
	{
		Intent intentRegi2 = new Intent(Edit_Profile.this,EditProfile_step_2Activity.class);
		startActivity(intentRegi2);
								
		overridePendingTransition(R.anim.slide_left_in,R.anim.slide_left_out);
	}
	
public static boolean isEmailValid(String email)
{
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
 * Requires 3 to 5 digits, a hyphen, then 6 to 8 digits. "0123-456789" passes; "12-3456789"
 * (2-digit prefix) and "0123456789" (no hyphen) fail.
 */
public static boolean isLandlineValid(String landline)
{
    boolean isValid = false;

    String expression = "^[0-9]{3,5}(-)[0-9]{6,8}$";
    CharSequence inputStr = landline;

    Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(inputStr);
    if (matcher.matches()) {
       isValid = true;
    }
    return isValid;
 }

/**
 * Requires exactly ten digits, optionally preceded by "+91", "91" or "0", each optionally followed
 * by a hyphen. "1234567890", "+91-1234567890" and "01234567890" pass; a space inside or only nine
 * digits fails.
 */
public static boolean isMobileValid(String mobile)
{
    boolean isValid = false;
   String expression = "^(\\+91-?|91-?|0-?)?[0-9]{10}$";
   CharSequence inputStr = mobile;
    
    Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(inputStr);
    if (matcher.matches()) {
       isValid = true;
    }
    return isValid;
 }
/**
 * Back does not return to the previous screen. It finishes this one and starts Home_Activity in a
 * cleared task, so the back stack is emptied.
 */
@Override
public void onBackPressed() 
{
    finish();
    Intent intent = new Intent(Edit_Profile.this,Home_Activity.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
	overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);	
}
/**
 * Builds a single-choice dialog with three fixed labels; the click handler tells the choices apart
 * by their text, so a label may only be changed together with its comparison.
 */
private void showBrowsOption() {
    final AlertDialog.Builder builderSingle = new AlertDialog.Builder(Edit_Profile.this);
   
    builderSingle.setIcon(R.drawable.ic_launcher);
    builderSingle.setTitle("Select Option");
    
    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Edit_Profile.this,android.R.layout.select_dialog_singlechoice);
    arrayAdapter.add("Camera");
    arrayAdapter.add("Gallery");
    arrayAdapter.add("rotate image");
       
    builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) 
        {
            dialog.dismiss();
        }
    });

    builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() 
    {

        @Override
        public void onClick(DialogInterface dialog, int which) 
        {
            String strName = arrayAdapter.getItem(which);
            if(strName.equals("Camera"))
            {
            	// The capture target is a new MediaStore row titled with the current time, and its
            	// URI is kept in imageUri for onActivityResult.
            	String name = dateToString(new Date(), "yyyy-MM-dd-hh-mm-ss");
            	
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, name+".jpg");
                values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                startActivityForResult(intent, PICK_Camera_IMAGE);
            }
            else if(strName.endsWith("Gallery"))
            {
                try{
                	
                    Intent gintent = new Intent();
                    gintent.setType("image/*");
                    gintent.setAction(Intent.ACTION_GET_CONTENT);
                    // Uses a chooser for any app that returns image content; the picked URI
                    // arrives in onActivityResult under PICK_IMAGE.
                    startActivityForResult(Intent.createChooser(gintent, "Select Picture"), PICK_IMAGE);

                    }catch(Exception e){
                        Log.e(e.getClass().getName(), e.getMessage(), e);
                }

            }
            else if(strName.endsWith("rotate image"))
            {
            	// Rotates the bitmap currently shown, which is already rounded, and rounds the
            	// result again.
            	editbitmap=((BitmapDrawable)browsPhoto.getDrawable()).getBitmap();
            	
            	Matrix matrix = new Matrix();
            	// 270 degrees clockwise equals a quarter turn counter-clockwise, so four taps
            	// bring the image back to its starting orientation.
            	matrix.postRotate(270);
            	if(editbitmap!=null)
				{
            		
					bitmap = Bitmap.createBitmap(editbitmap, 0, 0, editbitmap.getWidth(),editbitmap.getHeight(), matrix, true);
					browsPhoto.setImageBitmap(new Rounder().getRoundedShape(bitmap));
				}
				else
				{
					browsPhoto.setImageBitmap(null);
				}
            }
			
        }
        // The pattern passed in uses hh, a 12-hour field, so morning and evening captures can
        // produce the same name.
        @SuppressLint("SimpleDateFormat")
		public String dateToString(Date date, String format) {
		     SimpleDateFormat df = new SimpleDateFormat(format);
		  
		     return df.format(date);
		    }
    });
    builderSingle.show();
}

/**
 * Works out the image URI for the request code, turns it into a file path, records the file name
 * in fileName for the Next button, and decodes the file into the photo view. Any exception on the
 * way is logged, and the current photo stays.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    Uri selectedImageUri = null;
    String filePath = null;
    
    switch (requestCode) 
     {
    	 
     case PICK_IMAGE:
       if (resultCode == RESULT_OK) 
       {
    	   
        // The gallery delivers the chosen image as the returned intent's data.
        selectedImageUri = data.getData();
       }
    	break;
    	
	   case PICK_Camera_IMAGE:
	       if (resultCode == RESULT_OK) 
	       {
	    	   
	        // The camera wrote into the URI passed as EXTRA_OUTPUT, so that stored URI is used
	        // rather than the returned intent.
	        selectedImageUri = imageUri;
	       } 
	       else if (resultCode == RESULT_CANCELED) 
	        {
	       
	        Toast.makeText(this, "Picture was not taken", Toast.LENGTH_SHORT)
	          .show();
	       } 
	      break;
     }
     
     if (selectedImageUri != null) 
     {
         try 
         {
              // The MediaStore path is preferred; the URI's own path is the fallback, and both
              // give fileName as the last segment, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
              String filemanagerstring = selectedImageUri.getPath();

              String selectedImagePath = getPath(selectedImageUri);

              if (selectedImagePath != null) 
              {
            	  
                   filePath = selectedImagePath;
                   File f = new File(filePath);
                   fileName = f.getName();
                   
              } 
              else if (filemanagerstring != null)
              {
                   filePath = filemanagerstring;
                   File f = new File(filePath);
                   fileName = f.getName();
                   
              } 
              else 
              {
                   Log.e("Bitmap", "Unknown path");
              }

              if (filePath != null) 
              {
                   // With no usable path, bitmap is cleared and the view keeps its old image.
                   decodeFile(filePath);
              } 
              else 
              {
                   bitmap = null;
              }
         } 
         catch (Exception e) 
         {
              Log.e(e.getClass().getName(), e.getMessage(), e);
         }
     }
}
     
/**
 * Looks up the file path stored in the MediaStore DATA column for the URI, or returns null when
 * the query yields no cursor. With an empty cursor, moveToFirst fails and getString throws, and
 * onActivityResult's catch handles that.
 */
public String getPath(Uri uri) 
{
     String[] projection = { MediaStore.Images.Media.DATA };
     Cursor cursor = managedQuery(uri, projection, null, null, null);

     if (cursor != null) 
     {
          int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

          cursor.moveToFirst();
          return cursor.getString(column_index);
     } 
     else 
     {
          return null;
     }
}

/**
 * Reads only the image size first, then decodes with a power-of-two inSampleSize so that both
 * sides fall below 1024. For 3000x2000 the loop halves twice (1500x1000, then 750x500) and decodes
 * with scale 4, while an 800x600 image keeps scale 1. An unreadable file reports -1 for both
 * sizes, so the loop stops at scale 1 and bitmap becomes null.
 */
public void decodeFile(String filePath)
{
    // Decode image size
    BitmapFactory.Options o = new BitmapFactory.Options();
    o.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, o);

    // The new size we want to scale to
    final int REQUIRED_SIZE = 1024;

    // Find the correct scale value. It should be the power of 2.
    int width_tmp = o.outWidth, height_tmp = o.outHeight;
    int scale = 1;
    while (true) 
    {
       if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE)
       {
            break;
       }
       width_tmp /= 2;
       height_tmp /= 2;
       scale *= 2;
    }

    // Decode with inSampleSize
    BitmapFactory.Options o2 = new BitmapFactory.Options();
    o2.inSampleSize = scale;
    bitmap = BitmapFactory.decodeFile(filePath, o2);
    
    browsPhoto.setImageBitmap(new Rounder().getRoundedShape(bitmap));

    
}

  /**
   * Stores today's date in the fields that seed the picker and shows it month first without zero
   * padding. Calendar months start at 0, so month index 2 and day 5 show as "3-5-" followed by the
   * year.
   */
  private void setCurrentDateOnView() 
  {
		final Calendar c = Calendar.getInstance();
		year  = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day   = c.get(Calendar.DAY_OF_MONTH);

	tvDisplayDate.setText(new StringBuilder()
			.append(month + 1).append("-").append(day).append("-")
			.append(year));
	}
	
	/**
	 * Keeps the picked date in year, month and day and shows it in the same unpadded
	 * month-day-year form as setCurrentDateOnView.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener
		= new DatePickerDialog.OnDateSetListener() {
	
	public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay)
	{
		year = selectedYear;
		month = selectedMonth;
		day = selectedDay; 	 
		tvDisplayDate.setText(new StringBuilder()
			.append(month + 1).append("-").append(day).append("-")
			.append(year));
	 }
	};

	/**
	 * Returns the date picker for DATE_DIALOG_ID and null for any other id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
			switch (id) 
			{
				case DATE_DIALOG_ID:
					
				return new DatePickerDialog(this, datePickerListener, year, month,day);
			}
			return null;
	}
	
	/**
	 * Background Async Task to download the profile image
	 * */
	
	
public class LoadImage extends AsyncTask<String, String, Bitmap>
 {
	
  @Override
  protected void onPreExecute() 
  {
      super.onPreExecute();
  }
  
  /**
   * Decodes the image straight from the URL's content stream. On failure the exception is printed
   * and the shared bitmapasync value is returned unchanged.
   */
  @Override
  protected Bitmap doInBackground(String... args)
  {
      try 
      {
    	  bitmapasync = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());
     } 
    catch (Exception e) 
    {  
        e.printStackTrace();
    }
      return bitmapasync;
   }

   @Override
   protected void onPostExecute(Bitmap image)
   {
	       // Only a successfully decoded image replaces the photo, after rounding.
	       if(image != null)
	       {
		    	  Bitmap profilepic = new Rounder().getRoundedShape(image);
					browsPhoto.setImageBitmap(profilepic);
		      }
   }
  }


/**
 * Fetches the member record in the background and, on the UI thread, fills the form and the
 * Editprofilevo holders and inserts the record into the cache if it is not there.
 */
private class GetUserDetailsAsyncTask extends AsyncTask<String, String, Boolean>
{
	InputStream is = null;
	String str="";
	@Override
	protected void onPreExecute() 
	{
		// Hides the form and shows an animated page from the app assets on a transparent,
		// software-rendered WebView while the request runs.
		loader_edit.setVisibility(View.VISIBLE);
		layout_edit.setVisibility(View.GONE);
		loader_edit.setBackgroundColor(Color.TRANSPARENT);
		loader_edit.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		loader_edit.loadUrl("file:///android_asset/gifview.html");
	}

	@Override
	protected Boolean doInBackground(String... param) 
	{
		// Posts a single form field, id, set to user_id.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost("https://portal.example/web_services/edit_member_from_app");

		try 
		{
			ArrayList<NameValuePair> namevaluepair = new ArrayList<>();
			namevaluepair.add(new BasicNameValuePair("id",user_id));
			
			httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
			HttpResponse response = httpClient.execute(httppost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
		}
		catch (Exception e)
		{
			Log.e("log_tag", "Error in http connection " + e.toString());
		}
		try
		{
			// Reads the whole reply line by line into str. If the connection failed, is is still
			// null, so reading throws and str stays empty.
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			
			while ((line = br.readLine()) != null) 
			{
				sb.append(line + "\n");
			}
			
			is.close();
			str= sb.toString();
		}
		catch (Exception e)
		{
			Log.e("log_tag", "Error converting result " + e.toString());
		}

		// Always reports success; the real outcome is whether str parses in onPostExecute.
		return true;
	}
	protected void onPostExecute(Boolean result) 
	{
		loader_edit.setVisibility(View.GONE);
		layout_edit.setVisibility(View.VISIBLE);
		
		try
		{
			// An empty or malformed reply throws JSONException here, so the form is shown unfilled
			// and nothing is cached.
			JSONObject jObject_Org = new JSONObject(str);
			JSONArray memberArray = jObject_Org.getJSONArray("member_info");
			int i;
			for (i=0;i<memberArray.length(); i++)
			{
				Editp3 editp3 = null;
				JSONObject jobj = memberArray.getJSONObject(i);
				// Kept so the Next button can send the server picture name when no new image was
				// picked.
				picname=jobj.getString("photo");
				if(!jobj.getString("photo").equals("")){
				System.out.println(jobj.getString("photo"));
				// Shows the photo asynchronously; the same image is downloaded again below if the
				// record still has to be cached.
				new LoadImage().execute("http://portal.example/"+jobj.getString("photo"));
				}
				String str1=jobj.getString("salutation");
				for(int pos = 0; pos < spinsalutation.getCount(); pos++) 
                {
		          String str = spinsalutation.getItemAtPosition(pos).toString();
		          
		          
		          	if(str.equals(str1)) 
		          	{
		        	  spinsalutation.setSelection(pos);
		        	 
		          	}
		          	
               }
				// "0" from the server means an empty value, as in the offline path.
				if(jobj.getString("first_name").equals("0")){
					FName.setText("");
				}else{
					FName.setText(jobj.getString("first_name"));
				}
				if(jobj.getString("middle_name").equals("0")){
					MName.setText("");
				}else{
					MName.setText(jobj.getString("middle_name"));
				}
				if(jobj.getString("last_name").equals("0")){
					LName.setText("");
				}else{
					LName.setText(jobj.getString("last_name"));
				}
				// Previous password, used when the password field is left empty
				passwordfromserver = jobj.getString("password");
				
				if(jobj.getString("mobile1").equals("0")){
					Mobileno1.setText("");
				}else{
					Mobileno1.setText(jobj.getString("mobile1"));
				}
				if(jobj.getString("mobile2").equals("0")){
					Mobileno2.setText("");
				}else{
					Mobileno2.setText(jobj.getString("mobile2"));
				}
				if(jobj.getString("email").equals("0")){
					EmailId.setText("");
				}else{
					EmailId.setText(jobj.getString("email"));
				}
				if(jobj.getString("landline1").equals("0")){
					Landline1.setText("");
				}else{
					Landline1.setText(jobj.getString("landline1"));
				}
				if(jobj.getString("landline2").equals("0")){
					Landline2.setText("");
				}else{
					Landline2.setText(jobj.getString("landline2"));
				}
				if(jobj.getString("office_landline").equals("0")){
					OfficeLandline.setText("");
				}else{
					OfficeLandline.setText(jobj.getString("office_landline"));
				}
				if(jobj.getString("facebook_id").equals("0")){
					FaceBookId.setText("");
				}else{
					FaceBookId.setText(jobj.getString("facebook_id"));
				}
				if(jobj.getString("twitter_id").equals("0")){
					TwitterId.setText("");
				}else{
					TwitterId.setText(jobj.getString("twitter_id"));
				}
				if(jobj.getString("google_id").equals("0")){
					GoogleId.setText("");
				}else{
					GoogleId.setText(jobj.getString("google_id"));
				}
				if(jobj.getString("res_address1").equals("0")){
					Resadd1.setText("");
				}else{
					Resadd1.setText(jobj.getString("res_address1"));
				}
				if(jobj.getString("res_address2").equals("0")){
					Resadd2.setText("");
				}else{
					Resadd2.setText(jobj.getString("res_address2"));
				}
				if(jobj.getString("res_address3").equals("0")){
					Resadd3.setText("");
				}else{
					Resadd3.setText(jobj.getString("res_address3"));
				}
				// Replaces today's date with the server's text as it is.
				tvDisplayDate.setText(jobj.getString("date_of_birth"));
				
				// Any missing key makes getString throw, which ends the whole member loop at the
				// outer catch with the form only partly filled.
				city=jobj.getString("res_city");
				pincode=jobj.getString("res_pincode");
				state=jobj.getString("res_state");
				country=jobj.getString("res_country");
				mailingadd1=jobj.getString("mailing_address1");
				mailingadd2=jobj.getString("mailing_address2");
				mailingadd3=jobj.getString("mailing_address3");
				mailingcity=jobj.getString("mailing_city");
				mailingpincode=jobj.getString("mailing_pincode");
				mailingstate=jobj.getString("mailing_state");
				jobtitle=jobj.getString("job_title");
				companyname=jobj.getString("company_name");
				membtype=jobj.getString("membership_type");
				maritalstatus=jobj.getString("marital_status");
				gender=jobj.getString("gender");
				occupation=jobj.getString("occupation");
				modcomm=jobj.getString("preffered_mode_of_communication");
				langcomm=jobj.getString("preffered_language_for_communication");
				mothertongue=jobj.getString("mother_tongue");
				nationality=jobj.getString("nationality");
				
				try
				{
			
				// Filled from the values just read, in the same shape the offline path uses.
				Editp editp = new Editp();
				editp.setCity1(city);
				editp.setState1(state);
				editp.setCountry1(country);
				editp.setMailingcity(mailingcity);
				editp.setMailingstate(mailingstate);
				editp.setPincode(pincode);		
				editp.setMailingadd1(mailingadd1);
				editp.setMailingadd2(mailingadd2);
				editp.setMailing3(mailingadd3);
				editp.setMailingpincode(mailingpincode);
				
				editp.setCompanyname(companyname);
				editp.setNationality(nationality);
		    	
		    	editp.setJobtitle(jobtitle);
		    	editp.setMembertype(membtype);
		    	editp.setMaritalstatus(maritalstatus);
		    	editp.setGender(gender);
		    	editp.setOccupation(occupation);
		    	editp.setModecomm(modcomm);
		    	editp.setLangcomm(langcomm);
		    	editp.setMothertongue(mothertongue);
		    	
		    	Editprofilevo.getInstance().setRegister(editp);
				}catch(Exception e)
				{}
				
				family_size=jobj.getString("family_size");
				family_type=jobj.getString("family_type");
				vip=jobj.getString("vip");
				vip_reason=jobj.getString("vip_reason");
				qualification=jobj.getString("qualification");
				no_of_four_wheelers=jobj.getString("no_of_four_wheelers");
				number_of_children=jobj.getString("number_of_children");
				anugraha=jobj.getString("anugraha");
				associated_jvm_branch_id=jobj.getString("associated_jvm_branch_id");
				courses_attended=jobj.getString("courses_attended");
				ecs=jobj.getString("ecs");
				photo=jobj.getString("photo");
				status=jobj.getString("status");
				newsletters=jobj.getString("news_letters");		
				
				try
				{
				// Family and membership values go into the third holder.
				editp3 = new Editp3();
				
				editp3.setFamily_size(family_size);
				editp3.setFamily_type(family_type);
				editp3.setVip(vip);
				editp3.setVip_reason(vip_reason);
				editp3.setQualification(qualification);
				editp3.setNo_of_four_wheelers(no_of_four_wheelers);
				editp3.setNumber_of_children(number_of_children);
				editp3.setAnugraha(anugraha);
				editp3.setAssociated_jvm_branch_id(associated_jvm_branch_id);
				editp3.setCourses_attended(courses_attended);
				editp3.setEcs(ecs);
				editp3.setStatus(status);
				editp3.setNewsletters(newsletters);
				
				Editprofilevo.getInstance().setRegister3(editp3);	
				}catch(Exception e){}
				db.getWritableDatabase();
				
				 // Inserts only when checkedit reports no cached record for user_id, so an
				 // existing cache row is not refreshed by a later online load.
				 if(db.checkedit(user_id) ==false)	
				  {	
					 try 
					 {
						// get() waits for the download on the UI thread, so the screen stays
						// blocked until the image arrives or the download fails.
						Bitmap bmp = new LoadImage().execute("http://portal.example/"+jobj.getString("photo")).get();
						ByteArrayOutputStream imageoutstream = new ByteArrayOutputStream();
						if(bmp!=null)
						{
							bmp.compress(Bitmap.CompressFormat.JPEG, 90, imageoutstream);
						}
						 
							 // Without a downloaded image the stream is empty, so a zero-length
							 // byte array is cached as the photo.
							 byte[] imagearray = imageoutstream.toByteArray();
					 
					 System.out.println(jobj.getString("id")+
					 jobj.getString("salutation")+
					 imagearray+
					 jobj.getString("first_name")+
					 jobj.getString("middle_name")+
					 jobj.getString("last_name")+
					 jobj.getString("username")+
					 jobj.getString("mobile1")+
					 jobj.getString("mobile2")+
					 jobj.getString("email")+
					 jobj.getString("landline1")+
					 jobj.getString("landline2")+
					 jobj.getString("date_of_birth")+
					 jobj.getString("office_landline")+
					 jobj.getString("twitter_id")+
					 jobj.getString("google_id")+
					 jobj.getString("facebook_id")+
					 jobj.getString("res_address1")+
					 jobj.getString("res_address2")+
					 jobj.getString("res_address3")+
					 city+
					 state+
					 country+
					 mailingcity+
					 mailingstate+
					 pincode+		
					 mailingadd1+
					 mailingadd2+
					 mailingadd3+
					 mailingpincode+
					 companyname+
				 	 nationality+
                   	 jobtitle+
					 membtype+
					 maritalstatus+
					 gender+
					 occupation+
					 modcomm+
					 langcomm+
					 mothertongue+
					 family_size+
					 family_type+
					 qualification+
					 no_of_four_wheelers+
					 number_of_children+
					 ecs+
					 vip+
					 vip_reason+
					 anugraha+
					 newsletters+
					 associated_jvm_branch_id+
					 courses_attended);
				
					// The argument order must match editinsert's parameter list; the image bytes
					// go last, and the password is the raw server value.
					db.editinsert(jobj.getString("id"),
						 jobj.getString("salutation"),
						 jobj.getString("first_name"),
						 jobj.getString("middle_name"),
						 jobj.getString("last_name"),
						 jobj.getString("password"),
						 jobj.getString("mobile1"),
						 jobj.getString("mobile2"),
						 jobj.getString("email"),
						 jobj.getString("landline1"),
						 jobj.getString("landline2"),
						 jobj.getString("date_of_birth"),
						 jobj.getString("office_landline"),
						 jobj.getString("twitter_id"),
						 jobj.getString("google_id"),
						 jobj.getString("facebook_id"),
						 jobj.getString("res_address1"),
						 jobj.getString("res_address2"),
						 jobj.getString("res_address3"),
						 city,
						 state,
						 country,
						 mailingcity,
						 mailingstate,
						 pincode,		
						 mailingadd1,
						 mailingadd2,
						 mailingadd3,
						 mailingpincode,
						 companyname,
						 nationality,
				    	 jobtitle,
						 membtype,
						 maritalstatus,
						 gender,
						 occupation,
						 modcomm,
						 langcomm,
						 mothertongue,
						 family_size,
						 family_type,
						 qualification,
						 no_of_four_wheelers,
						 number_of_children,
						 ecs,
						 vip,
						 vip_reason,
						 anugraha,
						 newsletters,
						 associated_jvm_branch_id,
						 courses_attended,
				         imagearray);
					
					// The database is closed only on this insert branch.
					db.close();
				   } 
					 catch (InterruptedException e) 
				   {
					e.printStackTrace();
				   } 
				   catch (ExecutionException e) 
				   {
					e.printStackTrace();
				   }
				}	
			  }
			  } 
		catch (JSONException e)
		{
			// Any parse or key error ends the loop; members already handled keep their effects.
			e.printStackTrace();
		}
		
	}
}

/**
 * Triggered by the logout action registered in onCreate; it opens the login screen and finishes
 * this activity.
 */
final BroadcastReceiver mReceiver = new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent in = new Intent(getApplicationContext(), Login_Activity.class);
		startActivity(in);
		finish();

	}
};

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.main, menu);
	return true;
}


/**
 * Every navigation item starts its screen with NEW_TASK and CLEAR_TASK and finishes this one, so
 * the back stack is emptied. The profile item restarts this activity, which reloads the data.
 */
public boolean onOptionsItemSelected(MenuItem item) {
	// Handle item selection
	switch (item.getItemId()) {

	case R.id.action_social:
		
		Intent intent1 = new Intent(Edit_Profile.this, Social_Activity.class);
		intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent1);
		overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
		finish();
		return true;
		
		
     case R.id.action_profile:
		
		Intent intent = new Intent(Edit_Profile.this, Edit_Profile.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
		finish();
		return true;
		

	case R.id.action_courses:

		Intent i = new Intent(Edit_Profile.this, Courses_Main_Activity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
		finish();
		return true;
	case R.id.action_soochi:
           	Intent inten = new Intent(Edit_Profile.this, Soochi_Activity.class);
		inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(inten);
		overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
		finish();
		return true;

	case R.id.action_events:
             	Intent in = new Intent(Edit_Profile.this, Events_list.class);
		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(in);
		overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
		finish();
		return true;

	case R.id.action_aboutus:
             	Intent intena1 = new Intent(Edit_Profile.this, AboutUs.class);
		intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intena1);
		overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
		finish();
		return true;


	case R.id.action_logout:

             	// Asks for confirmation first; nothing changes unless the user chooses Yes.
             	logout();
		return true;
		
	// The home button behaves like onBackPressed.
	case android.R.id.home:

        	 finish();
            	Intent intenth = new Intent(Edit_Profile.this,
                             Home_Activity.class);
           	intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
    	startActivity(intenth);
    	overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);

		return true;
		
	default:
		return super.onOptionsItemSelected(item);
	}
}

/**
 * Confirms logout. On Yes, if the login row was remembered and marked logged in, update_Login is
 * called with the stored id before the login screen opens; in the other cases the login screen
 * opens directly.
 */
public void logout()
{
	AlertDialog.Builder confirm = new AlertDialog.Builder(Edit_Profile.this);
				confirm.setTitle("Logout");
				confirm.setMessage("Do you want to Logout?");
				confirm.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface dialog, int which) 
		{
			dialog.dismiss();
			// logout is null when onCreate found no login row, so there is no row to update.
			if(logout==null)
            {
    			Intent in = new Intent(Edit_Profile.this,Login_Activity.class);
    			startActivity(in);
    			finish();
            }
				else if(is_remember.equalsIgnoreCase("isremember") && logout.equalsIgnoreCase("islogin"))          
				      {
					
          	// Applies update_Login to the stored login row; the row is read back only for the
          	// printed message.
          	db.update_Login(id);
          	
          	UserData u=db.get_user_data();
      		
  			String logoutvalue=u.getLogout();
  			
  			System.out.println("after updateeeeee"+logoutvalue);
  			
  				Intent in = new Intent(Edit_Profile.this,Login_Activity.class);
          	startActivity(in);
          	
          	db.close();
          	
          	finish();
          	}
				      
				      else
				      {
				    	  Intent in = new Intent(Edit_Profile.this,Login_Activity.class);
				    	  startActivity(in);
				    	  finish();
				    	  
				      }
		}
	});
				
				confirm.setNegativeButton("No",new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				});

				confirm.show();
}
@Override
protected void onDestroy() {
	super.onDestroy();
	// Must match the registerReceiver call in onCreate; unregistering a receiver that was never
	// registered throws.
	unregisterReceiver(mReceiver);
}
/**
 * Matches 8 to 15 characters with no whitespace, at least one digit and at least one letter;
 * because of CASE_INSENSITIVE, [a-z] accepts upper case too. "abcdefg1" and "ABCDEFG1" pass, while
 * "abcdefgh" (no digit) and "abcd efg1" (space) fail.
 */
public static boolean isValidpassword(String password) {
	boolean isValid = false;
	String expression = "^(?=.*[0-9])(?=.*[a-z])(?=\\S+$).{8,15}$"; 
	CharSequence inputStr = password;
	Pattern pattern = Pattern.compile(expression,
			Pattern.CASE_INSENSITIVE);
	Matcher matcher = pattern.matcher(inputStr);
	if (matcher.matches()) {
		isValid = true;
	}
	return isValid;
}

}
