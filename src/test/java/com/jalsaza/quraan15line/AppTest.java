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

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app as a user does: from the launcher, screen by screen, through its own taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** The intent that started the screen that next() opened last. */
	protected Intent started;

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
		started = shadowOf(from).getNextStartedActivity();
		return start(started);
	}

	/** Hands a finished screen's result back to the screen that started it. */
	protected void returnTo(Activity parent, Activity child) {
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		idle();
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
