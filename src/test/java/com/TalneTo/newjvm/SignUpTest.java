package com.TalneTo.newjvm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

/** Jobs 5 and 6: signing up and the forgotten password. */
public class SignUpTest extends AppTest {

	private SignUpActivity fill(String email, String password, String confirm, String mobile) {
		SignUpActivity a = start(SignUpActivity.class);
		set(a, R.id.editTxtUsername, email);
		set(a, R.id.editTextPass, password);
		set(a, R.id.editTextConfiPass, confirm);
		set(a, R.id.name, "Neha");
		set(a, R.id.lastname, "Joshi");
		set(a, R.id.mobile, mobile);
		return a;
	}

	private static void set(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void newMemberIsRegisteredAndLedToLogin() {
		SignUpActivity a = fill("neha" + System.nanoTime() + "@example.org", "Neha@1234", "Neha@1234", "9822033333");
		click(a, R.id.btnNext);
		Intent next = awaitOpened(a, Registration_Result.class);
		Registration_Result result = start(Registration_Result.class, next);
		click(result, R.id.login);
		opened(result, Login_Activity.class);
		result.onBackPressed();
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
				opened(result, Login_Activity.class).getFlags());
	}

	@Test
	public void takenEmailIsRefusedOnSubmitAndOnLeavingTheField() {
		SignUpActivity a = fill(EMAIL, "Neha@1234", "Neha@1234", "9822033333");
		click(a, R.id.btnNext);
		await(() -> dialog() != null);
		assertEquals("Email Validation", title(dialog()));
		assertEquals("", text(a, R.id.editTxtUsername));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertTrue(a.findViewById(R.id.btnNext).isEnabled());

		dialog().dismiss();
		EditText email = a.findViewById(R.id.editTxtUsername);
		email.setText(EMAIL);
		email.getOnFocusChangeListener().onFocusChange(email, false);
		await(() -> dialog() != null && dialog().isShowing());
		assertEquals("Email Validation", title(dialog()));
		assertEquals("", email.getText().toString());
	}

	@Test
	public void formRulesAreCheckedBeforeAnyRequest() {
		SignUpActivity a = fill("", "Neha@1234", "Neha@1234", "9822033333");
		click(a, R.id.btnNext);
		assertEquals("Enter emailid", error(a, R.id.editTxtUsername));
		set(a, R.id.editTxtUsername, "neha@example");
		click(a, R.id.btnNext);
		assertEquals("Please enter valid email address", error(a, R.id.editTxtUsername));
		set(a, R.id.editTxtUsername, "neha@example.org");
		set(a, R.id.editTextPass, "neha12345");
		click(a, R.id.btnNext);
		assertTrue(error(a, R.id.editTextPass).startsWith("Password must contain"));
		set(a, R.id.editTextPass, "Neha@1234");
		set(a, R.id.editTextConfiPass, "Neha@12345");
		click(a, R.id.btnNext);
		assertEquals("Password doesnt match", error(a, R.id.editTextConfiPass));
		set(a, R.id.editTextConfiPass, "Neha@1234");
		set(a, R.id.mobile, "12345");
		click(a, R.id.btnNext);
		assertEquals("Please enter mobile number as +91.", error(a, R.id.mobile));
		assertTrue(a.findViewById(R.id.btnNext).isEnabled());
	}

	@Test
	public void offlineSignUpSaysThereIsNoConnection() {
		offline();
		SignUpActivity a = fill("neha@example.org", "Neha@1234", "Neha@1234", "+91-9822033333");
		click(a, R.id.btnNext);
		assertEquals("No working internet connection.", title(dialog()));
	}

	@Test
	public void forgottenPasswordIsSentForAKnownEmailOnly() {
		Login_Activity login = start(Login_Activity.class);
		click(login, R.id.forgetpassword);
		Forget_password f = start(Forget_password.class, opened(login, Forget_password.class));
		set(f, R.id.email, "asha@example");
		click(f, R.id.Reset);
		assertEquals("Please enter valid email address", error(f, R.id.email));
		set(f, R.id.email, EMAIL);
		click(f, R.id.Reset);
		await(() -> text(f, R.id.text).startsWith("Your password"));
		set(f, R.id.email, "nobody@example.org");
		click(f, R.id.Reset);
		await(() -> text(f, R.id.text).equals("No member is registered with this email id."));
		click(f, R.id.Signin);
		opened(f, Login_Activity.class);
	}
}
