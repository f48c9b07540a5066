/*
 * Runs the third and last screen of a profile edit, which also needs the values from the two
 * earlier screens, held in the Editprofilevo singleton. onCreate fills the text fields and
 * spinners from the stored step-3 values, and fills the branch list from the web service through
 * Getbranches or, offline, from the local database. Confirm runs EditUser, which posts the fields
 * of all three steps as one form. On success it writes the same values to the local database and
 * goes home. branchList links the two tasks: Getbranches or the offline path fills it, and
 * EditUser turns the chosen branch name back into its id.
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
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Deprecation warnings are suppressed for the whole class, which relies on the Apache HTTP client,
 * AsyncTask and ProgressDialog.
 */
@SuppressWarnings("deprecation")
public class EditProfile_step_3Activity  extends Activity {
	
	/**
	 * nochild wraps the number-of-children row and is hidden for some marital statuses;
	 * layout_edit3 is the form, swapped with the loader WebView while EditUser runs.
	 */
	LinearLayout nochild,layout_edit3;

	
	 /**
	  * The four text fields are read as raw text by EditUser, so an empty field is sent and stored
	  * as an empty string, not as "0".
	  */
	 EditText fmlsize ;
	 EditText qualification;
	 EditText fourwheelers;
	 EditText nochildrens;
	    /**
	     * Each of these spinners is backed by a string-array resource, and the displayed string
	     * itself, not its position, is what gets sent and stored.
	     */
	    Spinner fmltype;
	    Spinner vip;
	    Spinner vipreason;
	    Spinner anugraha;
	 
	    /**
	     * Has no resource adapter; its adapter is built at run time from branch names, either in
	     * Getbranches.onPostExecute or on the offline path of onCreate.
	     */
	    Spinner branchSpinner;
	    Spinner ecs;
	    Spinner newsletters;
	   
	
	    MultiSelectionSpinner coursesattended;
 
    TextView hfmlsize,hqualification,hfourwheelers,hnochildrens;
    
   
    Button Confirm;
    Button Previous;
    
    String ar[];
    /**
     * ftypes through newsletterss hold the step-3 values captured in onCreate, used only to
     * preselect the matching spinner entries; branchids holds the stored branch id, which is
     * matched against branchList.
     */
    String ftypes,vips,vipreasons,anugrahas,bid,bname,branchids,coursess,ecss,newsletterss;
	
	/**
	 * Id and name pairs for every known branch. Getbranches appends to this starting list, while
	 * the offline path replaces it with the database list, and EditUser searches it by name to
	 * find the id to send.
	 */
	private ArrayList<Branchvo> branchList = new ArrayList<Branchvo>();
	 /**
	  * Filled only by Getbranches after parsing, so it stays empty if the branch response cannot
	  * be read.
	  */
	 private ArrayList<String> branchNames= new ArrayList<String>();
	 CustomSpinnerAdapter spinadapter;
	int id;
	/**
	 * Read again from the "Login Credentials" preferences under "userId" by both
	 * EditUser.doInBackground and onPostExecute; null when the key is absent.
	 */
	String user_id;
	    
	WebView loader_edit3;
	
	    DatabaseHandler db;
	   
