package com.jalsaza.quraan15line;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app as a user does: from the launcher, screen by screen, through its own taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the manifest's MAIN/LAUNCHER activity, as Android's launcher does. */
	protected WaduConfirmation launcher() {
		return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
	}

	/** Launches the app and answers Yes on the wudu prompt; the first-launch language dialog stays open. */
	protected MenuScreen menu() {
		WaduConfirmation prompt = launcher();
		tap(prompt.findViewById(R.id.apply));
		return next(prompt);
	}

	@SuppressWarnings("unchecked")
	protected <T extends Activity> T start(Intent in) {
		try {
			Class<T> screen = (Class<T>) Class.forName(in.getComponent().getClassName());
			return Robolectric.buildActivity(screen, in).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the screen that "from" started last. */
	protected <T extends Activity> T next(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Hands a finished screen's result back to the screen that started it. */
	protected void returnTo(Activity parent, Activity child) {
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		idle();
	}

	/** Stores Urdu as the chosen language, as an earlier run of the language dialog did. */
	protected void urdu() {
		context().getSharedPreferences(Constants.prefName, 0).edit().putInt("lang", Constants.URDU)
				.putBoolean("langpopup", true).commit();
	}

	/** What a screen started last: the screen with its extras, else the address, else the action and text. */
	protected String startedBy(Activity a) {
		Intent in = shadowOf(a).getNextStartedActivity();
		if (in == null)
			return null;
		if (in.getComponent() != null) {
			String name = in.getComponent().getClassName();
			return name.substring(name.lastIndexOf('.') + 1) + (in.hasExtra("reqid") ? " reqid=" + in.getIntExtra("reqid", -9) : "")
					+ (in.hasExtra("page") ? " page=" + in.getIntExtra("page", -9) : "");
		}
		return in.getData() != null ? in.getData().toString() : in.getAction() + " " + in.getStringExtra(Intent.EXTRA_TEXT);
	}

	protected void tap(View v) {
		v.performClick();
		idle();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void sideMenu(Activity a, int row) {
		ListView lv = (ListView) a.findViewById(R.id.lv);
		lv.performItemClick(null, row, row);
		idle();
	}

	protected String sideMenuText(Activity a, int row) {
		ListView lv = (ListView) a.findViewById(R.id.lv);
		return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.text1)).getText().toString();
	}

	protected String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected void button(int which) {
		tap(((AlertDialog) dialog()).getButton(which));
	}
}
