/*
 * Covers the directory screen, the events list and its live stream against the server, plus the
 * offline caches of both. Directory checks read group names and child lines from the expandable
 * adapter. Event checks wait for a new list adapter, then read the row views. Offline tests load a
 * screen online first so the cache holds entries, then cut the network and start that screen
 * again.
 */
package com.TalneTo.newjvm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 12 to 14: the Soochi directory, the events and Watch Live. */
public class DirectoryAndEventsTest extends AppTest {

	private static ExpandableListAdapter directory(Soochi_Activity a) {
		return ((ExpandableListView) a.findViewById(R.id.lvExp)).getExpandableListAdapter();
	}

	private static List<String> names(Soochi_Activity a) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < directory(a).getGroupCount(); i++) {
			names.add((String) directory(a).getGroup(i));
		}
		return names;
	}

	/** Waits until the directory shows these names; a screen may still run an earlier search. */
	private static Soochi_Activity awaitNames(Soochi_Activity a, String... expected) {
		// Compares the whole list of names, so the wait ends only on the expected result; with no
		// names given it waits for an empty directory.
		await(() -> directory(a) != null && names(a).equals(List.of(expected)));
		return a;
	}

	@Test
	public void directoryIsSearchedListedAsGroupsAndCached() {
		Soochi_Activity a = awaitNames(start(Soochi_Activity.class), "Anil Joshi", "Meera Rao", "Sunita Deshmukh");
		ExpandableListAdapter d = directory(a);
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < d.getChildrenCount(0); i++) {
			// Builds each child row of the first entry straight from the adapter, without
			// expanding the group.
			View child = d.getChildView(0, i, false, null, a.expListView);
			lines.add(((TextView) child.findViewById(R.id.lblListItem)).getText().toString().trim());
		}
		// The cached committee text "Courses, Finance" shows up as two children, "committee :
		// Courses" and "Finance", so it is split at the comma; each line is trimmed before
		// comparing.
		assertEquals(List.of("Mobile : 9822000001", "Email : anil.joshi@example.org", "Location : Pune",
				"Branch name : Pune Central", "committee : Courses", "Finance"), lines);
		assertEquals(3, db().get_suchi().size());
		assertEquals("Courses, Finance", db().get_suchi().get(0).getCommittee());

		((Spinner) a.findViewById(R.id.Suchi_filter)).setSelection(3);
		((EditText) a.findViewById(R.id.Search_text)).setText("events");
		// The spinner at position 3 with the keyword "events" must narrow the directory to two
		// entries.
		click(a, R.id.Search_button);
		awaitNames(a, "Meera Rao", "Sunita Deshmukh");

		((EditText) a.findViewById(R.id.Search_text)).setText("zzz");
		click(a, R.id.Search_button);
		// A keyword that matches no one leaves zero groups and shows the no-records message.
		awaitNames(a);
		assertEquals("No records found.", text(a, R.id.error_message));
	}

	@Test
	public void offlineDirectoryShowsTheCachedEntries() {
		awaitNames(start(Soochi_Activity.class), "Anil Joshi", "Meera Rao", "Sunita Deshmukh");
		offline();
		Soochi_Activity a = start(Soochi_Activity.class);
		assertEquals(List.of("Anil Joshi", "Meera Rao", "Sunita Deshmukh"), names(a));
		// Offline, child 4 of the first entry is still the first committee line, taken from the
		// cached comma-joined text.
		assertEquals("committee : Courses", directory(a).getChild(0, 4));
	}

	private static ListView events(Events_list a) {
		return a.findViewById(R.id.list);
	}

	private static ListAdapter awaitEvents(Events_list a, ListAdapter old) {
		await(() -> events(a).getAdapter() != null && events(a).getAdapter() != old);
		return events(a).getAdapter();
	}

	private static String shown(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static List<String> titles(Events_list a) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < events(a).getAdapter().getCount(); i++) {
			titles.add(shown(row(events(a), i), R.id.Title));
		}
		return titles;
	}

	@Test
	public void eventsAreListedExpandedSearchedAndRefreshed() {
		// The controller is kept so the screen can be destroyed at the end of the test.
		ActivityController<Events_list> screen = Robolectric.buildActivity(Events_list.class).setup();
		Events_list a = screen.get();
		ListAdapter first = awaitEvents(a, null);
		assertEquals(List.of("Annual Gathering", "Tree Plantation", "Guru Pournima"), titles(a));
		View today = row(events(a), 0);
		assertEquals(View.VISIBLE, today.findViewById(R.id.star_check).getVisibility());
		assertEquals(View.GONE, row(events(a), 1).findViewById(R.id.star_check).getVisibility());
		// Row 0 is today's event, so it is starred and shows today's weekday name.
		assertEquals(new SimpleDateFormat("EEEE").format(new Date()), shown(today, R.id.show_Day));

		View details = today.findViewById(R.id.layout2);
		assertEquals(View.GONE, details.getVisibility());
		// A tap on a row toggles its details section: the first tap shows it, the second hides it
		// again.
		events(a).performItemClick(today, 0, 0);
		assertEquals(View.VISIBLE, details.getVisibility());
		assertEquals("Balgandharva Hall, Shivajinagar", shown(today, R.id.show_address));
		events(a).performItemClick(today, 0, 0);
		assertEquals(View.GONE, details.getVisibility());

		// Advancing a minute makes the screen reload on its own, which swaps the adapter.
		afterSeconds(60);
		ListAdapter refreshed = awaitEvents(a, first);
		((EditText) a.findViewById(R.id.Search_text)).setText("plant");
		click(a, R.id.Search_button);
		awaitEvents(a, refreshed);
		assertEquals(List.of("Tree Plantation"), titles(a));

		// After destroy, another minute must not bring the loader back into view.
		screen.destroy();
		afterSeconds(60);
		assertEquals(View.GONE, a.findViewById(R.id.loader_event).getVisibility());
	}

	@Test
	public void offlineEventsPutStarredFirstAndSearchTheCache() {
		awaitEvents(start(Events_list.class), null);
		offline();
		Events_list a = start(Events_list.class);
		// The offline order differs from the online one: the starred events come first, so Guru
		// Pournima moves ahead of Tree Plantation.
		assertEquals(List.of("Annual Gathering", "Guru Pournima", "Tree Plantation"), titles(a));
		((EditText) a.findViewById(R.id.Search_text)).setText("dadar");
		// "dadar" matches only the cached address of Guru Pournima.
		click(a, R.id.Search_button);
		assertEquals(List.of("Guru Pournima"), titles(a));
		View row = row(events(a), 0);
		assertEquals("Shivaji Park, Dadar", shown(row, R.id.show_address));
		assertEquals("Evening programme with music.", shown(row, R.id.show_description));
	}

	@Test
	public void watchLiveShowsTodaysStreamInTheScreen() {
		Events_list a = start(Events_list.class);
		awaitEvents(a, null);
		// Row 2 is not dated today, so it offers no Watch Live.
		assertEquals(View.GONE, row(events(a), 2).findViewById(R.id.WatchLive).getVisibility());
		View today = row(events(a), 0);
		View watch = today.findViewById(R.id.WatchLive);
		assertEquals(View.VISIBLE, watch.getVisibility());
		events(a).performItemClick(today, 0, 0);
		watch.performClick();
		WebView page = a.findViewById(R.id.loadurl);
		// The stream page stays hidden right after the click; the test waits until it becomes
		// visible with the event's stream loaded.
		assertEquals(View.GONE, page.getVisibility());
		await(() -> page.getVisibility() == View.VISIBLE);
		assertEquals("http://mapp.events-service.example/live/annual-gathering", shadowOf(page).getLastLoadedUrl());
	}
}
