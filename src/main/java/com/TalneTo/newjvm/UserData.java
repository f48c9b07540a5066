/*
 * Wraps one stored login row whose values are set once by the constructor; this class has no
 * setters. is_remember and logout are kept as text, so callers compare strings rather than
 * booleans.
 */
package com.TalneTo.newjvm;

/**
 * One stored login row, as DatabaseHandler.get_user_data reads it.
 */
public class UserData {
	String user_id, username, password, is_remember, logout;

	public UserData(String user_id, String username, String password,
			String is_remember, String logout) {
		this.user_id = user_id;
		this.username = username;
		this.password = password;
		this.is_remember = is_remember;
		this.logout = logout;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getIs_remember() {
		return is_remember;
	}

	public String getLogout() {
		return logout;
	}
}
