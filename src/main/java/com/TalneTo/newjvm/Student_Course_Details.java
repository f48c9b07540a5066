/*
 * Shows a fixed course-details layout titled "STUDENT COURSE". Pressing back finishes it and opens
 * Courses_Main_Activity with a slide transition.
 */
package com.TalneTo.newjvm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Student_Course_Details extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.std_course_details);
		getActionBar().setTitle("STUDENT COURSE");
		getActionBar().setHomeButtonEnabled(true);
	}
	 
	 @Override
	    public void onBackPressed() 
	    {
	         		finish();
		    		Intent intent = new Intent(Student_Course_Details.this,Courses_Main_Activity.class);
		    		// NEW_TASK with CLEAR_TASK empties the current task, so the courses screen
		    		// becomes its only activity.
		    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		    		// Starting new intent
		    		startActivity(intent);	   
		    		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	    }
}
