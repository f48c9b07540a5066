package com.TalneTo.newjvm;

public class Constants {

	/**
	 * The email rule of the login and sign-up forms.
	 */
	public static boolean isValidEmail(String email) {
		return Login_Activity.isEmailValid(email);
	}
}
