/*
 * Checks navigation between sections. It covers the home buttons, the option menu on home and on
 * each section screen, logout and back handling on home, leaving from login, the social links and
 * the about page. Menu items must open their target with CLEARED flags and finish the current
 * screen; home buttons are only checked for the screen they open. Logout and exit tests store a
 * remembered login first so home takes its remembered branch.
 */
package com.TalneTo.newjvm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

/** Jobs 7, 18 and 19: home, the section menus, logout, social and about us. */
public class NavigationTest extends AppTest {
	/**
	 * Flags of a screen that replaces the whole task instead of stacking on it; CoursesTest checks
	 * against this value too.
	 */
	static final int CLEARED = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

	@Test
	public void homeButtonsOpenTheSectionsAndProfileNeedsAConnection() {
		Home_Activity home = start(Home_Activity.class);
		Object[][] buttons = { { R.id.courses, Courses_Main_Activity.class }, { R.id.soochi, Soochi_Activity.class },
				{ R.id.events, Events_list.class }, { R.id.profile, Edit_Profile.class },
				{ R.id.social, Social_Activity.class }, { R.id.aboutus, AboutUs.class } };
		for (Object[] b : buttons) {
			click(home, (Integer) b[0]);
			opened(home, (Class<?>) b[1]);
		}
		// Offline, the profile button must show a no-connection dialog and open nothing.
		offline();
		click(home, R.id.profile);
		assertEquals("No Internet Connection", title(dialog()));
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void homeMenuOpensEachSectionInAClearedTask() {
		Object[][] items = { { R.id.action_courses, Courses_Main_Activity.class }, { R.id.action_soochi, Soochi_Activity.class },
				{ R.id.action_events, Events_list.class }, { R.id.action_profile, Edit_Profile.class },
				{ R.id.action_social, Social_Activity.class }, { R.id.action_aboutus, AboutUs.class } };
		for (Object[] item : items) {
			// A fresh home for each item, since every menu choice finishes the screen.
			Home_Activity home = start(Home_Activity.class);
			shadowOf(home).clickMenuItem((Integer) item[0]);
			assertEquals(CLEARED, opened(home, (Class<?>) item[1]).getFlags());
			assertTrue(home.isFinishing());
		}
	}

	@Test
	public void everySectionMenuOpensTheOthersInAClearedTask() {
		// Every screen gets the course list's extras, so Courses_item_list can start with a
		// filter.
		Intent list = new Intent().putExtra("main_filter", "By Course").putExtra("sub_filter", "YOUTH COURSE");
		Class<?>[] sections = { AboutUs.class, Courses_Main_Activity.class, Courses_item_list.class, Locations.class,
				Languages.class, Soochi_Activity.class, Events_list.class, Edit_Profile.class };
		for (Class<?> c : sections) {
			@SuppressWarnings("unchecked")
			Activity a = start((Class<Activity>) c, new Intent(context(), c).putExtras(list));
			shadowOf(a).clickMenuItem(R.id.action_social);
			// The class name is the assertion message, so a failure names the screen that broke.
			assertEquals(c.getName(), CLEARED, opened(a, Social_Activity.class).getFlags());
			assertTrue(a.isFinishing());
		}
	}

	@Test
	public void logoutMarksTheRememberedRowAndOpensLogin() {
		rememberedLogin("islogin");
		Home_Activity home = start(Home_Activity.class);
		shadowOf(home).clickMenuItem(R.id.action_logout);
		assertEquals("Do you want to Logout?", message(dialog()));
		// Confirming marks the stored row "islogout" and opens login.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("islogout", db().get_user_data().getLogout());
		opened(home, Login_Activity.class);
	}

	@Test
	public void backAsksToExitWhenRememberedElseToLogOutAndExit() {
		rememberedLogin("islogin");
		Home_Activity remembered = start(Home_Activity.class);
		// With a remembered login, back asks only to exit, then finishes home without opening
		// another screen.
		remembered.onBackPressed();
		assertEquals("Exit", title(dialog()));
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(remembered.isFinishing());
		assertNull(shadowOf(remembered).getNextStartedActivity());

		// Without a login row, back offers logout and exit instead, which reopens login in a
		// cleared task.
		db().clear_login_table();
		Home_Activity other = start(Home_Activity.class);
		other.onBackPressed();
		assertEquals("Logout & Exit", title(dialog()));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(CLEARED, opened(other, Login_Activity.class).getFlags());
	}

	@Test
	public void homeReadsTheStoredUserIdWithoutALoginRow() {
		// Only the preferences hold the id here, with no row in the login table.
		context().getSharedPreferences("Login Credentials", 0).edit().putString("userId", "101").commit();
		assertEquals("101", start(Home_Activity.class).user_id);
	}

	@Test
	public void leavingFromLoginClosesOpenScreens() {
		Home_Activity home = start(Home_Activity.class);
		Courses_Main_Activity courses = start(Courses_Main_Activity.class);
		Login_Activity login = start(Login_Activity.class);
		// Confirming exit on login must finish all three started screens, not only login.
		login.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
		assertTrue(courses.isFinishing());
		assertTrue(login.isFinishing());
	}

	@Test
	public void socialButtonsOpenTheirPages() {
		Social_Activity s = start(Social_Activity.class);
		int[] buttons = { R.id.ImageButton01, R.id.ImageButton02, R.id.imageButton1 };
		String[] hosts = { "www.facebook.com", "twitter.com", "www.youtube.com" };
		for (int i = 0; i < buttons.length; i++) {
			click(s, buttons[i]);
			Intent view = shadowOf(s).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			// Only the host of each link is compared, not its full address.
			assertEquals(hosts[i], Uri.parse(view.getDataString()).getHost());
		}
		s.onBackPressed();
		assertEquals(CLEARED, opened(s, Home_Activity.class).getFlags());
	}

	@Test
	public void aboutUsShowsItsPageAndBackReturnsHome() {
		AboutUs about = start(AboutUs.class);
		assertEquals("About Us", about.getActionBar().getTitle());
		about.onBackPressed();
		assertEquals(CLEARED, opened(about, Home_Activity.class).getFlags());
	}
}
