/*
 * Tests the splash timing, online and offline login, field validation and the activation screen.
 * login fills both fields and the remember box on a fresh Login_Activity, then presses the button.
 * Online checks then wait for the next screen or a dialog, while offline checks read the dialog at
 * once. pref reads the same preferences file that rememberedLogin writes.
 */
package com.TalneTo.newjvm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;

/** Jobs 1 to 4: the splash screen, online and offline login, and the activation screen. */
public class LoginTest extends AppTest {

	private Login_Activity login(String email, String password, boolean remember) {
		Login_Activity a = start(Login_Activity.class);
		a.editTextUserId.setText(email);
		a.editTextPassword.setText(password);
		((CheckBox) a.findViewById(R.id.checkBoxRemainberMe)).setChecked(remember);
		click(a, R.id.btnLogin);
		return a;
	}

	private String pref(String key) {
		return context().getSharedPreferences("Login Credentials", Context.MODE_PRIVATE).getString(key, null);
	}

	@Test
	public void splashOpensLoginAfterFiveSeconds() {
		Splashscreen s = start(Splashscreen.class);
		// Nothing opens after four seconds; the fifth second must open login.
		afterSeconds(4);
		assertNull(shadowOf(s).peekNextStartedActivity());
		afterSeconds(1);
		opened(s, Login_Activity.class);
	}

	@Test
	public void splashOpensHomeForRememberedLoginOnly() {
		rememberedLogin("islogin");
		// Clearing the preferences leaves only the login row, so the splash must write the user id
		// back into them.
		context().getSharedPreferences("Login Credentials", Context.MODE_PRIVATE).edit().clear().commit();
		Splashscreen s = start(Splashscreen.class);
		afterSeconds(5);
		opened(s, Home_Activity.class);
		assertEquals("101", pref("userId"));

		// Marking the row logged out sends the next splash to login instead of home.
		db().update_Login("101");
		Splashscreen again = start(Splashscreen.class);
		afterSeconds(5);
		opened(again, Login_Activity.class);
	}

	@Test
	public void rememberedLoginStoresRowAndCredentials() {
		Login_Activity a = login(EMAIL, PASSWORD, true);
		awaitOpened(a, Home_Activity.class);
		UserData u = db().get_user_data();
		assertEquals("101", u.getUser_id());
		assertEquals("isremember", u.getIs_remember());
		assertEquals("islogin", u.getLogout());
		assertEquals("101", pref("userId"));
		assertEquals("isremember", pref("is_remembered"));
		// The password must not be kept in the preferences.
		assertNull(pref("Password"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void loginWithoutRememberMarksTheStoredRow() {
		rememberedLogin("islogin");
		// Logging in without remember over a remembered row marks the row is_not_remember, and a
		// new login screen starts with empty fields.
		Login_Activity a = login(EMAIL, PASSWORD, false);
		awaitOpened(a, Home_Activity.class);
		assertEquals("is_not_remember", db().get_user_data().getIs_remember());
		assertEquals("is_not_remember", pref("is_remembered"));
		Login_Activity again = start(Login_Activity.class);
		assertEquals("", again.editTextUserId.getText().toString());
		assertEquals("", again.editTextPassword.getText().toString());
	}

	@Test
	public void wrongPasswordShowsAuthFailAndClearsFields() {
		// A wrong password gives the authentication dialog, empties both fields and opens no
		// screen.
		Login_Activity a = login(EMAIL, "Wrong@123", true);
		await(() -> dialog() != null);
		assertEquals("Authentication failed", title(dialog()));
		assertEquals("", a.editTextUserId.getText().toString());
		assertEquals("", a.editTextPassword.getText().toString());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void emptyOrMalformedEmailIsRefusedBeforeAnyRequest() {
		// Each check stops at the first bad field, and the loader stays hidden, so no request is
		// started.
		Login_Activity a = login("", PASSWORD, false);
		assertEquals("Enter email id", error(a, R.id.editTextUserId));
		a.editTextUserId.setText("asha@members");
		click(a, R.id.btnLogin);
		assertEquals("Please enter valid email address", error(a, R.id.editTextUserId));
		a.editTextUserId.setText(EMAIL);
		a.editTextPassword.setText("");
		click(a, R.id.btnLogin);
		assertEquals("Enter password", error(a, R.id.editTextPassword));
		assertEquals(View.GONE, a.loader_login.getVisibility());
	}

	@Test
	public void inactiveMemberLandsOnActivationScreen() {
		// This account is expected to be inactive on the server, so login leads to the activation
		// screen.
		Login_Activity a = login("ravi@example.org", "Ravi@1234", false);
		Intent next = awaitOpened(a, ActivationRequired.class);
		ActivationRequired act = start(ActivationRequired.class, next);
		click(act, R.id.login);
		opened(act, Login_Activity.class);
		act.onBackPressed();
		Intent back = opened(act, Login_Activity.class);
		// Back from the activation screen reopens login in a cleared task.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
	}

	@Test
	public void offlineLoginChecksTheStoredRow() {
		offline();
		Login_Activity none = login(EMAIL, PASSWORD, false);
		// Offline with no stored row, the login is refused with a message dialog.
		assertEquals("User is not available for offline mode", message(dialog()));

		// With a stored row marked logged out, an offline login with matching values still opens
		// home.
		rememberedLogin("islogout");
		Login_Activity a = login(EMAIL, PASSWORD, false);
		opened(a, Home_Activity.class);
		a.editTextUserId.setText("other@example.org");
		click(a, R.id.btnLogin);
		assertEquals("Please enter correct username", message(dialog()));
		a.editTextUserId.setText(EMAIL);
		// The password is compared case-sensitively, so a lowercase first letter is refused.
		a.editTextPassword.setText("asha@1234");
		click(a, R.id.btnLogin);
		assertEquals("Please enter correct password", message(dialog()));
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
