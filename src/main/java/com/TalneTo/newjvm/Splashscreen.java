/*
 * Shows a splash layout and decides after a fixed delay which screen to open, based on the stored
 * login row. The remember and login flags are compared exactly, including case, and the database
 * is closed before the delay starts. When both flags match, the user id is written to the "Login
 * Credentials" preferences under "userId" and Home_Activity opens. In every other case, including
 * when there is no login row, Login_Activity opens.
 */
package com.TalneTo.newjvm;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

public class Splashscreen extends Activity {
    /**
     * Delay in milliseconds before leaving the splash screen, which is five seconds.
     */
    private static final int SPLASH_DURATION = 5000;
    private View view;
    ProgressBar prgLoading;
    DatabaseHandler db;
    int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
       
        db = new DatabaseHandler(this);
		db.getWritableDatabase();		
        if(db.hasLoginRow()){
		    UserData u=db.get_user_data();
			final String id=u.getUser_id();
		    String is_remember=u.getIs_remember();
		    String logout=u.getLogout();
		    System.out.println("logout value "+logout);

		    System.out.println("value sin splashscreen" +is_remember);
		    db.close();
		    
		    // Both comparisons are exact and case-sensitive, so "isremember" and "islogin" must
		    // match character for character.
		    if(is_remember.equals("isremember") && logout.equals("islogin"))
			{	  
	              		 Handler handler1 = new Handler();

	               		 // The Handler is created on the UI thread, so the runnable runs there
	               		 // once SPLASH_DURATION has passed.
	               		 handler1.postDelayed(new Runnable() {
	               	        @Override
	               	        public void run() { 	    
	               	        	
	               	        	
	               	        	SharedPreferences prefs = getSharedPreferences("Login Credentials", MODE_PRIVATE);
	               	        	SharedPreferences.Editor toEdit = prefs.edit();		
	               	        	
	               	        	toEdit.putString("userId", id);
	               	        	// commit writes synchronously, so the id is saved before the home
	               	        	// screen is started.
	               	        	toEdit.commit();
	               	        	
	               		              Splashscreen.this.finish();
	               	        	
				                 Intent intent = new Intent(getApplicationContext(), Home_Activity.class);
				                 startActivity(intent); 
   	               	     }
             		    }, SPLASH_DURATION);          
	              		 
			}
			else{
				
			    Handler handler = new Handler();
				handler.postDelayed(new Runnable() 
				{        
				    @Override
				    public void run() 
				    { 
				    	Splashscreen.this.finish();
				    	
						Intent intent = new Intent(getApplicationContext(), Login_Activity.class);
						startActivity(intent); 		        
				  	}
				}, SPLASH_DURATION);	
			}
        }
        else{
        	// Without a login row the database is closed right away, and only the login screen can
        	// follow.
        	db.close();
        	Handler handler = new Handler();
			handler.postDelayed(new Runnable() 
			{        
			    @Override
			    public void run() 
			    { 
			    	Splashscreen.this.finish();
			    	
					Intent intent = new Intent(getApplicationContext(), Login_Activity.class);
					startActivity(intent); 		        
			  	}
			}, SPLASH_DURATION);
        	 
        }
       
    }

}
