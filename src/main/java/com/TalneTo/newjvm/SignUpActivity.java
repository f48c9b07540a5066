/*
 * Collects a new member's email, password, first and last name, gender and mobile number, checks
 * them on the device, and registers the member with a remote web service. The email, mobile,
 * password and confirm fields are checked when their focus changes, and a valid email is also sent
 * to a uniqueness check by CheckUserName when a connection is present. Pressing the next button
 * runs validateEditTexts, disables the button and starts check_emailunique_onclick, which starts
 * RegisterUser only when the reply's success value is "true". RegisterUser posts the form and
 * opens Registration_Result on success. A logout broadcast received while the screen exists sends
 * the user to Login_Activity.
 */
package com.TalneTo.newjvm;

import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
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
import org.json.JSONObject;

/**
 * Keeps the form views as fields so the focus listeners, validateEditTexts and the three AsyncTask
 * inner classes all read the same widgets; the tasks read the form text directly rather than
 * taking it as parameters.
 */
public class SignUpActivity extends Activity 
{  	
	/**
	 * Loading indicator. RegisterUser shows it and hides layout_registration while the request
	 * runs, then swaps them back in onPostExecute.
	 */
	WebView loader_registration;	
	 TableLayout layout_registration;	
	 
	 /**
	  * Disabled when a submission starts and re-enabled by the failure branches of
	  * check_emailunique_onclick and RegisterUser, so one submission runs at a time.
	  */
	 Button BtnNext;
    private EditText editTxtUsername; 
    private EditText editTextConfiPass,editTextPass;
    String User_id;
    CheckBox checkshowpassword1,checkshowpassword2;
 	/**
 	 * Set by RegisterUser.onPostExecute from the "success" key of the registration reply.
 	 */
 	String success;
    private TextView pass, confpass;
    /**
     * Text put into the passHint1 view while the password field has focus.
     */
    private String passHint = "Password must contain:\n"+"Minimun 8 letters\n"+"Maximum 15 letters\n"+"Atleast One Small alphabet\n"+"Atleat One Digit";
	Button signUp;
	/**
	 * Queried before either network path starts: the email focus listener skips its check when
	 * offline, and the next button shows a dialog instead.
	 */
	ConnectionDetector cd;
	ProgressBar progressBar;
	Spinner spinGender;
	EditText custNamefirst,lastname,editMobile;
	
