/*
 * Activity that only calls the superclass onCreate and sets no content view.
 */
package com.TalneTo.newjvm;

import android.app.Activity;
import android.os.Bundle;

public class Load_Url extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
	}

}
