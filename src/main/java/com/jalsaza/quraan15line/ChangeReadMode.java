/*
 * Shows a dialog-themed screen where the user picks one of two reading modes, stored as the
 * "readType" int in the shared preferences reached through Constants. onCreate first picks Urdu or
 * default texts and fonts, then preselects a radio button from the stored value. Apply writes 0 or
 * 1, commits, returns result code 100 and closes. Cancel closes without writing anything or
 * setting a result.
 */
package com.jalsaza.quraan15line;

import static com.jalsaza.utils.Constants.setFont;
import static com.jalsaza.utils.Constants.setFont_Urdu;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

public class ChangeReadMode extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so the dialog style is in place before any view
		// is built.
		setTheme(android.R.style.Theme_Dialog);
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.readingmodedialog);
		TextView title = (TextView) findViewById(R.id.title);
		TextView pgnotext = (TextView) findViewById(R.id.pgnotext);
		Button submit = (Button) findViewById(R.id.apply);
		Button cancel = (Button) findViewById(R.id.cancel);
		if (Constants.LANGUAGE_ID == Constants.URDU) {
			title.setText("" + Constants.urdu_array[22]);
			cancel.setText("" + Constants.urdu_array[21]);
			submit.setText("" + Constants.urdu_array[30]);

			pgnotext.setText("\u06cc\u06c1\u0627\u06ba \u0633\u06d2 \u0627\u0653\u067e \u0642\u0631\u0627\u0653\u0646 \u06a9\u06d2\u06af\u06cc\u0644\u06cc\u0631\u06cc \u06cc\u0627 \u0635\u0641\u062d\u06c1 \u067e\u0644\u0679\u0646\u06d2 \u06a9\u06d2 \u0645\u0648\u0688 \u067e\u0631 \u06a9\u0631\u06a9\u06d2 \u067e\u0691\u06be \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba");
			setFont_Urdu(title, ChangeReadMode.this);
			setFont_Urdu(pgnotext, ChangeReadMode.this);
			setFont_Urdu(submit, ChangeReadMode.this);
			setFont_Urdu(cancel, ChangeReadMode.this);
		} else {
			setFont(title, ChangeReadMode.this);
			setFont(pgnotext, ChangeReadMode.this);
			setFont(submit, ChangeReadMode.this);
			setFont(cancel, ChangeReadMode.this);
		}
		final RadioButton r1 = (RadioButton) findViewById(R.id.r1);
		// Both radio buttons get the default font whatever the language.
		setFont(r1, ChangeReadMode.this);
		final RadioButton r2 = (RadioButton) findViewById(R.id.r2);
		setFont(r2, ChangeReadMode.this);
		// A missing key reads as 0 and selects r1; any other stored value selects r2.
		if (Constants.sp.getInt("readType", 0) == 0)
			r1.setChecked(true);
		else
			r2.setChecked(true);
		submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int id = 0;
				if (r1.isChecked())
					id = 0;
				else {
					// The second mode is stored as 1, and only this choice shows the styled toast
					// about zooming.
					id = 1;
					Toast toast = Toast.makeText(getApplicationContext(),
							"Zoom IN/OUT option is enable in gallery mode", Toast.LENGTH_LONG);

					View view = toast.getView();
					view.setBackgroundColor(Color.parseColor(Constants.TOASTCOLOR));
					TextView text = (TextView) view.findViewById(android.R.id.message);
					text.setTextColor(Color.parseColor(Constants.TOASTCOLOR_TEXT));
					text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					toast.show();
				}
				Constants.editor.putInt("readType", id);
				// commit writes synchronously, so the new mode is saved before the caller resumes.
				Constants.editor.commit();
				// The caller sees 100 only on Apply; Cancel leaves the default cancelled result.
				setResult(100);
				finish();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

}
