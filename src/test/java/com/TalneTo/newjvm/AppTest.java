/*
 * Base class for the Robolectric test classes of the app. It waits once for the server host to
 * accept connections and resets shared state around each test. It also offers helpers to start
 * screens, switch the emulated network on or off, store a remembered login, and pump the main
 * looper until background work shows a result. A subclass test usually starts a screen, waits with
 * await or awaitOpened, then reads views, dialogs or the next started activity. Reachability works
 * on two levels: offline fakes the connectivity state the app reads, while serverUnreachable makes
 * real connections fail.
 */
package com.TalneTo.newjvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Runs the app's screens under Robolectric against the web-service stand-in that the test command
 * starts (stubs/WebServiceStub.java, reached through stubs/hosts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Credentials that LoginTest expects to log in as user 101; rememberedLogin stores the same
	 * pair in the login table.
	 */
	static final String EMAIL = "asha@example.org", PASSWORD = "Asha@1234";

	@BeforeClass
	public static void waitForStandIn() throws Exception {
		// Retries every 500 ms and rethrows the failure of the 62nd attempt (i = 61), so about
		// 30.5 seconds of sleeps pass, plus up to 500 ms per connect, before the class fails.
		for (int i = 0; ; i++) {
			try (Socket s = new Socket()) {
				s.connect(new InetSocketAddress("members.example", 80), 500);
				// A successful connect is closed at once by try-with-resources; only reachability
				// matters here.
				return;
			} catch (Exception e) {
				if (i > 60) throw e;
				Thread.sleep(500);
			}
		}
	}

	@Before
	public void freshSingletons() {
		// Clears this static field so a value set during one test does not carry into the next.
		Editprofilevo.instance = null;
	}

	/**
	 * Captured when the class loads, before any test replaces the selector, so serverReachable can
	 * put the original back.
	 */
	static final ProxySelector DIRECT = ProxySelector.getDefault();

	/** Every connection of the app fails from here to the end of the test, as with no route to the server. */
	static void serverUnreachable() {
		// Routes every URI through a SOCKS proxy whose host lies in the reserved .invalid domain
		// and is never resolved, so connections that consult the default selector cannot reach the
		// server; connectFailed ignores the failures.
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				return List.of(new Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("no-route.invalid", 1080)));
			}

			public void connectFailed(URI uri, SocketAddress proxy, IOException e) {
			}
		});
	}

	@After
	public void serverReachable() {
		// Runs after every test, so a selector set by serverUnreachable never leaks into the next
		// test.
		ProxySelector.setDefault(DIRECT);
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static DatabaseHandler db() {
		// Builds a new handler on each call rather than keeping one shared instance.
		return new DatabaseHandler(context());
	}

	static <T extends Activity> T start(Class<T> c) {
		// setup drives the activity through create, start and resume, so its views exist when this
		// returns.
		return Robolectric.buildActivity(c).setup().get();
	}

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	private static ShadowConnectivityManager network() {
		return shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	static void offline() {
		// With no active network, connectivity checks report no connection; online below restores
		// a connected Wi-Fi network.
		network().setActiveNetworkInfo(null);
	}

	static void online() {
		network().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** A remembered, logged-in member 101, as a remembered login leaves it. */
	static void rememberedLogin(String logout) {
		// The last argument is the logout marker, for example "islogin" or "islogout"; the same
		// user id also goes into the preferences file that LoginTest reads back.
		db().insertlogindetails("101", EMAIL, PASSWORD, "isremember", logout);
		context().getSharedPreferences("Login Credentials", Context.MODE_PRIVATE).edit()
				.putString("userId", "101").commit();
	}

	/** Lets the main looper run until the background work of the screen has shown its result. */
	static void await(BooleanSupplier done) {
		// Allows 20 seconds in total; each pass runs the pending main-looper tasks, then sleeps 20
		// ms so background threads can post their results.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static void afterSeconds(long seconds) {
		// Advances the paused main looper's clock, running any delayed task that falls due in that
		// span, such as the splash timer.
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	/** The screen this one opened next, checked to be of the given class. */
	static Intent opened(Activity from, Class<?> expected) {
		// getNextStartedActivity consumes the intent, so a second call sees the screen opened
		// after it; awaitOpened waits with peek so this call still finds it.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing opened", next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	static Intent awaitOpened(Activity from, Class<?> expected) {
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		return opened(from, expected);
	}

	static AlertDialog dialog() {
		// Latest dialog of the whole test, not of one activity, so press, title and message act on
		// whichever dialog appeared last.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Presses a button of the dialog on screen and lets its action run. */
	static void press(int button) {
		dialog().getButton(button).performClick();
		// Idling afterwards runs what the click posted to the main looper before the test checks
		// the outcome.
		ShadowLooper.idleMainLooper();
	}

	static String title(AlertDialog d) {
		return shadowOf(d).getTitle().toString();
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String error(Activity a, int id) {
		CharSequence e = ((TextView) a.findViewById(id)).getError();
		// Null when the field shows no error.
		return e == null ? null : e.toString();
	}

	/** The row views a list shows. */
	static View row(ListView list, int position) {
		// Rows exist only after the list is populated, so the call comes before getChildAt.
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}
}
