package com.TalneTo.newjvm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not part of the test run): launches Splashscreen as the launcher
 * does, keeps it until it opens its next screen, prints which screen that is and saves a picture
 * of it to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void launch() throws Exception {
		Activity splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		Intent next = null;
		for (int tenths = 0; next == null && tenths < 100; tenths++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("Splashscreen opened no screen", next);
		@SuppressWarnings("unchecked")
		Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(screen, next).setup().get();
		System.out.println("Splashscreen opened " + screen.getSimpleName());

		View root = shown.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Its picture: target/start-screen.png");
	}
}
