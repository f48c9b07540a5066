/*
 * Exercises DatabaseHandler directly, plus EventAdapter on hand-built rows, with no server
 * involved. Each test inserts rows, then checks existence tests, updates, keyword and filter
 * queries, login-row markers, photo rows, or the visibility rules of event rows. The course and
 * titles helpers keep inserts short and turn query results into title lists that compare with
 * assertEquals.
 */
package com.TalneTo.newjvm;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The local caches and queries the offline branches rest on, and the event rows built from them. */
public class DatabaseHandlerTest extends AppTest {

	private static void course(DatabaseHandler db, String id, String title, String location, String language) {
		// Only id, title, location and language vary; dates, times and the other fields are the
		// same for every course inserted here.
		db.Course_insert(id, title, "01/10/2027", "01/12/2027", "09:00 AM", "01:00 PM", location, "d", "p", "1", language, "b", "t");
	}

	private static List<String> titles(List<Courses_Vo> courses) {
		List<String> t = new ArrayList<>();
		for (Courses_Vo c : courses) t.add(c.getCourse_title());
		return t;
	}

	@Test
	public void coursesAreCachedOncePerIdAndFilteredOnTheNamedColumn() {
		DatabaseHandler db = db();
		course(db, "1", "Youth Course", "Pune", "Marathi");
		course(db, "2", "Corporate Course", "Mumbai", "English");
		assertTrue(db.checkcourses("2"));
		assertFalse(db.checkcourses("3"));
		// Moves course 2 to Pune and gives it a 10:00 start, which the queries below depend on.
		db.update_courses("2", "Corporate Course", "01/10/2027", "01/12/2027", "10:00 AM", "05:00 PM", "Pune", "d", "p", "1", "English", "b", "t");
		// "pune" still matches "Pune", so the filter value is compared ignoring case; both courses
		// are now in Pune.
		assertEquals(List.of("Youth Course", "Corporate Course"), titles(db.get_all_Courses("By Location", "pune", "")));
		assertEquals(List.of("Corporate Course"), titles(db.get_all_Courses("By Language", "ENG", "")));
		// The third argument is a keyword matched against other columns as well: "pune" matches
		// the location, and "10:00" below matches only course 2's updated start time.
		assertEquals(List.of("Youth Course"), titles(db.get_all_Courses("By Course", "youth", "pune")));
		assertEquals(List.of("Corporate Course"), titles(db.get_all_Courses("By Location", "Pune", "10:00")));
		// Takes only the filter column and its value; "CORPORATE" matches the title ignoring case.
		assertEquals(List.of("Corporate Course"), titles(db.get_all_Courses_without_keyword("By Course", "CORPORATE")));
	}

	@Test
	public void cachedEventsAreSearchedByKeywordAndStatusAndSplitByStar() {
		DatabaseHandler db = db();
		db.eventinsert("1", "Gathering", "10:00", "01/10/2027", "01/10/2027", "Pune", "Hall", "Yearly meeting", "", "p", "1", "no", "s");
		db.eventinsert("2", "Satsang", "18:00", "01/12/2027", "01/12/2027", "Mumbai", "Park", "Music", "", "p", "1", "yes", "s");
		// Event 4 has status "yes" but a date in 2020, and event 3 has a non-empty cancel field;
		// the queries below show which of these each search keeps.
		db.eventinsert("4", "Past", "18:00", "01/12/2020", "01/12/2020", "Pune", "Hall", "d", "", "p", "1", "yes", "s");
		db.eventinsert("3", "Closed", "18:00", "01/12/2027", "01/12/2027", "Mumbai", "Park", "Music", "cancelled", "p", "1", "no", "s");
		assertTrue(db.checkevent("2"));
		// Rewrites event 2's address, so the keyword search returns the new "Shivaji Park".
		db.update("2", "Satsang", "18:00", "01/12/2027", "01/12/2027", "Mumbai", "Shivaji Park", "Music", "", "p", "1", "yes", "s");

		// Both event 2 and event 3 mention "park" in the address, yet only one is expected, so the
		// cancelled event 3 is left out.
		List<EventListvo> found = db.get_diary_events_with_keyword("park");
		assertEquals(1, found.size());
		assertEquals("Shivaji Park", found.get(0).getEvent_address());
		assertEquals("Music", found.get(0).getEvent_description());
		// "meeting" occurs only in event 1's description, so descriptions are searched too.
		assertEquals(1, db.get_diary_events_with_keyword("meeting").size());
		// Events 2 and 4 both have status "yes", but only Satsang is expected, so the past event 4
		// is dropped.
		assertEquals(List.of("Satsang"), eventTitles(db.get_diary_events_without_keyword_offline("star")));
		assertEquals(2, db.get_diary_events_without_keyword_offline("nostar").size());
	}

