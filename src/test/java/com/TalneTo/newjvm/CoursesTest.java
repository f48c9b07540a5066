/*
 * Drives the course screens against the server. It covers the courses menu and its detail pages,
 * the course list with online search and cached offline search, and the location and language
 * lists that open filtered course lists. Screens pass a choice on as main_filter and sub_filter
 * extras, which list builds and assertFilters checks. Online steps wait for a new adapter with
 * awaitList before reading rows. Offline tests first load the same screens online so the cache
 * holds the courses, locations or languages they later read.
 */
package com.TalneTo.newjvm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Jobs 8 to 11: the courses menu, the course list, locations and languages. */
public class CoursesTest extends AppTest {

	private static Intent list(String main, String sub) {
		// main_filter names the kind of filter, such as "By Course" or "By Location", and
		// sub_filter holds its value.
		return new Intent(context(), Courses_item_list.class).putExtra("main_filter", main).putExtra("sub_filter", sub);
	}

	private static void assertFilters(Intent i, String main, String sub) {
		assertEquals(main, i.getStringExtra("main_filter"));
		assertEquals(sub, i.getStringExtra("sub_filter"));
	}

	private static ListView listOf(Activity a) {
		return a.findViewById(R.id.list);
	}

	private static ListAdapter awaitList(Activity a, ListAdapter old) {
		// Waits for an adapter that differs from old, so a search that swaps the adapter is
		// noticed even though one is already set; passing null waits for the first one.
		await(() -> listOf(a).getAdapter() != null && listOf(a).getAdapter() != old);
		return listOf(a).getAdapter();
	}