	SharedPreferences.Editor toEdit;
	ProgressBar loadProgress;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.activity_registration);
	
		// Hint view that the password focus listener makes visible while that field has focus and
		// hides when focus leaves.
		pass = (TextView) findViewById(R.id.passHint1);
		getActionBar().setTitle("REGISTRATION");
		loader_registration = (WebView)findViewById(R.id.loader_registration);		
		  layout_registration = (TableLayout)findViewById(R.id.layout_registration);
		  
		  // Accepts letters only
		  InputFilter ipfilter = new InputFilter() {

				// Rejects the whole inserted chunk if any character in it is not a letter:
				// returning "" replaces the input with nothing, while returning null keeps it as
				// typed. For example, pasting "Ann2" inserts nothing and "Ann" goes in. Spaces and
				// hyphens are rejected too, so a two-word name cannot be entered.
				@Override
				public CharSequence filter(CharSequence source, int start,
						int end, android.text.Spanned dest, int dstart, int dend) {

					for (int i = start; i < end; i++) {
						if (!Character.isLetter(source.charAt(i))) {
							return "";
						}
					}
					return null;
				}
			};
			
		 
        // On API levels above Gingerbread, sets a thread policy that permits every operation, so
        // StrictMode applies no penalties to this thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
        {
          StrictMode.ThreadPolicy policy =
             new StrictMode.ThreadPolicy.Builder().permitAll().build();
           StrictMode.setThreadPolicy(policy);
        }
        // This resource-backed adapter is set on the gender spinner first. The
        // CustomSpinnerAdapter set afterwards replaces it, so the three-entry list built below is
        // what the spinner shows.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.classification_array1, R.layout.spinner_layout);

            	adapter.setDropDownViewResource(R.layout.spinner_layout);
	
	
    	BtnNext = (Button)findViewById(R.id.btnNext);
    	editTxtUsername = (EditText)findViewById(R.id.editTxtUsername);   
    	lastname = (EditText)findViewById(R.id.lastname); 
    	// The same letters-only filter is applied to both name fields.
    	lastname.setFilters(new InputFilter[] {ipfilter} );
        editTextPass = (EditText)findViewById(R.id.editTextPass);
        editTextConfiPass = (EditText)findViewById(R.id.editTextConfiPass);
        //Spinner for Gender
        spinGender = (Spinner) findViewById(R.id.gender); 
        spinGender.setAdapter(adapter);	
           
        custNamefirst = (EditText)findViewById(R.id.name);
    	custNamefirst.setFilters(new InputFilter[] {ipfilter} );
    	editMobile = (EditText)findViewById(R.id.mobile);
    	
        checkshowpassword1 = (CheckBox) findViewById(R.id.checkshowpassword1);    
        checkshowpassword2 = (CheckBox) findViewById(R.id.checkshowpassword2);  
      
       cd = new ConnectionDetector(getApplicationContext());
       
       // Index 0 is a prompt entry. RegisterUser sends getSelectedItem().toString(), which is
       // whichever of these three strings is selected.
       ArrayList<String> valuesNames = new ArrayList<String>();     
       valuesNames.add("Select Gender");
       valuesNames.add("Male");
       valuesNames.add("Female");
     
       CustomSpinnerAdapter spinadapter = new CustomSpinnerAdapter(getApplicationContext(), R.layout.custom_spinner_item, valuesNames);
       spinGender.setAdapter(spinadapter);
        
        // mReceiver is registered here and unregistered in onDestroy; the two calls must stay
        // paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.package.ACTION_LOGOUT");
       
        registerReceiver(mReceiver, filter); 
      
      
        // Runs on both gaining and losing focus, because hasFocus is not read. A non-empty address
        // that passes isEmailValid clears the error and, only when online, starts CheckUserName. A
        // malformed address gets an error, and an empty field is left alone.
        editTxtUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() 
        {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				{   
					if(editTxtUsername.getText().toString().length() > 0)
					{
				    	   String email =	editTxtUsername.getText().toString();
				    	   boolean flag = isEmailValid(email);
				    	   if (flag==true)
				    	   {
				    		   editTxtUsername.setError(null);
				    		   if (cd.isConnectingToInternet())
								{			    		
				    			   new CheckUserName().execute();	
								}
				    		  
				    	   }
				    	   else
				    	   {
				    		   editTxtUsername.setError("Please enter valid Email id");
				    	   }
				     }
					
				}
				
			}
		});
        // Same pattern as the email listener, but the check is local only: isMobileValid decides
        // whether the error is set or cleared.
        editMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() 
        {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				{   
					if(editMobile.getText().toString().length() > 0)
					{
				    	   String mobile =	editMobile.getText().toString();
				    	   boolean flag = isMobileValid(mobile);
				    	   if (flag==true)
				    	   {
				    		   editMobile.setError(null);
				    		   
				    	   }
				    	   else
				    	   {
				    		   editMobile.setError("Please enter valid mobile number");
				    	   }
				     }
					
				}
				
			}
		});
      // The hint is shown only while the field is focused. The length and pattern checks run on
      // every focus change once the field is non-empty.
      editTextPass.setOnFocusChangeListener(new View.OnFocusChangeListener() 
      {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
					if(hasFocus) 
					{
						
						pass.setVisibility(View.VISIBLE);
						pass.setText(passHint);
					} 
					else 
					{
						
							pass.setVisibility(View.GONE);
							
						
					}
				
					if(editTextPass.getText().toString().length() > 0)
				{
					// Length is checked before the pattern. For example, "abc" gets the length
					// error, while "abcdefg1" (8 characters, a digit, lowercase, no whitespace)
					// passes isValidpassword and clears the error.
					if(editTextPass.getText().toString().length() > 7 && editTextPass.getText().toString().length() <= 15)
					{
				    	   String password =	editTextPass.getText().toString();
				    	   boolean flag = isValidpassword(password);
				    	   if (flag==true)
				    	   {
				    		   editTextPass.setError(null);
				    		   
				    	   }
				    	   else
				    	   {
				    		   editTextPass.setError("Password must contain atleast one number, lowercase, uppercase letters, and special character");
				    	   }
				    }
				    else
				    {
				    	editTextPass.setError("password must contain characters between 8 to 15");
				    }
				}
					
			}
		});
     
     // Compares against the password field's current text, so editing the password afterwards does
     // not update this error until the confirm field changes focus again.
     editTextConfiPass.setOnFocusChangeListener(new View.OnFocusChangeListener() 
     {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				
				if(editTextConfiPass.getText().toString().length() > 0)
				{
					if(! editTextPass.getText().toString().equals(editTextConfiPass.getText().toString()))
					{
						editTextConfiPass.setError("Password doesnt match");
					}
					else
					{
						editTextConfiPass.setError(null);
					}
				}
				
			}
		});
		
        
        // Checked shows the password as plain text through HideReturnsTransformationMethod.
        // Unchecked restores the masked PasswordTransformationMethod.
        checkshowpassword1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
        {
        	@Override
        	public void onCheckedChanged(CompoundButton buttonView,
        	  boolean isChecked) {

        	 
        	    if (!isChecked) 
        	    {
        	      editTextPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        	    } 
        	    else {
        	    	editTextPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        	    }

        	   }
        });
       
        // Same toggle as the first checkbox, applied to the confirm field.
        checkshowpassword2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
        {
        	@Override
        	public void onCheckedChanged(CompoundButton buttonView,
        	  boolean isChecked) {

        	   
        	    if (!isChecked) 
        	    {
        	      editTextConfiPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        	    } 
        	    else {
        	    	editTextConfiPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        	    }
        	  }
        	});
  
        // Nothing is sent unless validateEditTexts passes. When offline, only the dialog is shown
        // and the button stays enabled.
        BtnNext.setOnClickListener(new View.OnClickListener() 
        {		
    		@Override
            public void onClick(View v) 
    		{
    			 if(validateEditTexts())
    			 
    	           { 
    	        	   if(cd.isConnectingToInternet())
    	        	   {
	    				   			    				
	    				// Disabled before the task starts so a second tap cannot start another
	    				// check. The task's failure branches re-enable the button.
	    				v.setEnabled(false);	
	    				new check_emailunique_onclick().execute();
	    				
    	        	   }
    	        	   else
    	        	   {
    	        		   AlertDialog.Builder alertDialog = new AlertDialog.Builder(
    	        					SignUpActivity.this);
    	        			alertDialog.setIcon(R.drawable.internet);
    	        			alertDialog.setTitle("No working internet connection.");
    	        			alertDialog.setMessage("Turn on the mobile data and try again.");
    	        			alertDialog.setNeutralButton(
    	        					"OK",
    	        					new DialogInterface.OnClickListener() 
    	        					{         
    	        						@Override
    	        						public void onClick(DialogInterface dialog, int which) 
    	        						{
    	        							dialog.cancel();
    	        						}
    	        					});
    	        			alertDialog.show();
    	        		   
    	        	   }
                   }
    				 
    				}
    			});
       
	} 
	

	/**
	 * Finishes this screen and starts Login_Activity with NEW_TASK and CLEAR_TASK, which clears
	 * the task's existing activities so the login screen becomes the only one; the slide animation
	 * then plays.
	 */
	@Override
	public void onBackPressed() 
	{
		finish();
		Intent intent = new Intent(SignUpActivity.this,
				Login_Activity.class);
		
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		
     }
	  
	/**
	 * The else-if chain stops at the first failing check, so each press marks at most one field.
	 * The order is: email presence and format, password presence, confirm presence, password
	 * strength and length, confirm length, match, names, then mobile. The method returns true only
	 * when every branch is skipped. Gender is not checked.
	 */
	private boolean validateEditTexts() 
	{
		boolean isOk = true;
	
		// Uses Constants.isValidEmail here, while the focus listener uses isEmailValid, so the two
		// paths can judge an address differently.
		if(editTxtUsername.getText().toString().equals(""))
		{
			editTxtUsername.setError("Enter emailid");
			isOk=false;
		}
		else if(!Constants.isValidEmail(editTxtUsername.getText().toString()))
		{
			editTxtUsername.setError("Please enter valid email address");
			isOk = false;	
		}
		else if(editTextPass.getText().toString().equals(""))
		{
			editTextPass.setError("Enter Password");
			isOk=false;
		}
		
		else if(editTextConfiPass.getText().toString().equals(""))
		{
			editTextConfiPass.setError("Enter Confirm password");
			isOk = false;
		}
		else if(!editTextPass.getText().toString()
				.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=]).{8,15}$"))
		{
			// Reached when the password lacks a digit, a lowercase letter, an uppercase letter or
			// one of @#$%^&+=, or when it is not 8 to 15 characters long. For example, "Abcdefg1"
			// fails for lack of a special character, and "Abcdef1@" passes.
			editTextPass.setError("Password must contain atleast one number, lowercase, uppercase letters, and special character");
			isOk = false;
		}
		else if(editTextPass.getText().toString().length() < 8)
		{
			editTextPass.setError("Must be more than 8 character");
			isOk = false;
		}
		else if(editTextConfiPass.getText().toString().length() < 8)
		{
			editTextConfiPass.setError("Must be more than 8 character");
			isOk = false;
		}
		
		else if(!editTextPass.getText().toString().equals(editTextConfiPass.getText().toString()))
		{
			editTextConfiPass.setError("Password doesnt match");
			isOk = false;
		}
		
		else if(custNamefirst.getText().toString().equals(""))
		{
			custNamefirst.setError("Please enter name");
			isOk = false;
		}
		else if(lastname.getText().toString().equals(""))
		{
			lastname.setError("Please enter last name");
			isOk = false;
		}
		
		else if(editMobile.getText().toString().equals(""))
		{
			editMobile.setError("Please enter contact number");
			isOk = false;
			
		}
		else if(!editMobile.getText().toString().matches("^(\\+91-?|91-?|0-?)?[0-9]{10}$"))
		{
			// The pattern accepts exactly ten digits after an optional +91, 91 or 0 prefix, each
			// of which may be followed by a hyphen. For example, "+91-9876543210" and
			// "09876543210" pass, and "98765" fails.
			editMobile.setError("Please enter mobile number as +91.");
			isOk = false;
		}
		
		return isOk;
	}
	
	/**
	 * Shows a one-button dialog with the fail icon; the button only closes it. Both email-check
	 * tasks use this dialog to report rejection and errors.
	 */
	protected void displayErrorAlert(String title, String message) 
	{
				AlertDialog.Builder confirm = new AlertDialog.Builder(SignUpActivity.this);
				confirm.setTitle(title);
				confirm.setIcon(R.drawable.fail);
				confirm.setMessage(message);
				confirm.setNegativeButton(getString(R.string.OK),
						new DialogInterface.OnClickListener() 
						{
							@Override
							public void onClick(DialogInterface dialog,
									int which) 
							{
								dialog.cancel();
								 
							}
						});
				confirm.show();
		
	}

	public static boolean isEmailValid(String email) {
		boolean isValid = false;
		 
		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		CharSequence inputStr = email;
 
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) 
		{
			isValid = true;
		}
		return isValid;
	}
	/**
	 * Uses the same pattern as the mobile branch of validateEditTexts, so a number accepted on
	 * focus change is also accepted on submit.
	 */
	public static boolean isMobileValid(String mobile) {
		boolean isValid = false;
		 
		String expression = "^(\\+91-?|91-?|0-?)?[0-9]{10}$";
		CharSequence inputStr = mobile;
 
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) 
		{
			isValid = true;
		}
		return isValid;
	}
	 /**
	  * Requires only a digit, a lowercase letter, no whitespace and 8 to 15 characters; uppercase
	  * letters and special characters are not required. A password can therefore clear its error
	  * on focus change and still be rejected by validateEditTexts on submit.
	  */
	 public static boolean isValidpassword(String password) 
	   {
		    boolean isValid = false;
		 
		    String expression = "^(?=.*[0-9])(?=.*[a-z])(?=\\S+$).{8,15}$";
		    CharSequence inputStr = password;
		 
		    Pattern pattern = Pattern.compile(expression);
		    Matcher matcher = pattern.matcher(inputStr);
		    if (matcher.matches()) 
		    {
		      isValid = true;
		    }
		    return isValid;
		  }
	
	/**
	 * Posts the form to the registration endpoint and keeps the raw reply body in str. The Boolean
	 * result is always true, so str alone decides the outcome shown in onPostExecute.
	 */
	class RegisterUser extends AsyncTask<String, Integer, Boolean> 
	    {
		    ProgressDialog dialog;
		    String str;		    
		    InputStream is = null;
		    
		    @Override
		    protected void onPreExecute(){
		    	
		    	// Hides the form and shows a transparent WebView that loads a local asset page as
		    	// the busy indicator.
		    	loader_registration.setVisibility(View.VISIBLE);
				layout_registration.setVisibility(View.GONE);
				loader_registration.setBackgroundColor(Color.TRANSPARENT);
			    // Software layering for the WebView used as the busy indicator.
			    loader_registration.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
			    // Make sure you put your gif file in only the assets folder
			    loader_registration.loadUrl("file:///android_asset/gifview.html");
		        
	        }
		    
		    @Override
		    protected Boolean doInBackground(String... params)
		    {
		    	
		    	HttpClient httpClient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost("https://mapp.example/web_services/register_member");
				try 
				{     
					ApplicationVo.getInstance().getRegister();
					ApplicationVo.getInstance().getRegisterFirst();
					
					ArrayList<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();						
					// These keys are the form fields the service receives; gender is the spinner's
					// selected label, including the prompt entry if it is still selected.
					namevaluepair.add(new BasicNameValuePair("email", editTxtUsername.getText().toString()));
					namevaluepair.add(new BasicNameValuePair("password", editTextPass.getText().toString()));
					namevaluepair.add(new BasicNameValuePair("first_name", custNamefirst.getText().toString()));
					namevaluepair.add(new BasicNameValuePair("last_name", lastname.getText().toString()));				
					namevaluepair.add(new BasicNameValuePair("gender", spinGender.getSelectedItem().toString()));	
					namevaluepair.add(new BasicNameValuePair("mobile", editMobile.getText().toString()));
					
					// Encodes the pairs as an application/x-www-form-urlencoded body.
					httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
					
	                 HttpResponse response = httpClient.execute(httppost);
	                 HttpEntity entity = response.getEntity();
	                 is = entity.getContent();
					
				} 
				catch(Exception e)
				{
					Log.e("log_tag","Error in http connection "+ e.toString());
				}
	
				// If the request above threw, is is still null, so this block fails too. The error
				// is logged and str stays null.
				try
				{
					BufferedReader br = new BufferedReader(new  InputStreamReader(is));		        	
		        	StringBuilder sb = new StringBuilder();
					String line = null;
					
					// Each line is re-joined with "\n", so str ends with a newline even if the
					// body did not.
					while((line = br.readLine())!= null)
					{
						sb.append(line+"\n");
					}			
					
					is.close();
					str = sb.toString();
					System.out.println("strrrrrrrrrrrrrrrrrrrrrrr"+str);
				}
				catch(Exception e)
				{
					Log.e("log_tag", "Error converting result "+ e.toString());
				}	
		       
				// Returned regardless of whether the request or the read failed.
				return true;
		    }
		    
		    @Override
		    protected void onPostExecute(Boolean result) 
		    {    
		      super.onPostExecute(result);
		      // The form is restored before parsing, so it is visible again in every outcome.
		      loader_registration.setVisibility(View.GONE);
		      layout_registration.setVisibility(View.VISIBLE);
		      try 
		      {
		    	  JSONObject jobjnew = new JSONObject(str);
		    	  // A missing key or an unparsable or null body throws here, which leads to the
		    	  // Server Down dialog in the catch below.
		    	  success = jobjnew.getString("success");
		    	  System.out.println("111111111111111");
		    	  System.out.println(success);
		    	 
		    	  if(success.equals("true"))
		    	  {  		    		
		    		// Opens the result screen without finishing this one and leaves the next
		    		// button disabled.
		    		Intent in = new Intent(SignUpActivity.this,Registration_Result.class);
		    		startActivity(in);
		    		
	    		  }
	    		  else
	    		  {
	    			  // Re-enabled so the user can retry after the service refuses the
	    			  // registration.
	    			  BtnNext.setEnabled(true);
	    			  AlertDialog.Builder res = new AlertDialog.Builder( SignUpActivity.this );
	    		        res.setTitle("Naamdharak registration");
	    		        res.setMessage("Naamdharak Registration Failed");
	    		        res.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

	    		             @Override
	    		             public void onClick(DialogInterface dialog, int which) {
	    		             dialog.dismiss();

	    		             }
	    		        });
	    		        res.show();
	    		  }	  
		   	}
		      catch(Exception e)
			 {
		    	BtnNext.setEnabled(true);
		    	AlertDialog.Builder res = new AlertDialog.Builder( SignUpActivity.this );
	  	        res.setTitle("Server Down");
	  	        res.setMessage("Naamdharak Registration Failed");
	  	        res.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

	  	             @Override
	  	             public void onClick(DialogInterface dialog, int which) {
	  	             dialog.dismiss();

	  	             }
	  	        });
	  	        res.show();
			 }
		     
		   }	   
	}
	
	 /**
	  * Email uniqueness check started from the email focus listener. It never touches the next
	  * button; it only clears the email field or shows an alert based on the reply.
	  */
	 private class CheckUserName extends AsyncTask<String, String, String> 
	 {
	 	 		
	 	 private String userName;
	 	 private String password;
	 	 ProgressDialog dialog;
	 	 InputStream is = null;
	 	 String str;
	 	 
	 	 @Override
	 	 protected void onPreExecute(){
	 		  }
	 	 @Override
	 	 protected String doInBackground(String... param) {
	 		 HttpClient httpClient = new DefaultHttpClient();
	 			HttpPost httppost = new HttpPost("http://mapp.example/web_services/check_email_unique");
	 			try 
	 			{      
	 				

					ArrayList<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();		

					System.out.println("nameeeeeeeeeeeeee13"+namevaluepair);
	 				namevaluepair.add(new BasicNameValuePair("email",editTxtUsername.getText().toString()));					
					
	 				System.out.println("nameeeeeeeeeeeeee12"+namevaluepair);
					httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
					System.out.println("nameeeeeeeeeeeeee1"+namevaluepair);
		               
	 	               HttpResponse response = httpClient.execute(httppost);
	 	               System.out.println("nameeeeeeeeeeeeee"+namevaluepair);
	 	               HttpEntity entity = response.getEntity();
	 	               is = entity.getContent();
	 			} 
	 			catch(Exception e)
	 			{
	 				Log.e("log_tag","Error in http connection "+ e.toString());
	 			}
	 	
	 			try	
	 			{
	 	        	BufferedReader br = new BufferedReader(new  InputStreamReader(is));		        	
	 	        	StringBuilder sb = new StringBuilder();
	 				String line = null;
	 				
	 				while((line = br.readLine())!= null)
	 				{
	 					sb.append(line+"\n");
	 				}			
	 				
	 				is.close();
	 				str = sb.toString();
	 				System.out.println("?????????????????"+str);
	 			}
	 			catch(Exception e)
	 			{
	 				Log.e("log_tag", "Error converting result "+ e.toString());
	 			}	
	 	       
	 			// May be null when the request or the read failed; onPostExecute then ends in its
	 			// catch branch.
	 			return str;    }
	 			
	 	 @Override 
	 	 protected void onPostExecute(String result)	
	 	 {   
	 		
					try 
					{
						System.out.println("PostExecute Result:" + result);
				    // Parses the same {"success": ...} shape that check_emailunique_onclick
				    // expects.
				    JSONObject jobjnew = new JSONObject(result);					  
					 String success = jobjnew.getString("success");
					  System.out.println("22222222222222");
					  System.out.println(success); 
					  if(!success.equals(""))
				    	  {   
						  
				    		// "false" means the address is already taken: the field is cleared and
				    		// an alert is shown. "true" needs no action, and any other non-empty
				    		// value is also ignored.
				    		if (success.equals("false"))
				    		{
				    			editTxtUsername.setText("");
				    			displayErrorAlert("Email Validation", "Email already in Registered , please select another one ");
				    		}	
				    		else if(success.equals("true"))
				    		{
				    			
				    			
				    		}	    		  
				    	  }
					  else 
		    		  {
		    			 // Reached when the success value is an empty string.
		    			 displayErrorAlert("Email Validation", "Email Validation failed");
		    		  }  	   	  
			  	}
					catch(Exception ex)
					{ 
						ex.printStackTrace();
						// Covers a null or unparsable body and a missing success key.
						displayErrorAlert("Server Down",  "Please try after some time.");
					}	  	  
	 		 
	 	  }
	 } 
		
	 /**
	  * Gate between pressing the next button and registering. It sends the same request as
	  * CheckUserName, and on a "true" reply it chains into RegisterUser. Unlike CheckUserName,
	  * onPostExecute reads the str field rather than its result parameter.
	  */
	 private class check_emailunique_onclick extends AsyncTask<String, String, Boolean> 
	 {
	 	 		
	 	 private String userName;
	 	 private String password;
	 	 ProgressDialog dialog;
	 	 InputStream is = null;
	 	 String str;
	 	 
	 	 @Override
	 	 protected void onPreExecute(){
	 		  }
	 	 @Override
	 	 protected Boolean doInBackground(String... param) {
	 		 HttpClient httpClient = new DefaultHttpClient();
	 			HttpPost httppost = new HttpPost("http://mapp.example/web_services/check_email_unique");
	 			try 
	 			{      
	 				

					ArrayList<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();		

					System.out.println("nameeeeeeeeeeeeee13"+namevaluepair);
	 				namevaluepair.add(new BasicNameValuePair("email",editTxtUsername.getText().toString()));					
					
	 				System.out.println("nameeeeeeeeeeeeee12"+namevaluepair);
					httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
					System.out.println("nameeeeeeeeeeeeee1"+namevaluepair);
		               
	 	               HttpResponse response = httpClient.execute(httppost);
	 	               System.out.println("nameeeeeeeeeeeeee"+namevaluepair);
	 	               HttpEntity entity = response.getEntity();
	 	               is = entity.getContent();
	 			} 
	 			catch(Exception e)
	 			{
	 				Log.e("log_tag","Error in http connection "+ e.toString());
	 			}
	 	
	 			try	
	 			{
	 	        	BufferedReader br = new BufferedReader(new  InputStreamReader(is));		        	
	 	        	StringBuilder sb = new StringBuilder();
	 				String line = null;
	 				
	 				while((line = br.readLine())!= null)
	 				{
	 					sb.append(line+"\n");
	 				}			
	 				
	 				is.close();
	 				str = sb.toString();
	 			}
	 			catch(Exception e)
	 			{
	 				Log.e("log_tag", "Error converting result "+ e.toString());
	 			}	
	 	       
	 			// Always true; the reply, or null on failure, travels to onPostExecute through
	 			// str.
	 			return true;    }
	 			
	 	 @Override 
	 	 protected void onPostExecute(Boolean result)	
	 	 {   
	 		
					try 
					{
				    JSONObject jobjnew = new JSONObject(str);					  
					 String success = jobjnew.getString("success");
					  System.out.println("22222222222222");
					  System.out.println(success); 
					  if(!success.equals(""))
				    	  {   
						  
				    		// The address is taken: the button is re-enabled, the email field is
				    		// emptied and an alert explains why.
				    		if (success.equals("false"))
				    		{
				    			BtnNext.setEnabled(true);
				    			editTxtUsername.setText("");
				    			displayErrorAlert("Email Validation", "Email already in Registered , please select another one ");
				    		}	
				    		else if(success.equals("true"))
				    		{	
				    			
				    			 // Registration starts only here, and the button stays disabled
				    			 // until RegisterUser reports its outcome.
				    			 new RegisterUser().execute();
				    			
				    		}	    		  
				    	  }
					  else 
		    		  {
		    			 // An empty success value also re-enables the button. A non-empty value
		    			 // other than "true" or "false" leaves it disabled.
		    			 BtnNext.setEnabled(true);
		    			 displayErrorAlert("Email Validation", "Email Validation failed");
		    		  }  	   	  
			  	}
					catch(Exception ex)
					{ 
						ex.printStackTrace();
						// Any parse failure, including a null reply when the request failed,
						// re-enables the button before the alert is shown.
						BtnNext.setEnabled(true);
						displayErrorAlert("Server Down",  "Please try after some time.");
					}	  	  
	 		 
	 	  }
	 }
	/**
	 * Registered in onCreate for the logout action, so while this activity exists that broadcast
	 * opens Login_Activity and closes the sign-up form.
	 */
	final BroadcastReceiver mReceiver = new BroadcastReceiver() 
    {
        @Override
        public void onReceive(Context context, Intent intent) 
        {
            Intent in = new Intent(getApplicationContext(), Login_Activity.class);
            startActivity(in);               
            finish();
        } 
    };	
	 @Override
     protected void onDestroy() 
    {
		 super.onDestroy();
	     
	      // Pairs the registration in onCreate. Unregistering a receiver that is not registered
	      // throws IllegalArgumentException, so the two calls must stay one-to-one.
	      unregisterReceiver(mReceiver);
     } 
	 
	 }
