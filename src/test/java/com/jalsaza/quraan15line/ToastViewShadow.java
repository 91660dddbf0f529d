/*
 * Replaces Toast.makeText so that every toast carries a view. It looks up the framework layout
 * "transient_notification" by name, inflates it and puts the text into its message view. That view
 * is set on the toast together with the text and duration, so tests can read what the toast shows.
 */
package com.jalsaza.quraan15line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The host's toast, with the framework's view that a device gives below target SDK 30. */
@Implements(Toast.class)
public class ToastViewShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = new Toast(context);
		int layout = context.getResources().getIdentifier("transient_notification", "layout", "android");
		View view = LayoutInflater.from(context).inflate(layout, null);
		((TextView) view.findViewById(android.R.id.message)).setText(text);
		toast.setView(view);
		toast.setText(text);
		toast.setDuration(duration);
		return toast;
	}
}
