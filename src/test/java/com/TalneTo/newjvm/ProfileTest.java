package com.TalneTo.newjvm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 15 to 17: the three steps of the profile editor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

	private static Bitmap photo(Activity a) {
		return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imageView_profile)).getDrawable()).getBitmap();
	}

	private static Edit_Profile step1() {
		rememberedLogin("islogin");
		Edit_Profile a = start(Edit_Profile.class);
		await(() -> text(a, R.id.FName).equals("Asha") && photo(a).getWidth() == 64);
		return a;
	}

	/** Step 2 opened from step 1, with its place lists fetched or, when the server is unreachable, not. */
	private static EditProfile_step_2Activity step2(boolean reachable) {
		Edit_Profile first = step1();
		click(first, R.id.btnNext);
		Intent next = opened(first, EditProfile_step_2Activity.class);
		if (!reachable) serverUnreachable();
		EditProfile_step_2Activity a = start(EditProfile_step_2Activity.class, next);
		await(() -> a.city1.getAdapter() != null && a.state1.getAdapter() != null && a.country1.getAdapter() != null);
		return a;
	}

	private static EditProfile_step_3Activity step3() {
		EditProfile_step_2Activity second = step2(true);
		click(second, R.id.btnNext);
		EditProfile_step_3Activity a = start(EditProfile_step_3Activity.class, opened(second, EditProfile_step_3Activity.class));
		await(() -> a.branchSpinner.getCount() == 3 && "Pune Kothrud".equals(a.branchSpinner.getSelectedItem()));
		return a;
	}

	private static String selected(Activity a, int spinner) {
		return ((Spinner) a.findViewById(spinner)).getSelectedItem().toString();
	}

	@Test
	public void step1ShowsTheMemberAndCachesTheRecord() {
		Edit_Profile a = step1();
		assertEquals("Mrs.", selected(a, R.id.SpinSalutation));
		assertEquals("Kulkarni", text(a, R.id.LName));
		assertEquals("", text(a, R.id.MobileNo2));
		assertEquals("020-2567890", text(a, R.id.LandLine1));
		Edit cached = db().getedit("101").get(0);
		assertEquals("Asha", cached.getFName());
		assertTrue(cached.getPhoto().length > 0);

		click(a, R.id.btnNext);
		opened(a, EditProfile_step_2Activity.class);
		Editpo page1 = Editprofilevo.getInstance().getRegisterFirst();
		assertEquals("Asha@1234", page1.getPassword());
		assertEquals("member101.jpg", page1.getPicname());
		assertEquals(64, android.graphics.BitmapFactory.decodeByteArray(page1.getPhoto(), 0, page1.getPhoto().length).getWidth());
	}

	@Test
	public void step1NextChecksPasswordMobilesEmailsAndLandlines() {
		Edit_Profile a = step1();
		Object[][] wrong = { { R.id.Password, "abc1" }, { R.id.MobileNo1, "98220" }, { R.id.MobileNo2, "98-22" },
				{ R.id.EmailId, "asha@example" }, { R.id.LandLine1, "0202567890" }, { R.id.oficeLandLine, "20-66" } };
		for (Object[] w : wrong) {
			EditText field = a.findViewById((Integer) w[0]);
			String good = field.getText().toString();
			field.setText((String) w[1]);
			click(a, R.id.btnNext);
			assertNotNull(field.getError());
			assertNull(shadowOf(a).getNextStartedActivity());
			field.setText(good);
		}
		((EditText) a.findViewById(R.id.Password)).setText("asha12345");
		click(a, R.id.btnNext);
		opened(a, EditProfile_step_2Activity.class);
		assertEquals("asha12345", Editprofilevo.getInstance().getRegisterFirst().getPassword());
	}

	private static File picture(File file, int width, int height) throws Exception {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
				b.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void step1PhotoIsReplacedFromCameraOrGalleryAndRotated() throws Exception {
		Edit_Profile a = step1();
		a.findViewById(R.id.imageView_profile).performClick();
		shadowOf(dialog()).clickOnItem(0);
		Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Cursor media = a.getContentResolver().query(a.imageUri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		media.moveToFirst();
		picture(new File(media.getString(0)), 40, 20);
		shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent());
		assertEquals(20, photo(a).getWidth());
		assertEquals(Color.RED, photo(a).getPixel(3, 10));

		a.findViewById(R.id.imageView_profile).performClick();
		shadowOf(dialog()).clickOnItem(2);
		assertEquals(Color.RED, photo(a).getPixel(10, 16));
		assertEquals(Color.BLUE, photo(a).getPixel(10, 3));

		a.findViewById(R.id.imageView_profile).performClick();
		shadowOf(dialog()).clickOnItem(1);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(new File(context().getCacheDir(), "picked.png"), 30, 30))));
		assertEquals(30, photo(a).getWidth());
	}

	@Test
	public void offlineStep1FillsTheFormFromTheCacheAndGoesOn() {
		step1();
		offline();
		Edit_Profile a = start(Edit_Profile.class);
		assertEquals("4-12-1980", text(a, R.id.textViewDate));
		assertEquals("asha.kulkarni@example.org", text(a, R.id.FaceBookId));
		((EditText) a.findViewById(R.id.FName)).setText("Ashwini");
		click(a, R.id.btnNext);
		opened(a, EditProfile_step_2Activity.class);
		assertEquals("Ashwini", Editprofilevo.getInstance().getRegisterFirst().getFName());
		assertEquals("4-12-1980", Editprofilevo.getInstance().getRegisterFirst().getDob());
	}

	@Test
	public void step2GoesOnWhenThePlaceListsCannotBeFetched() {
		EditProfile_step_2Activity a = step2(false);
		assertEquals(0, a.city1.getAdapter().getCount());
		click(a, R.id.btnNext);
		opened(a, EditProfile_step_3Activity.class);
	}

	@Test
	public void step2SuggestsPlacesAndKeepsTheChoices() {
		EditProfile_step_2Activity a = step2(true);
		assertEquals("Pune", text(a, R.id.editCity));
		assertEquals(5, a.city1.getAdapter().getCount());
		assertEquals("Maharashtra", a.mailingstate.getAdapter().getItem(0));
		assertEquals("India", a.country1.getAdapter().getItem(0));
		assertEquals("Life Member", selected(a, R.id.membertype));
		assertEquals("Married", selected(a, R.id.maritalstatus));
		assertEquals("Marathi", selected(a, R.id.mothertongue));

		((AutoCompleteTextView) a.findViewById(R.id.editCity)).setText("Nashik");
		((Spinner) a.findViewById(R.id.occupation)).setSelection(3);
		click(a, R.id.btnNext);
		opened(a, EditProfile_step_3Activity.class);
		assertEquals("Nashik", Editprofilevo.getInstance().getRegister().getCity1());
		assertEquals("Professional", Editprofilevo.getInstance().getRegister().getOccupation());
	}

	@Test
	public void step3SendsTheProfileAndUpdatesTheCache() {
		EditProfile_step_3Activity a = step3();
		assertEquals("4", text(a, R.id.familysize));
		assertEquals("SwanandYog1,Yuva", a.coursesattended.getSelectedItemsAsString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.nochild).getVisibility());
		await(() -> a.vipreason.getVisibility() == View.GONE);
		assertEquals(3, db().get_branch().size());

		((EditText) a.findViewById(R.id.qualification)).setText("Ph.D.");
		a.branchSpinner.setSelection(2);
		click(a, R.id.btnNext);
		await(() -> dialog() != null && "Profile Edit".equals(title(dialog())));
		assertEquals("Profile Edited Successfully", message(dialog()));
		Edit cached = db().getedit("101").get(0);
		assertEquals("Ph.D.", cached.getQualification());
		assertEquals("3", cached.getAssociated_jvm_branch_id());
		assertArrayEquals(Editprofilevo.getInstance().getRegisterFirst().getPhoto(), cached.getPhoto());
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(NavigationTest.CLEARED, opened(a, Home_Activity.class).getFlags());

		step1();
		assertEquals(1, db().getedit("101").size());
		assertEquals("Ph.D.", Editprofilevo.getInstance().getRegister3().getQualification());
		assertEquals("3", Editprofilevo.getInstance().getRegister3().getAssociated_jvm_branch_id());

		offline();
		EditProfile_step_3Activity opened = start(EditProfile_step_3Activity.class);
		online();
		opened.branchSpinner.setSelection(1);
		click(opened, R.id.btnNext);
		await(() -> dialog().isShowing() && "Profile Edited Successfully".equals(message(dialog())));
		assertEquals("2", db().getedit("101").get(0).getAssociated_jvm_branch_id());
	}

	@Test
	public void step3RefusalAndNoConnectionAreReported() {
		EditProfile_step_3Activity a = step3();
		context().getSharedPreferences("Login Credentials", 0).edit().putString("userId", "999").commit();
		click(a, R.id.btnNext);
		await(() -> dialog() != null && "Profile Edit".equals(title(dialog())));
		assertEquals("Profile Edit Failed", message(dialog()));

		offline();
		EditProfile_step_3Activity cached = start(EditProfile_step_3Activity.class);
		assertEquals(3, cached.branchSpinner.getCount());
		click(cached, R.id.btnNext);
		assertEquals("No working internet connection.", title(dialog()));
	}

	@Test
	public void step3LogoutMarksTheRememberedRow() {
		EditProfile_step_3Activity a = step3();
		shadowOf(a).clickMenuItem(R.id.action_logout);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("islogout", db().get_user_data().getLogout());
		opened(a, Login_Activity.class);
	}
}