	@Test
	public void loginRowIsReadMarkedAndCleared() {
		DatabaseHandler db = db();
		assertFalse(db.hasLoginRow());
		// With no login row, get_user_data still returns an object whose user id is an empty
		// string.
		assertEquals("", db.get_user_data().getUser_id());
		db.insertlogindetails("101", EMAIL, PASSWORD, "isremember", "islogin");
		// Login returns the stored user id as an int for matching credentials, and 0 for a wrong
		// password.
		assertEquals(101, db.Login(EMAIL, PASSWORD));
		assertEquals(0, db.Login(EMAIL, "Wrong@123"));
		db.update_Login_remember("101");
		db.update_Login("101");
		UserData u = db.get_user_data();
		assertEquals("is_not_remember", u.getIs_remember());
		assertEquals("islogout", u.getLogout());
		// Running the upgrade from version 1 to 2 must leave the login row in place.
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		assertTrue(db.hasLoginRow());
		db.clear_login_table();
		assertFalse(db.hasLoginRow());
	}

	private static List<String> eventTitles(List<EventListvo> events) {
		return events.stream().map(EventListvo::getEvent_title).collect(java.util.stream.Collectors.toList());
	}

	@Test
	public void weekEventsAreTheWeeksByDateWithTheirStarAndSubject() {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
		// Monday of the current week plus one day gives a Tuesday in this week, in the MM/dd/yyyy
		// form the event rows use; the same day a year earlier falls outside it.
		c.add(java.util.Calendar.DATE, 1);
		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("MM/dd/yyyy");
		String thisWeek = f.format(c.getTime());
		c.add(java.util.Calendar.YEAR, -1);
		String lastYear = f.format(c.getTime());
		DatabaseHandler db = db();
		db.eventinsert("1", "Now", "10:00", thisWeek, thisWeek, "Pune", "a", "d", "", "Ravi", "9822000001", "yes", "Satsang");
		db.eventinsert("2", "Then", "10:00", lastYear, lastYear, "Pune", "a", "d", "", "Ravi", "9822000001", "no", "s");
		// Only this week's event is expected, and its status and subject must be carried into the
		// result.
		List<EventListvo> week = db.get_week_events();
		assertEquals(List.of("Now"), eventTitles(week));
		assertEquals("yes", week.get(0).getStatus_check());
		assertEquals("Satsang", week.get(0).getSubject());
	}

	@Test
	public void photoChecksReadOnlyTheirOwnRow() {
		DatabaseHandler db = db();
		// A row stored with a null photo counts as having no image, and getimage returns null for
		// it.
		db.insertimagedetails(101, "Asha", "Kulkarni", null);
		assertFalse(db.checkimage("101"));
		db.insertimagedetails(102, "Ravi", "Patil", new byte[] { 1 });
		assertTrue(db.checkimage("102"));
		// Id 103 has no row at all, which also reads as no image.
		assertFalse(db.checkimage("103"));
		assertNull(db.getimage("101"));
	}

	@Test
	public void eventRowsStarIgnoringCaseAndOfferWatchLiveOnlyOnTheDay() {
		String today = new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date());
		ArrayList<EventListvo> events = new ArrayList<>();
		// "YES" in capitals must still show the star, and a start date equal to today must show
		// Watch Live.
		events.add(new EventListvo("1", "Today", "10:00", today, today, "Pune", "a", "d", "", "p", "1", "YES", "s"));
		// An unparseable start date and an empty end date must hide the star, Watch Live and the
		// details section, not fail.
		events.add(new EventListvo("2", "Unknown day", "10:00", "someday", "", "Pune", "a", "d", "", "p", "1", "no", "s"));
		EventAdapter adapter = new EventAdapter(context(), R.layout.events_list_items, events);
		FrameLayout parent = new FrameLayout(context());
		View first = adapter.getView(0, null, parent);
		assertEquals(View.VISIBLE, first.findViewById(R.id.star_check).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.WatchLive).getVisibility());
		// The first row is passed back as convertView; the adapter reuses it, so the second
		// binding must undo the visibility the first one set.
		View second = adapter.getView(1, first, parent);
		assertSame(first, second);
		assertEquals(View.GONE, second.findViewById(R.id.star_check).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.WatchLive).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.layout2).getVisibility());
	}
}