	    ConnectionDetector cd;
		private SharedPreferences.Editor toEdit;
		String image_android;
		/**
		 * Copied from the stored user row when one exists; both stay null otherwise, which
		 * logout() checks before comparing them.
		 */
		String is_remember,logout;
		Bitmap bitmap;
		ProgressBar progressBar;
	    @SuppressLint("NewApi")
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_edit_profile_3);

			getActionBar().setTitle("PROFILE");
			getActionBar().setHomeButtonEnabled(true);
	        // An empty ThreadPolicy builder enables no detections, so nothing done on the main
	        // thread is flagged by StrictMode.
	        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
	            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().build();
	            StrictMode.setThreadPolicy(policy);
	        }
	        db = new DatabaseHandler(getApplicationContext());
	        cd=new ConnectionDetector(getApplicationContext());
	            fmlsize=(EditText)findViewById( R.id.familysize);
	            qualification=(EditText)findViewById( R.id.qualification);
	            fourwheelers=(EditText)findViewById( R.id.nofourwheelers);
	            nochildrens=(EditText)findViewById( R.id.nochilderns);
	            
	            
	    	        ArrayAdapter<CharSequence> spin_fmltype = ArrayAdapter.createFromResource(
	    	        		            this, R.array.classification_array6, R.layout.spinner_layout);
	    	             spin_fmltype.setDropDownViewResource(R.layout.spinner_layout);
	    	        
	    	        ArrayAdapter<CharSequence> spin_vip = ArrayAdapter.createFromResource(
	    	        		            this, R.array.classification_array7, R.layout.spinner_layout);
	    	    	             spin_vip.setDropDownViewResource(R.layout.spinner_layout);
	    	    	        
	    	    	        ArrayAdapter<CharSequence> spin_vipreason = ArrayAdapter.createFromResource(
	    	    	        		            this, R.array.classification_array8, R.layout.spinner_layout);
	    	    	    	             spin_vipreason.setDropDownViewResource(R.layout.spinner_layout);
	    	    	    	        
	    	    	    	        ArrayAdapter<CharSequence> spin_anugraha = ArrayAdapter.createFromResource(
	    	    	    	        		            this, R.array.classification_array9, R.layout.spinner_layout);
	    	    	    	    	             spin_anugraha.setDropDownViewResource(R.layout.spinner_layout);
	    	    	        	        	    
	    	    	        	        	    	ArrayAdapter<CharSequence> spin_ecs = ArrayAdapter.createFromResource(
	  	    	    	        		            this, R.array.classification_array3ecs, R.layout.spinner_layout);
	  	    	    	    	             spin_ecs.setDropDownViewResource(R.layout.spinner_layout);
	  	    	    	        
	    	    	        	        	    	
	    	    	        	        	    	ArrayAdapter<CharSequence> spin_newsletters = ArrayAdapter.createFromResource(
		  	    	    	        		            this, R.array.classification_arraynews, R.layout.spinner_layout);
		  	    	    	    	             spin_newsletters.setDropDownViewResource(R.layout.spinner_layout);
		  	    	    	        
	    	    	
	    	    	        fmltype = (Spinner) findViewById(R.id.familytype);
	    	    	        fmltype.setAdapter(spin_fmltype);
	    	    	        
	    	    	        vip = (Spinner) findViewById(R.id.vip);
	    	    	        vip.setAdapter(spin_vip);
	    	    	        
	    	    	        vipreason = (Spinner) findViewById(R.id.vipreason);
	    	    	        vipreason.setAdapter(spin_vipreason);
	    	    	        
	    	    	        anugraha = (Spinner) findViewById(R.id.anugraha);
	    	    	        anugraha.setAdapter(spin_anugraha);
	    	    	        
	    	    	        branchSpinner = (Spinner) findViewById(R.id.branchid);
	    	    	        
	    	    	        ecs = (Spinner) findViewById(R.id.ecs);
	    	    	        ecs.setAdapter(spin_ecs);
	    	    	        
	    	    	        newsletters = (Spinner) findViewById(R.id.Spinnewsletter);
	    	    	        newsletters.setAdapter(spin_newsletters);
	    	    	            
	    	    				layout_edit3 = (LinearLayout) findViewById(R.id.layout_edit3);
	    	    	            loader_edit3 = (WebView) findViewById(R.id.loader_edit3);
	    	    	            // hasLoginRow guards get_user_data so that is_remember and logout
	    	    	            // are only read when a stored user row exists.
	    	    	            if (db.hasLoginRow()) {
	    	    	            	 UserData u = db.get_user_data(); 
	    	    	            	  is_remember = u.getIs_remember();
	    	    	            	  logout = u.getLogout();
	    	    	            }
	    	    	            Confirm=(Button) findViewById(R.id.btnNext);
	    	    	            
	    	    	            nochild=(LinearLayout) findViewById(R.id.nochild);
	    	    	            
	    	    	            // The step-2 object gives the marital status, which decides
	    	    	            // whether the number-of-children row is shown.
	    	    	            Editp editsecond = Editprofilevo.getInstance().getRegister();
	    	    	            
	    	    	            // no children field for unmarried or unset marital status
	    	    	            if(editsecond.getMaritalstatus().equalsIgnoreCase("unmarried") || editsecond.getMaritalstatus().equalsIgnoreCase("select marital status"))
	    	    	            {
	    	    	            		nochild.setVisibility(View.GONE);
	    	    	            }
	    	    	            
	    	    	        // Clears the hint while the field has focus and restores it when focus
	    	    	        // leaves; the check uses isFocused rather than the hasFocus argument,
	    	    	        // with the same result.
	    	    	        fmlsize.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	    	    	        	            @Override
	    	    	        	            public void onFocusChange(View v, boolean hasFocus) {
	    	    	        	                if (fmlsize.isFocused()) {
	    	    	        	                	fmlsize.setHint("");
	    	    	        	                           } else {
	    	    	        	                       	fmlsize.setHint("Family members");
	    	    	        	                           }
	    	    	        	                       
	    	    	    	        	            }
	    	    	    	        	            
	    	    	    	            });
	    	    	    	        // Any broadcast of this action sends the user to login; the
	    	    	    	        // matching unregisterReceiver is in onDestroy, so register and
	    	    	    	        // unregister stay paired over the activity's life.
	    	    	    	        IntentFilter filter = new IntentFilter();
	    	    	    			filter.addAction("com.package.ACTION_LOGOUT");
	    	    	    			registerReceiver(mReceiver, filter);
	    	    	            
	    	    	            
	    	    	        qualification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	    	    	        	            @Override
	    	    	        	            public void onFocusChange(View v, boolean hasFocus) {
	    	    	        	                if (qualification.isFocused()) {
	    	    	        	                	qualification.setHint("");
	    	    	        	                           } else {
	    	    	        	                       	qualification.setHint("Qualification");
	    	    	        	                           }
	    	    	        	                       
	    	    	    	        	            }
	    	    	    	        	            
	    	    	    	            });
	    	    	    	        
	    	    	    	        fourwheelers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	  	    	    	        	            @Override
	  	    	    	        	            public void onFocusChange(View v, boolean hasFocus) {
	  	    	    	        	                if (fourwheelers.isFocused()) {
	  	    	    	        	                	fourwheelers.setHint("");
	  	    	    	        	                           } else {
	  	    	    	        	                       	fourwheelers.setHint("Four Wheelers");
	  	    	    	        	                           }
	  	    	    	        	                       
	  	    	    	    	        	            }
	  	    	    	    	        	            
	  	    	    	    	            });
	  	    	    	    	        
	  	    	    	    	      // Unlike the other fields, focus swaps in a different prompt
	  	    	    	    	      // instead of clearing the hint.
	  	    	    	    	      nochildrens.setOnFocusChangeListener(new View.OnFocusChangeListener() {
 	    	    	    	        	            @Override
 	    	    	    	        	            public void onFocusChange(View v, boolean hasFocus) {
 	    	    	    	        	                if (nochildrens.isFocused()) {
 	    	    	    	        	                	nochildrens.setHint("Enter Number of Children");
 	    	    	    	        	                           } else {
 	    	    	    	        	                       	nochildrens.setHint("Number of childrens");
 	    	    	    	        	                           }
 	    	    	    	        	                       
 	    	    	    	    	        	            }
 	    	    	    	    	        	            
 	    	    	    	    	            });
 	    	    	    	    	    	        
	    	    	 // The ten course names offered in the multi-select; stored course strings are
	    	    	 // matched against these names when preselecting.
	    	    	 String[] courses = {"Advanced","Corporate","Garbhasanskar","Kautumbik","Student","SwanandYog1","SwanandYog2","SwanandYog3","SwanandYog4","Yuva"};
	    	    	    coursesattended=(MultiSelectionSpinner) findViewById(R.id.coursesattended);	    	    	  
	    	    	    coursesattended.setItems( courses);  
	    	    	  
	    	    	   // Step-3 values saved earlier in the flow; the four text values below are
	    	    	   // compared with "0" and the rest are kept in fields for preselection.
	    	    	   Editp3 editthird = Editprofilevo.getInstance().getRegister3();
	    	    	   
	    	    	    // a stored "0" is shown as an empty field
	    	    	    if(editthird.getFamily_size().equals("0"))
	    	    	    {
	    	    	    	fmlsize.setText("");
	    	    	    }else{
	    	    	    	 fmlsize.setText(editthird.getFamily_size());

	    	    	    }
	    	    	    
	    	    	    if(editthird.getQualification().equals("0"))
	    	    	    {
	    	    	    	qualification.setText("");
	    	    	    }else{
	    	    	    	qualification.setText(editthird.getQualification());
	    	    	    }
	    	    	    
	    	    	    if(editthird.getNo_of_four_wheelers().equals("0"))
	    	    	    {
	    	    	    	fourwheelers.setText("");
	    	    	    }else{
	    	    	    	fourwheelers.setText(editthird.getNo_of_four_wheelers());
	    	    	    }
	    	    	    
	    	    	    if(editthird.getNumber_of_children().equals("0"))
	    	    	    {
	    	    	    	nochildrens.setText("");
	    	    	    }else{
	    	    	    	nochildrens.setText(editthird.getNumber_of_children());
	    	    	    }
	    	    	    // These values are captured before Getbranches starts, because its
	    	    	    // onPostExecute and the offline path both read branchids to pick the
	    	    	    // branch.
	    	    	    ftypes = editthird.getFamily_type();
	    	    	    vips = editthird.getVip();
	    	    	    vipreasons = editthird.getVip_reason();
	    	    	    anugrahas = editthird.getAnugraha();
	    	    	    branchids = editthird.getAssociated_jvm_branch_id();
	    	    	    
	    	    	  coursess=  editthird.getCourses_attended();
	    	    	    ecss=editthird.getEcs();
	    	    	    newsletterss=editthird.getNewsletters();
	    	    	    
	    	    	      System.out.println("courseeeeeeeeeeee");
	    	    	    System.out.println(editthird.getCourses_attended());
	    	    	    
	    	    	    // The stored courses are a comma-separated string. String.split drops
	    	    	    // trailing empty parts, so ",," yields an empty list and the placeholder
	    	    	    // is set, while "Yuva,Student" yields two names passed to setSelection.
	    	    	    if(!coursess.isEmpty())
	    	    	    {
	    	    	    	List<String> cours = Arrays.asList(coursess.split(","));
	    	    	    	  System.out.println(cours.toString());
	    	    	    	if(cours.isEmpty())
	    	    	    	{
	    	    	    	  coursesattended.setSelected("Select courses attended");
	    	    	    	}else{
	    	    	    	coursesattended.setSelection(cours);

	    	    	    	}
	    	    	    }
	    	    	    
	    	    	       		 // The connection check picks the branch source: online,
	    	    	       		 // Getbranches runs asynchronously and sets the spinner later;
	    	    	       		 // offline, the database list is applied right away.
	    	    	       		 if (cd.isConnectingToInternet()) {
	    	    	       		 new Getbranches().execute();
	    	    	       		 }else{
	    	    	       			 // offline: fill the branch spinner from the local database
	    	    	       			  ArrayList<String> bn = new ArrayList<String>();
	    	    	   	 		   	// branchList is replaced rather than appended to, so it holds
	    	    	   	 		   	// only the cached rows, which EditUser later uses for the
	    	    	   	 		   	// name-to-id lookup.
	    	    	   	 		   	branchList = new ArrayList<Branchvo>();
	    	    	   	 			db.getWritableDatabase();
	    	    	   	 			branchList = db.get_branch();
	    	    	   	 			
	    	    	    	   	   				// The adapter is rebuilt and the selection search
	    	    	    	   	   				// rerun on every pass, so the last pass, with every
	    	    	    	   	   				// name added, decides the spinner's final content
	    	    	    	   	   				// and selection.
	    	    	    	   	   				for (int i = 0;i < branchList.size();i++) {
	    	    	    			String name = branchList.get(i).getBranchname();
	    	    	    			bn.add(name); 
	    	    	    			
	    	    	    			 spinadapter = new CustomSpinnerAdapter(EditProfile_step_3Activity.this, R.layout.custom_spinner_item, bn);
	    	    	    			branchSpinner.setAdapter(spinadapter);
	    	    	    			
	    	    	    			if(branchids.equals(""))
		    	    	    			{
		    	    	    				System.out.println("null value");
		    	    	    			}else{
		    	    	    			
		    	    	    			// Finds the stored id in branchList, then the spinner
		    	    	    			// position with that branch name. For example, stored id
		    	    	    			// "7" mapped to name "Pune" selects the spinner row whose
		    	    	    			// text equals "Pune", ignoring case.
		    	    	    			for(int j = 0;j < branchList.size();j++){
		    	    	    				String listbranchid = branchList.get(j).getBranchid();
		    	    	    				System.out.println("list array branch id :" +listbranchid+branchids);
		    	    	    				if(listbranchid.equalsIgnoreCase(branchids))
		    	    	    				{
		    	    	    					String listbranchname = branchList.get(j).getBranchname();
		    	    	    					System.out.println("list array branch name :" +listbranchname);
		    	    	    					for(int K = 0;K< branchSpinner.getCount();K++){
		    	    	    						 String spinnerbranchname = branchSpinner.getItemAtPosition(K).toString();
		    	    	    						 System.out.println("spinner branch name :" +spinnerbranchname);
		    	    	    						 if(spinnerbranchname.equalsIgnoreCase(listbranchname))
			    	    	    						 {
		    	    	    							 branchSpinner.setSelection(K); 
			    	    	    						 }
		    	    	    						 	
		    	    	    					}
				    	    	    				}
		    	    	    			}
		    	    	    			
	    	    	    			}
	    	    	    			
	    	    	       		 }
	    	    	       		 }
	    	    	     
	    	    	    				// Scans the spinner items for the stored family type. The
	    	    	    				// loop does not break, so the last equal entry wins, and
	    	    	    				// if none matches the spinner keeps its default first
	    	    	    				// position.
	    	    	    				for (int pos = 0; pos < fmltype.getCount(); pos++)
	    	    	 	        {
	    	    	 	      String str = fmltype.getItemAtPosition(pos).toString();
	    	    	 		  System.out.println("kyuuuuuuuuu" +str);
	    	    	 		  System.out.println("Aisaaaaaaaa"+fmltype);

	    	    	    	        if (str.equals(ftypes))
	    	    	      {
	    	    	      	    int spinnerPosition = pos;
	    	    	      	 fmltype.setSelection(spinnerPosition);
	    	    	       	        		 System.out.println("familytypeeeeeeeeeee" + spinnerPosition);
	    	    	       	        		

	    	    	      }
	    	    	  }
	    	    	      
	    	    	    				// Same exact-match preselection for the newsletter choice;
	    	    	    				// no match leaves position 0.
	    	    	    				for (int pos = 0; pos < newsletters.getCount(); pos++)
	    	    	 	        {
	    	    	 	      String str = newsletters.getItemAtPosition(pos).toString();
	    	    	 		  System.out.println("kyuuuuuuuuu" +str);

	    	    	    	        if (str.equals(newsletterss))
	    	    	      {
	    	    	      	      newsletters.setSelection(pos);

	    	    	      }
	    	    	  }
	    	    	             
		    	    				// Preselects the stored VIP value before the listener below is
		    	    				// attached.
		    	    				for (int pos = 0; pos < vip.getCount(); pos++)
		    	 	        {
		    	 	      String str = vip.getItemAtPosition(pos).toString();
		    	 		  System.out.println("kyuuuuuuuuu" +str);
		    	 		  System.out.println("Aisaaaaaaaa"+vips);
		    	 		 

		    	    	        if (str.equals(vips))
		    	      {
		    	      	    int spinnerPosition = pos;
		    	      	   vip.setSelection(spinnerPosition); 
		    	      	 System.out.println("vippppppppppp" + spinnerPosition);
		    	      	 


		    	      }
		    	  }
		    	      				
		    	      	  // Spinners also report their current selection once laid out, so the
		    	      	  // reason spinner's visibility follows the preloaded VIP value as well as
		    	      	  // later user changes.
		    	      	  vip.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    	        	            @Override
		    	        	            public void onItemSelected(AdapterView<?> arg0,
		    	        	                View arg1, int arg2, long arg3) {
		    	        	                
		    	        	                // the VIP reason only applies when VIP is not "no"
		    	        	                if(vip.getSelectedItem().toString().equalsIgnoreCase("no")){
		    	        	                	 vipreason.setVisibility(View.GONE);
		    	        	                }else{
		    	        	                vipreason.setVisibility(View.VISIBLE);
		    	        	            									}
		    	        	            }

		    	        	            @Override
		    	        	            public void onNothingSelected(AdapterView<?> arg0) {
		    	        	               
		    	        	               }
		    	        	        });

		    	      				// Preselects the stored VIP reason even if the reason spinner
		    	      				// ends up hidden.
		    	      				for (int pos = 0; pos < vipreason.getCount(); pos++)
		    	 	        {
		    	 	      String str = vipreason.getItemAtPosition(pos).toString();
		    	 		  System.out.println("kyuuuuuuuuu" +str);
		    	 		  System.out.println("Aisaaaaaaaa"+vipreasons);

		    	    	        if (str.equals(vipreasons))
		    	      {
		    	      	    int spinnerPosition = pos;
		    	      	   vipreason.setSelection(spinnerPosition); 
		    	      	 System.out.println("vipreasonsssssssss" + spinnerPosition);
		    	      	

		    	      }
		    	  }
		    	      
		    	      				// Exact-match preselection of the anugraha value.
		    	      				for (int pos = 0; pos < anugraha.getCount(); pos++)
		    	 	        {
		    	 	      String str = anugraha.getItemAtPosition(pos).toString();
		    	 		  System.out.println("kyuuuuuuuuu" +str);
		    	 		 System.out.println("Aisaaaaaaaa"+anugrahas);

		    	    	        if (str.equals(anugrahas))
		    	      {
		    	      	    int spinnerPosition = pos;
		    	      	    anugraha.setSelection(spinnerPosition);
		    	      	 System.out.println("anugrahaaaaaaa" + spinnerPosition);
		    	      	 

		    	      }
		    	  }
		    	      				// Exact-match preselection of the ecs value.
		    	      				for (int pos = 0; pos < ecs.getCount(); pos++)
		    	 	        {
		    	 	      String str = ecs.getItemAtPosition(pos).toString();
		    	 		 

		    	    	        if (str.equals(ecss))
		    	      {
		    	      	    ecs.setSelection(pos);
		    	      	

		    	      }
		    	  }
		    	      
		    	    	            // Checks the connection again at click time, because it may
		    	    	            // have changed since onCreate; only with a connection is the
		    	    	            // update posted.
		    	    	            Confirm.setOnClickListener(new View.OnClickListener() {
		    	 	    	            @Override
		    	 	    	            public void onClick(View v) {
		    	 	    	            	

		    	 	    	            	cd=new ConnectionDetector(getApplicationContext());
		    	 	    	            	if(cd.isConnectingToInternet())
		    	 	    	            	{
		    	 	    	            		new EditUser().execute();	
		    	 	    	            	}else{
		    	 	    	            		// Without a connection nothing is sent, and the
		    	 	    	            		// dialog's OK only closes it, leaving the form as it
		    	 	    	            		// was.
		    	 	    	            		AlertDialog.Builder alertDialog = new AlertDialog.Builder(EditProfile_step_3Activity.this);
		    	 	    				    alertDialog.setIcon(R.drawable.internet);
		    	 	    	            		alertDialog.setTitle("No working internet connection.");
		    	 	    	            		alertDialog.setMessage("Turn on the mobile data and try again.");
		    	 	    	            		alertDialog.setNeutralButton("OK", new DialogInterface.OnClickListener() {
		    	 	    	            			
		    	 	    	            			@Override
		    	 	    	            			public void onClick(DialogInterface dialog, int which) {
		    	 	    	            				dialog.cancel();
		    	 	    	            				
		    	 	    	            			}
		    	 	    	            		});
		    	 	    	            		
		    	 	    	            		alertDialog.show();
		    	 	    	            	}	
		    	 	    	            }
		    	
		    	    });        
	    }
	    // returns to the login screen when a logout broadcast is received
	    final BroadcastReceiver mReceiver = new BroadcastReceiver() {
	        @Override
	        public void onReceive(Context context, Intent intent) {
	           
	        	// Starts login without clearing flags, so finish() is what removes this screen
	        	// from the stack.
	        	Intent in = new Intent(getApplicationContext(), Login_Activity.class);
				startActivity(in);
	 finish();
	        }
	    };
	    /**
	     * Back does not pop to an earlier instance: it finishes this screen and starts step 2 as a
	     * fresh task with the old task cleared, sliding in from the right.
	     */
	    @Override
		public void onBackPressed() {
		    finish();
			Intent in = new Intent(EditProfile_step_3Activity.this, EditProfile_step_2Activity.class);	 
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			
			startActivity(in);
			 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out );

			
		}
		
		/**
		 * Inflates the shared main menu whose items are handled in onOptionsItemSelected.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			
			return true;
		}

		/**
		 * Each navigation item starts its target as a new task with the old task cleared, finishes
		 * this screen and plays the slide animation. Handled items return true.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			switch (item.getItemId()) {
			case R.id.action_profile:
				Intent intent = new Intent(EditProfile_step_3Activity.this,Edit_Profile.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out );

				finish();
				break;

			case R.id.action_social:
				Intent intent1 = new Intent(EditProfile_step_3Activity.this,Social_Activity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent1);
				 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out );

				finish();
				break;
				
			case R.id.action_courses:
				Intent i = new Intent(EditProfile_step_3Activity.this,Courses_Main_Activity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
				 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out );

				finish();
				break;
				
			case R.id.action_soochi:
				Intent inten = new Intent(EditProfile_step_3Activity.this,Soochi_Activity.class);
				inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(inten);
				 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out );

				finish();
				break;
				
			case R.id.action_events:
				Intent in = new Intent(EditProfile_step_3Activity.this,Events_list.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(in);
				 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out );

				finish();
				break;
			case R.id.action_aboutus:
				Intent intena1 = new Intent(EditProfile_step_3Activity.this,AboutUs.class);
				intena1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intena1);
				 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out );

				finish();
				break;
				

			// The home button mirrors onBackPressed, going to step 2 with the task cleared.
			case android.R.id.home:
				finish();
				Intent intenth = new Intent(EditProfile_step_3Activity.this,EditProfile_step_2Activity.class);
				intenth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intenth);
				 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out );
				break;
			// Logout only opens a confirmation dialog here; the actual logout happens in that
			// dialog's Yes handler.
			case R.id.action_logout:
				logout();
				
				break;

			// Items not listed fall through to the framework handling and its return value.
			default:
				return super.onOptionsItemSelected(item);
			}
			return true;
		}
		/**
		 * Asks for confirmation, then goes to login. When a remembered, logged-in user confirms,
		 * the stored login row is also updated first. No does nothing but close the dialog.
		 */
		public void logout() {

			AlertDialog.Builder confirm = new AlertDialog.Builder(
					EditProfile_step_3Activity.this);
			confirm.setTitle("Logout");
			confirm.setMessage("Do you want to Logout?");
			confirm.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							 
							  // A null logout means no stored user row was found in onCreate, so
							  // there is nothing to update and the user goes straight to login.
							  if(logout==null){		
								
											Intent in = new Intent(EditProfile_step_3Activity.this, Login_Activity.class);	 
											startActivity(in);
											finish();
								  }else{
								   // Only the pair "isremember" and "islogin", ignoring case,
								   // triggers the database update; any other combination just
								   // opens login.
								   if(is_remember.equalsIgnoreCase("isremember") && logout.equalsIgnoreCase("islogin"))
								  {
									  // update_Login is keyed by the user id from the stored row,
									  // and the row is then read again; the value read back is
									  // only printed.
									  db.update_Login(db.get_user_data().getUser_id());
									  UserData u = db.get_user_data();
										 String  logoutvalue = u.getLogout();
	   							 		System.out.println("after updateeeeee"+logoutvalue);
	   							 		Intent in = new Intent(EditProfile_step_3Activity.this, Login_Activity.class);	 
										startActivity(in);
										db.close();
								 finish();
									  
								  }else{
									  
									  Intent in = new Intent(EditProfile_step_3Activity.this, Login_Activity.class);	 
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
		 * Returning true keeps the menu shown each time it is prepared.
		 */
		@Override
		public boolean onPrepareOptionsMenu(Menu menu)
		{
		super.onPrepareOptionsMenu(menu);
		return true;
		}
	    
	    /**
	     * Sends the full edited profile: onPreExecute shows the loader, doInBackground builds and
	     * posts the form and keeps the raw response in str, and onPostExecute parses it, saves
	     * locally on success and shows the result dialog.
	     */
	    class EditUser extends AsyncTask<String, Integer, Boolean> {
			String str;
			InputStream is = null;
			String branchId;
	
	
			/**
			 * Hides the form and shows an animated local asset in the WebView; onPostExecute
			 * reverses this whatever the outcome.
			 */
			protected void onPreExecute() {
				
				 loader_edit3.setVisibility(View.VISIBLE);
				 layout_edit3.setVisibility(View.GONE);
	             loader_edit3.setBackgroundColor(Color.TRANSPARENT);
	             loader_edit3.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
	             loader_edit3.loadUrl("file:///android_asset/gifview.html"); 
			}
	
			@Override
			protected Boolean doInBackground(String... params) {
				
				HttpClient httpClient = new DefaultHttpClient();

				HttpPost httppost = new HttpPost("https://mapp.portal.example/web_services/update_member_from_app");
				try {
					Editp editsecond = Editprofilevo.getInstance().getRegister();
					Editpo editfirst = Editprofilevo.getInstance()
							.getRegisterFirst();
					  // The member id comes from preferences and not from the step objects; if
					  // absent, "id" is sent with a null value.
					  SharedPreferences prefs = getSharedPreferences("Login Credentials",
		                        MODE_PRIVATE);
					  user_id = prefs.getString("userId", null);
					  System.out.println("idddddddddddddddiiiiiii"+user_id);
					 // The pairs come from three places: step 1 (Editpo), step 2 (Editp) and this
					 // screen's views, read here on the background thread.
					 ArrayList<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
					 namevaluepair.add(new BasicNameValuePair("id", user_id));
					 namevaluepair.add(new BasicNameValuePair("salutation", editfirst.getSalutation()));
					 namevaluepair.add(new BasicNameValuePair("image", editfirst.getImageVal()));
					 namevaluepair.add(new BasicNameValuePair("cmd", editfirst.getPicname()));
					 namevaluepair.add(new BasicNameValuePair("first_name", editfirst.getFName()));
					 namevaluepair.add(new BasicNameValuePair("middle_name", editfirst.getMName()));
					 namevaluepair.add(new BasicNameValuePair("last_name", editfirst.getLName()));
					 namevaluepair.add(new BasicNameValuePair("password", editfirst.getPassword()));
					 namevaluepair.add(new BasicNameValuePair("mobile1", editfirst.getMobileno1()));
					 namevaluepair.add(new BasicNameValuePair("mobile2", editfirst.getMobileno2()));
					 namevaluepair.add(new BasicNameValuePair("email", editfirst.getEmail()));
					 namevaluepair.add(new BasicNameValuePair("landline1", editfirst.getLandline1()));
					 namevaluepair.add(new BasicNameValuePair("landline2", editfirst.getLandline2()));
					 namevaluepair.add(new BasicNameValuePair("date_of_birth", editfirst.getDob()));
					 namevaluepair.add(new BasicNameValuePair("office_landline", editfirst.getOfficelandline()));
					 namevaluepair.add(new BasicNameValuePair("facebook_id", editfirst.getFaceBookId()));
					 namevaluepair.add(new BasicNameValuePair("twitter_id", editfirst.getTwitterId()));
					 namevaluepair.add(new BasicNameValuePair("google_id", editfirst.getGoogleId()));
					 namevaluepair.add(new BasicNameValuePair("res_address1", editfirst.getResadd1()));
					 namevaluepair.add(new BasicNameValuePair("res_address2",editfirst.getResadd2()));
					 namevaluepair.add(new BasicNameValuePair("res_address3", editfirst.getResadd3()));
					 namevaluepair.add(new BasicNameValuePair("res_city", editsecond.getCity1()));
					 namevaluepair.add(new BasicNameValuePair("res_state", editsecond.getState1()));
					 namevaluepair.add(new BasicNameValuePair("res_country", editsecond.getCountry1()));
					 namevaluepair.add(new BasicNameValuePair("mailing_city", editsecond.getMailingcity()));
					 namevaluepair.add(new BasicNameValuePair("mailing_state", editsecond.getMailingstate()));
					 namevaluepair.add(new BasicNameValuePair("res_pincode", editsecond.getPincode()));
					 namevaluepair.add(new BasicNameValuePair("mailing_address1", editsecond.getMailingadd1()));
					 namevaluepair.add(new BasicNameValuePair("mailing_address2", editsecond.getMailingadd2()));
					 namevaluepair.add(new BasicNameValuePair("mailing_address3", editsecond.getMailing3()));
					 namevaluepair.add(new BasicNameValuePair("mailing_pincode", editsecond.getMailingpincode()));
					 namevaluepair.add(new BasicNameValuePair("company_name", editsecond.getCompanyname()));
					 namevaluepair.add(new BasicNameValuePair("nationality", editsecond.getNationality()));
					 namevaluepair.add(new BasicNameValuePair("job_title", editsecond.getJobtitle()));
					 namevaluepair.add(new BasicNameValuePair("membership_type", editsecond.getMembertype()));
					 namevaluepair.add(new BasicNameValuePair("marital_status", editsecond.getMaritalstatus()));
					 namevaluepair.add(new BasicNameValuePair("gender", editsecond.getGender()));
					 namevaluepair.add(new BasicNameValuePair("occupation", editsecond.getOccupation()));
					 namevaluepair.add(new BasicNameValuePair("preffered_mode_of_communication", editsecond.getModecomm()));
					 namevaluepair.add(new BasicNameValuePair("preffered_language_for_communication", editsecond.getLangcomm()));
					 namevaluepair.add(new BasicNameValuePair("mother_tongue", editsecond.getMothertongue()));
					 // Text is sent as typed, so a field shown empty because its stored value was
					 // "0" is sent as an empty string.
					 namevaluepair.add(new BasicNameValuePair("family_size", fmlsize.getText().toString()));
					 namevaluepair.add(new BasicNameValuePair("qualification", qualification.getText().toString()));
					 namevaluepair.add(new BasicNameValuePair("no_of_four_wheelers", fourwheelers.getText().toString()));
					 namevaluepair.add(new BasicNameValuePair("number_of_children", nochildrens.getText().toString()));
					 namevaluepair.add(new BasicNameValuePair("ecs", ecs.getSelectedItem().toString()));
					 namevaluepair.add(new BasicNameValuePair("family_type", fmltype.getSelectedItem().toString()));
					 namevaluepair.add(new BasicNameValuePair("vip", vip.getSelectedItem().toString()));
					 // vip_reason is taken from the spinner's selection even while the spinner is
					 // hidden because VIP is "no".
					 namevaluepair.add(new BasicNameValuePair("vip_reason", vipreason.getSelectedItem().toString()));
					 namevaluepair.add(new BasicNameValuePair("anugraha", anugraha.getSelectedItem().toString()));
					 namevaluepair.add(new BasicNameValuePair("news_letters", newsletters.getSelectedItem().toString()));
					 // If the branch spinner has no adapter, for example an empty offline list,
					 // getSelectedItem returns null and toString throws; the catch below then
					 // leaves is null and the failure ends up in the "Server Down" dialog.
					 String bnam =  branchSpinner.getSelectedItem().toString();
					 System.out.println("selected branch name"+bnam);
					 // map the selected branch name back to its id
						for(int i = 0;i < branchList.size();i++){
							String branchnam = branchList.get(i).getBranchname();
							if(branchnam.equalsIgnoreCase(bnam))
							{
								branchId = branchList.get(i).getBranchid();
								
								
							}
						}
					 
					 
					 // branchId is the id of the last branch whose name equals the selection,
					 // ignoring case, and stays null when none matches.
					 namevaluepair.add(new BasicNameValuePair("associated_jvm_branch_id", branchId));
					 namevaluepair.add(new BasicNameValuePair("courses_attended", coursesattended.getSelectedItemsAsString()));
					System.out.println("namevaluepairrrrrrrrrrrrr"+namevaluepair.size());

					// UrlEncodedFormEntity sends the pairs as an application/x-www-form-urlencoded
					// body.
					httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));

					System.out.println("namevaluepairrrrrrrrrrrrr" + namevaluepair.size() );
					HttpResponse response = httpClient.execute(httppost);
					HttpEntity entity = response.getEntity();
					is = entity.getContent();

				} catch (Exception e) {
					Log.e("log_tag", "Error in http connection " + e.toString());
	
				}

				// convert response to string
				try {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(is));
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

				// Always returns true; success or failure is decided only from the parsed response
				// in onPostExecute.
				return true;

			}

			/**
			 * Restores the form first, then parses str; a null or non-JSON str, or a missing
			 * "success" key, throws into the catch that shows the "Server Down" dialog.
			 */
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				 loader_edit3.setVisibility(View.GONE);
				 layout_edit3.setVisibility(View.VISIBLE);
				try {
					JSONObject jobjnew = new JSONObject(str);
				    String success = jobjnew.getString("success");
				    
				    // This test ignores case while the dialog choice below uses equals, so only
				    // the exact string "true" both saves locally and shows the success dialog.
				    if(success.equalsIgnoreCase("true"))
				    {
				    	
				    	db.getWritableDatabase();
				    	Editp editsecond = Editprofilevo.getInstance()
				    			.getRegister();
				    	Editpo editfirst = Editprofilevo.getInstance()
				    			.getRegisterFirst();

				    	// The user id is read again from preferences, with the same null result as
				    	// in doInBackground if the key is missing.
				    	SharedPreferences prefs = getSharedPreferences("Login Credentials",
				    			MODE_PRIVATE);
				    	user_id = prefs.getString("userId", null);
				    	  System.out.println("idddddddddddddddiiiiiii"+user_id);
						
				    	byte[] imgnm = editfirst.getPhoto();

				    	System.out.println(user_id +editfirst.getSalutation()+
				    					 imgnm +editfirst.getFName()+
				    			editfirst. getMName() +editfirst. getLName() +editfirst. getUserName() +
				    			editfirst. getMobileno1() +editfirst. getMobileno2() +editfirst. getEmail()+
				    			editfirst. getLandline1()+editfirst. getLandline2() +editfirst. getDob() +
				    			editfirst. getOfficelandline() +editfirst. getTwitterId() +editfirst. getGoogleId() +
				    			editfirst. getFaceBookId() +editfirst. getResadd1() +editfirst.getResadd2() +editfirst.getResadd3()
				    			+editsecond.getCity1() +editsecond.getState1() +editsecond.getCountry1()+
				    			editsecond.getMailingcity() +editsecond.getMailingstate() +editsecond.getPincode()
				    			+editsecond. getMailingadd1() +editsecond.getMailingadd2() +editsecond. getMailing3()
				    			+editsecond.getMailingpincode() +editsecond. getCompanyname() +editsecond. getNationality()+
				    			editsecond. getJobtitle() +editsecond.getMembertype() +editsecond.getMaritalstatus()
				    			+editsecond.getGender()+ editsecond.getOccupation() +editsecond.getModecomm() +
				    			editsecond.getLangcomm() +editsecond.getMothertongue() +fmlsize.getText().toString()+
				    			fmltype.getSelectedItem().toString() +qualification.getText().toString() +
				    			fourwheelers.getText().toString() +nochildrens.getText().toString()+
				    			ecs.getSelectedItem().toString() +vip.getSelectedItem().toString() +vipreason.getSelectedItem().toString() +
				    			anugraha.getSelectedItem().toString() +newsletters.getSelectedItem().toString() +
				    			branchId+ coursesattended.getSelectedItemsAsString());
				    	
				    	
				    	
				    	// Stores the same values that were posted, in the order the update method
				    	// takes them, plus the step-1 photo bytes. The branch id is the one
				    	// computed in doInBackground.
				    	db.update(user_id , editfirst.getSalutation(),
				    					editfirst.getFName(),
				    			editfirst. getMName(),editfirst. getLName(), editfirst.getPassword(),
				    			editfirst. getMobileno1() ,editfirst. getMobileno2() ,editfirst. getEmail(),
				    			editfirst. getLandline1(),editfirst. getLandline2() ,editfirst. getDob() ,
				    			editfirst. getOfficelandline(),editfirst. getTwitterId(), editfirst. getGoogleId() ,
				    			editfirst. getFaceBookId(),editfirst. getResadd1(), editfirst.getResadd2() ,editfirst.getResadd3()
				    			,editsecond.getCity1() ,editsecond.getState1() ,editsecond.getCountry1(),
				    			editsecond.getMailingcity(),editsecond.getMailingstate(),editsecond.getPincode()
				    			,editsecond. getMailingadd1(),editsecond.getMailingadd2(),editsecond. getMailing3()
				    			,editsecond.getMailingpincode(),editsecond. getCompanyname(),editsecond. getNationality(),
				    			editsecond. getJobtitle(),editsecond.getMembertype(),editsecond.getMaritalstatus()
				    			,editsecond.getGender(),editsecond.getOccupation(),editsecond.getModecomm(),
				    			editsecond.getLangcomm() ,editsecond.getMothertongue() ,fmlsize.getText().toString(),
				    			fmltype.getSelectedItem().toString() ,qualification.getText().toString() ,
				    			fourwheelers.getText().toString() ,nochildrens.getText().toString(),
				    			ecs.getSelectedItem().toString() ,vip.getSelectedItem().toString() 
				    			,vipreason.getSelectedItem().toString() ,
				    			anugraha.getSelectedItem().toString(),newsletters.getSelectedItem().toString(),
				    			branchId,coursesattended.getSelectedItemsAsString(),editfirst.getPhoto());
				    			
				    			
				    	// The database is closed after the local update, and only on this success
				    	// path.
				    	db.close();
				    }
				    
					System.out.println("111111111111111");
					System.out.println(success);

					if(success.equals("true"))
					{
					// On success the dialog's OK finishes this screen and opens home as a new task
					// with the old task cleared.
					AlertDialog.Builder res = new AlertDialog.Builder(EditProfile_step_3Activity.this);
					res.setTitle("Profile Edit");
					res.setMessage("Profile Edited Successfully");
					res.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
							dialog.dismiss();
						EditProfile_step_3Activity.this.finish();
						    Intent in = new Intent(EditProfile_step_3Activity.this,Home_Activity.class);
							in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(in);
							 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out );

						};
					});
					
					res.show();
					}else{
						// On failure the dialog only closes, leaving the user on the form with the
						// entered values to retry.
						AlertDialog.Builder res = new AlertDialog.Builder(EditProfile_step_3Activity.this);
						res.setTitle("Profile Edit");
						res.setMessage("Profile Edit Failed");
						res.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								
								dialog.dismiss();
							
							};
						});
						
						res.show();
					}
					
				} catch (Exception e) {
					AlertDialog.Builder res = new AlertDialog.Builder(EditProfile_step_3Activity.this);
					res.setTitle("Server Down. ");
					res.setMessage("Please Try After Some Time...");
					res.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						};
					});

					res.show();
				}

				
			}
	
		}
	    /**
	     * Loads the branch list from the web service, caches new branches in the database, and
	     * then fills and preselects the branch spinner on the UI thread.
	     */
	    class Getbranches extends AsyncTask<String, Integer, Boolean> {
			String str;
			ProgressDialog dialog;
			InputStream is = null;

			protected void onPreExecute() {
			
			}

			@Override
			protected Boolean doInBackground(String... params) {

				HttpClient httpClient = new DefaultHttpClient();

				HttpPost httppost = new HttpPost("http://mapp.portal.example/web_services/get_all_branches");
				try {
					

					HttpResponse response = httpClient.execute(httppost);
					HttpEntity entity = response.getEntity();
					is = entity.getContent();

				} catch (Exception e) {
					Log.e("log_tag", "Error in http connection " + e.toString());

				}

				// convert response to string
				try {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(is));
					StringBuilder sb = new StringBuilder();
					String line = null;
					while ((line = br.readLine()) != null) {
						sb.append(line + "\n");
					}
					is.close();
					str = sb.toString();
					System.out.println("strrrrrrrrrrrrrrrrrrrrrrr" + str);
					db.getWritableDatabase();
					// The response must be an object with a "branches" array whose items carry
					// "branch_id" and "branch_name" strings; any missing key throws into the
					// catch.
					JSONObject json = new JSONObject(str);
					JSONArray jarray = json.getJSONArray("branches");

					// cache each new branch in the local database
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject jobj = jarray.getJSONObject(i);
						branchList.add(new Branchvo(jobj.getString("branch_id"), 
								jobj.getString("branch_name")));
						System.out.println("idddddddddddddddddd"+jobj.getString("branch_id"));
						System.out.println("branchnameeeeeeeeeee"+jobj.getString("branch_name"));
						if(!db.checkbranch(jobj.getString("branch_id")))
						{	
							db.insertbranch(jobj.getString("branch_id"),jobj.getString("branch_name"));
						}
					}
					
					// Names are built from the whole branchList, in the same order as its entries,
					// so spinner positions line up with branchList indexes.
					for (Branchvo branch : branchList) {
	                    branchNames.add(branch.getBranchname());
	                }
					
					System.out.println("1111111111111111111111111111111");

				} catch (Exception e) {
					Log.e("log_tag", "Error converting result " + e.toString());

				}

				return true;

			}

			/**
			 * Runs on the UI thread, so the adapter can be set here and not in doInBackground; any
			 * exception is only printed and the spinner stays as built.
			 */
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				
				try {
				
					spinadapter = new CustomSpinnerAdapter(EditProfile_step_3Activity.this, R.layout.custom_spinner_item, branchNames);
					branchSpinner.setAdapter(spinadapter);
					
					// An empty stored branch id leaves the spinner on its first entry.
					if(branchids.equals(""))
					{
						System.out.println("null value");
					}else{
					
					// select the spinner entry of the stored branch id
					for(int i = 0;i < branchList.size();i++){
						String listbranchid = branchList.get(i).getBranchid();
						System.out.println("list array branch id :" +listbranchid);
						if(listbranchid.equalsIgnoreCase(branchids))
						{
							String listbranchname = branchList.get(i).getBranchname();
							System.out.println("list array branch name :" +listbranchname);
							for(int j = 0;j< branchSpinner.getCount();j++){
						String spinnerbranchname = branchSpinner.getItemAtPosition(j).toString();
						System.out.println("spinner branch name :" +spinnerbranchname);
						if(spinnerbranchname.equalsIgnoreCase(listbranchname))
						{
							branchSpinner.setSelection(j); 
						}
							 	
							}
						}
					}
				}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		
		}

	


		/**
		 * Unregisters the receiver registered in onCreate, so each created instance removes
		 * exactly the receiver it added.
		 */
		@Override
		protected void onDestroy() {
			super.onDestroy();
			unregisterReceiver(mReceiver);
		}
}