	/** The text each row shows in the given view. */
	private static List<String> rows(Activity a, int textId) {
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < listOf(a).getAdapter().getCount(); i++) {
			shown.add(((TextView) row(listOf(a), i).findViewById(textId)).getText().toString());
		}
		return shown;
	}

	private static void search(Activity a, String keyword) {
		((EditText) a.findViewById(R.id.Search_text)).setText(keyword);
		click(a, R.id.Search_button);
	}

	private static void pickFilter(Activity a, int position) {
		Spinner s = a.findViewById(R.id.Suchi_filter);
		s.setSelection(position);
		// The listener is called directly with the chosen position, so the test does not depend on
		// when the spinner itself dispatches the selection.
		s.getOnItemSelectedListener().onItemSelected(s, null, position, position);
	}

	@Test
	public void coursesMenuOpensListsDetailsAndFilters() {
		Courses_Main_Activity a = start(Courses_Main_Activity.class);
		int[] buttons = { R.id.calendar_button_youth, R.id.calendar_button_corporate, R.id.calendar_button_sudent };
		String[] subs = { "YOUTH COURSE", "CORPORATE COURSE", "STUDENT COURSE" };
		for (int i = 0; i < buttons.length; i++) {
			click(a, buttons[i]);
			// Each of the three buttons must open the course list filtered "By Course" with its
			// own course name.
			assertFilters(opened(a, Courses_item_list.class), "By Course", subs[i]);
		}
		click(a, R.id.calendar_button_swanad);
		// The fourth course opens nothing directly; it shows a choice dialog, and choosing the
		// item at index 1 must open the list for part 2.
		assertNull(shadowOf(a).peekNextStartedActivity());
		shadowOf(dialog()).clickOnItem(1);
		assertFilters(opened(a, Courses_item_list.class), "By Course", "SWANAND YOG (PART2)");

		int[] more = { R.id.Knowmore_yth, R.id.Knowmore_crp, R.id.Knowmore_std, R.id.Knowmore_swn };
		Class<?>[] details = { Youth_Course_Details.class, Crp_Course_Details.class, Student_Course_Details.class, Swanand_Course_Details.class };
		String[] titles = { "YOUTH COURSE", "CORPORATE COURSE", "STUDENT COURSE", "SWANAND YOG COURSE" };
		for (int i = 0; i < more.length; i++) {
			click(a, more[i]);
			// Each detail screen is started from the exact intent the menu produced, then checked
			// for its action bar title.
			@SuppressWarnings("unchecked")
			Activity d = start((Class<Activity>) details[i], opened(a, details[i]));
			assertEquals(titles[i], d.getActionBar().getTitle());
			// Back from a detail page must reopen the courses menu in a cleared task; CLEARED is
			// shared from NavigationTest.
			d.onBackPressed();
			assertEquals(NavigationTest.CLEARED, opened(d, Courses_Main_Activity.class).getFlags());
		}

		Class<?>[] choices = { Courses_Main_Activity.class, Locations.class, Languages.class };
		// Spinner positions 1 to 3 map to choices[pos - 1], and position 0 is not tried. For
		// example, pos 2 must open Locations with the string extra position "2".
		for (int pos = 1; pos <= 3; pos++) {
			pickFilter(a, pos);
			Intent next = opened(a, choices[pos - 1]);
			assertEquals(pos + "", next.getStringExtra("position"));
		}
	}

	@Test
	public void courseListSearchesOnlineAndCachesTheCourses() {
		Courses_item_list a = start(Courses_item_list.class, list("By Course", "YOUTH COURSE"));
		// The first load both shows the two youth courses and stores them, so the no-keyword cache
		// query finds two rows.
		ListAdapter first = awaitList(a, null);
		assertEquals(List.of("Youth Course", "Youth Course"), rows(a, R.id.courses_Title));
		assertEquals(2, db().get_all_Courses("By Course", "YOUTH COURSE", "").size());

		search(a, "english");
		// The search swaps the adapter, so the wait compares against the first one.
		awaitList(a, first);
		assertEquals(List.of("Mumbai"), rows(a, R.id.show_courses_location));
		assertEquals(View.GONE, a.findViewById(R.id.error_message).getVisibility());

		Courses_item_list none = start(Courses_item_list.class, list("By Location", "Nagpur"));
		awaitList(none, null);
		// A filter with no courses still sets an adapter, which is empty, and shows the error text
		// instead of rows.
		assertEquals(0, listOf(none).getAdapter().getCount());
		assertEquals("No records found.", text(none, R.id.error_message));
	}

	@Test
	public void courseListSearchesTheCacheOffline() {
		// These two online loads fill the cache that the offline screen reads below.
		awaitList(start(Courses_item_list.class, list("By Course", "YOUTH COURSE")), null);
		awaitList(start(Courses_item_list.class, list("By Location", "Pune")), null);
		offline();
		// Offline, rows come from the cache at once, so no wait is needed before reading them.
		Courses_item_list a = start(Courses_item_list.class, list("By Location", "Pune"));
		assertEquals(List.of("Youth Course", "Corporate Course", "Student Course", "Swanand Yog (Part1)"), rows(a, R.id.courses_Title));
		search(a, "corporate");
		// Offline search narrows the cached rows by keyword; "english" then matches none of the
		// Pune courses.
		assertEquals(List.of("Corporate Course"), rows(a, R.id.courses_Title));
		search(a, "english");
		assertEquals(0, listOf(a).getAdapter().getCount());
	}

	@Test
	public void locationsAreListedNarrowedAndOpenTheirCourses() {
		Locations a = start(Locations.class, new Intent().putExtra("main_filter", "By Location"));
		awaitList(a, null);
		// Search narrows the loaded list ignoring case, so "MUM" keeps only Mumbai.
		assertEquals(List.of("Pune", "Mumbai"), rows(a, R.id.item));
		search(a, "MUM");
		assertEquals(List.of("Mumbai"), rows(a, R.id.item));
		// Clicking row 0 of the narrowed list must pass that row's own name, not the first name of
		// the full list.
		listOf(a).performItemClick(row(listOf(a), 0), 0, 0);
		assertFilters(opened(a, Courses_item_list.class), "By Location", "Mumbai");

		// Even when the server cannot be reached, the screen must end up with an adapter and its
		// loader hidden.
		serverUnreachable();
		Locations failed = start(Locations.class);
		awaitList(failed, null);
		assertEquals(View.GONE, failed.findViewById(R.id.loader_location).getVisibility());

		// The cache filled by the first online load is what the offline screen shows.
		offline();
		Locations cached = start(Locations.class);
		assertEquals(List.of("Pune", "Mumbai"), rows(cached, R.id.item));
	}

	@Test
	public void languagesAreListedNarrowedCachedAndOpenTheirCourses() {
		Languages a = start(Languages.class, new Intent().putExtra("main_filter", "By Language"));
		awaitList(a, null);
		assertEquals(List.of("Marathi", "English"), rows(a, R.id.item));
		search(a, "eng");
		assertEquals(List.of("English"), rows(a, R.id.item));
		listOf(a).performItemClick(row(listOf(a), 0), 0, 0);
		assertFilters(opened(a, Courses_item_list.class), "By Language", "English");

		serverUnreachable();
		// Waits for the failed load to settle before going offline.
		awaitList(start(Languages.class), null);
		offline();
		// The offline screen must show the two languages cached by the first load.
		assertEquals(List.of("Marathi", "English"), rows(start(Languages.class), R.id.item));
	}
}
