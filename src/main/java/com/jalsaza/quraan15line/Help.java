/*
 * Runs a help screen inside a MenuDrawer: two tabs each show a raw HTML resource in a WebView, and
 * a twelve-row side menu opens other screens or external links. onCreate builds both layouts,
 * swaps in Urdu resources when needed, fills the side menu and opens tab 0. tabclick stores the
 * chosen tab in sid, and loadData reads file[sid], so sid must be set before each load. Result
 * codes 1 and 2 work as exit and home signals. Home and Exit rows set them directly, and
 * onActivityResult passes them on from child screens, so the whole chain of screens unwinds.
 */
package com.jalsaza.quraan15line;

import static com.jalsaza.utils.Constants.setFont;
import static com.jalsaza.utils.Constants.setFontTitle;
import static com.jalsaza.utils.Constants.setFont_Urdu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import animation.ActivityAnimator;

import com.jalsaza.activity.CurlActivity;
import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;
import com.duaekibaadat.adapter.ImageAdapter;
import com.duaekibaadat.view.DragLayout;

import java.util.ArrayList;

import net.simonvt.menudrawer.MenuDrawer;

public class Help extends Activity {
	private TextView text2;
	private ListView lv;
	private ImageAdapter adapter;
	private DragLayout dl;
	private ImageView iv_bottom;
	private ImageView iv_icon;
	private TextView tv_noimg;
	MenuDrawer mDrawer;
	WebView mWebView;
	int reqid = 0;
	String[] titles = { "HELP" };
	/**
	 * One tab label per tab, indexed like sid.
	 */
	TextView[] tabtextview = new TextView[2];
	/**
	 * Indicator bars under the two tabs, at the same indexes as tabtextview.
	 */
	LinearLayout line[] = new LinearLayout[2];
	/**
	 * Index of the shown tab, 0 or 1, read by loadData to pick its resource.
	 */
	int sid = 0;
	/**
	 * Raw HTML resource for each tab at the tab's index; onCreate replaces both entries for Urdu
	 * before the first load.
	 */
	int[] file = { R.raw.faq, R.raw.request };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The drawer wraps the activity, so content and menu layouts are set through it, and their
		// views are then found with the activity's findViewById.
		mDrawer = MenuDrawer.attach(this);
		mDrawer.setContentView(R.layout.newhelp);
		mDrawer.setMenuView(R.layout.sidemenuop);

		findViewById(R.id.iv_icon).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mDrawer.openMenu();
			}
		});
		tabtextview[0] = (TextView) findViewById(R.id.grid);
		tabtextview[0].setOnClickListener(new TabTextClick(0));
		tabtextview[1] = (TextView) findViewById(R.id.listv);
		tabtextview[1].setOnClickListener(new TabTextClick(1));
		setFont(tabtextview[0], Help.this);
		setFont(tabtextview[1], Help.this);
		line[0] = (LinearLayout) findViewById(R.id.line1);
		line[1] = (LinearLayout) findViewById(R.id.line2);
		{
			// For English this repeats the fonts just set and adds the title font; otherwise it
			// replaces fonts and sets Urdu texts.
			TextView title = (TextView) findViewById(R.id.title);
			if (Constants.LANGUAGE_ID == Constants.ENGLISH) {
				setFontTitle(title, Help.this);
				setFont(tabtextview[0], Help.this);
				setFont(tabtextview[1], Help.this);
			} else {
				setFont_Urdu(title, Help.this);
				title.setText(Constants.urdu_array[7]);
				setFont_Urdu(tabtextview[1], Help.this);
				setFont_Urdu(tabtextview[0], Help.this);
				tabtextview[0].setText("\u0639\u0645\u0648\u0645\u06cc \u0633\u0648\u0627\u0644\u0627\u062a");
				tabtextview[1].setText("\u06c1\u0645\u0627\u0631\u06d2 \u0645\u062a\u0639\u0644\u0642");
			}
		}
		// This swap must run before tabclick(0), because that call loads file[sid] straight away.
		if (Constants.LANGUAGE_ID == Constants.URDU) {
			file[0] = R.raw.faq_urdu;
			file[1] = R.raw.reuest_urdu;
		}
		loadSideMenu();
		tabclick(0);
	}

	/**
	 * Each call looks up the WebView again, reapplies its settings and reloads the whole page, so
	 * switching tabs always shows fresh content.
	 */
	public void loadData() {
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setUseWideViewPort(false);
		mWebView.getSettings().setRenderPriority(RenderPriority.HIGH);

		// Large and extra-large screens get the largest text; normal, small and any other size get
		// normal text.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			mWebView.getSettings().setTextSize(TextSize.LARGEST);
		}

		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			mWebView.getSettings().setTextSize(TextSize.LARGEST);

		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			mWebView.getSettings().setTextSize(TextSize.NORMAL);
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			mWebView.getSettings().setTextSize(TextSize.NORMAL);
		} else {
			mWebView.getSettings().setTextSize(TextSize.NORMAL);
		}
		String startPage = "<html><head><title></title></head><style>@font-face { font-family: \"MyFont\"; src: url(\"file:///android_asset/Helvetica.otf\");}  body { font-family:\"MyFont\";height:\"100%\";width:\"100%\";padding:\"0\";margin:\"0\"; }</style><body background=\"bg.png\">";
		if (Constants.LANGUAGE_ID == Constants.URDU) {
			// The Urdu page differs only in right-aligned body text.
			startPage = "<html><head><title></title></head><style>@font-face { font-family: \"MyFont\"; src: url(\"file:///android_asset/Helvetica.otf\");}  body { font-family:\"MyFont\";height:\"100%\";width:\"100%\";padding:\"0\";margin:\"0\"; text-align: right;}</style><body background=\"bg.png\">";
		}
		String endPage = "</body></head></html>";
		mWebView.getSettings().setJavaScriptEnabled(true);
		String data = Constants.readRawTextFile(getApplicationContext(),
				file[sid]);
		// With the drawable resource folder as base URL, the relative "bg.png" background resolves
		// there; opening "<ul>" tags are removed before wrapping, while closing tags stay.
		mWebView.loadDataWithBaseURL("file:///android_res/drawable/",
				startPage + data.replaceAll("<ul>", "") + endPage, "text/html",
				"utf-8", "");

	}

	/**
	 * Hides both indicators and then shows one, so exactly one is visible. Position must be 0 or 1
	 * to index line and file.
	 */
	public void tabclick(int position) {
		line[0].setVisibility(View.INVISIBLE);
		line[1].setVisibility(View.INVISIBLE);
		line[position].setVisibility(View.VISIBLE);
		sid = position;
		loadData();
	}

	/**
	 * Click listener that stores a tab index and passes it to tabclick.
	 */
	public class TabTextClick implements OnClickListener {
		int position = 0;

		public TabTextClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View arg0) {
			tabclick(position);
		}
	}

	/**
	 * Row order is the contract with the click handler below, which switches only on row index.
	 * Both language lists must keep the same twelve positions.
	 */
	public void loadSideMenu() {
		ArrayList<String> contacts = new ArrayList<String>();
		if (Constants.LANGUAGE_ID == Constants.ENGLISH) {
			contacts.add("Resume");
			contacts.add("Bookmark");
			contacts.add("Juz Index");
			contacts.add("Surah Index");
			contacts.add("Go To Page#");
			contacts.add("Change Reading Mode");
			contacts.add("Our Apps");
			contacts.add("Visit Website");
			contacts.add("Share");
			contacts.add("Rate Us");
			contacts.add("Home");
			contacts.add("Exit");
		} else {
			contacts.add(Constants.urdu_array[1]);
			contacts.add(Constants.urdu_array[38]);
			contacts.add(Constants.urdu_array[2]);
			contacts.add(Constants.urdu_array[3]);
			contacts.add(Constants.urdu_array[4]);
			contacts.add(Constants.urdu_array[20]);
			contacts.add(Constants.urdu_array[23]);
			contacts.add(Constants.urdu_array[24]);
			contacts.add(Constants.urdu_array[25]);
			contacts.add(Constants.urdu_array[26]);
			contacts.add(Constants.urdu_array[28]);
			contacts.add(Constants.urdu_array[27]);
		}
		MyAdapterSideMenu ad = new MyAdapterSideMenu(this, contacts);
		ListView mListView = (ListView) findViewById(R.id.lv);
		mListView.setAdapter(ad);
		mListView.setCacheColorHint(Color.TRANSPARENT);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index,
					long arg3) {
				// Resume opens the reader at the stored last page minus one, the same 1-based to
				// 0-based shift gotoPage applies. For example, lastread 15 opens page 14, and a
				// missing key gives -1.
				if (index == 0) {
					Intent intent1 = new Intent(Intent.ACTION_VIEW);
					intent1.setClass(Help.this, CurlActivity.class);
					intent1.putExtra("page",
							Constants.sp.getInt("lastread", 0) - 1);
					// Children started with request code 1000 report back to onActivityResult,
					// which ignores the code and checks only the result.
					startActivityForResult(intent1, 1000);
					ActivityAnimator anim = new ActivityAnimator();
					// The animation is called by reflection, and any exception is swallowed, so
					// navigation still happens without it.
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, Help.this);
					} catch (Exception e) {
					}
				} else if (index == 1) {
					Intent intent1 = new Intent(Intent.ACTION_VIEW);
					intent1.setClass(Help.this, BookMarks.class);
					intent1.putExtra("page",
							Constants.sp.getInt("lastread", 0) - 1);
					startActivityForResult(intent1, 1000);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, Help.this);
					} catch (Exception e) {
					}
				} else if (index == 2 || index == 3) {
					Intent intent1 = new Intent(Intent.ACTION_VIEW);
					// The same screen serves rows 2 and 3, told apart by the reqid extra.
					intent1.setClass(Help.this, SubMenu.class);
					// Row 2 (Juz Index) passes reqid 0 and row 3 (Surah Index) passes reqid 1.
					if (index == 2)
						intent1.putExtra("reqid", 0);
					else
						intent1.putExtra("reqid", 1);
					startActivityForResult(intent1, 1000);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, Help.this);
					} catch (Exception e) {
					}
				} else if (index == 5) {
					Intent intent1 = new Intent(Intent.ACTION_VIEW);
					intent1.setClass(Help.this, ChangeReadMode.class);
					// Started without a request code, so the 100 this screen returns never reaches
					// onActivityResult here.
					startActivity(intent1);
				} else if (index == 4) {
					// The go-to-page dialog offers the last read page as its prefill.
					gotoPage(Constants.sp.getInt("lastread", 0));
				}

				else if (index == 6) {
					// The store app URI is tried first; if no app handles it, the web URL is
					// opened instead.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://search?q=SAMPLEDEV")));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/developer?id=SAMPLEDEV")));
					}
				} else if (index == 7) {
					try {
						// There is no fallback here: if nothing can open the link, the tap does
						// nothing.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.sampledev.example")));
					} catch (android.content.ActivityNotFoundException anfe) {
					}
				} else if (index == 8) {
					// Plain-text share of Constants.share_data to any app that accepts
					// ACTION_SEND.
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.share_data);
					startActivity(sendIntent);
				} else if (index == 9) {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + Constants.RATE_ID)));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id="
										+ Constants.RATE_ID)));
					}
				} else if (index == 10) {
					// Home returns result 2 and closes, with the reverse animation run after
					// finish.
					setResult(2);
					finish();
					try {
						ActivityAnimator anim = new ActivityAnimator();
						anim.getClass()
								.getMethod("appearBottomRightAnimation",
										Activity.class)
								.invoke(anim, Help.this);
					} catch (Exception e) {
					}
				} else if (index == 11) {
					// Exit returns result 1, which each earlier screen handling these codes passes
					// on in turn.
					setResult(1);
					finish();
				}
			}
		});
	}

	/**
	 * Builds and shows a page-number dialog. Checking the box locks the field to pageNO,
	 * unchecking clears it, and Apply opens a valid page in the reader.
	 */
	public void gotoPage(final int pageNO) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gotopage);
		dialog.show();
		final EditText pageno = (EditText) dialog.findViewById(R.id.pageno);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		TextView pgnotext = (TextView) dialog.findViewById(R.id.pgnotext);
		CheckBox chk = (CheckBox) dialog.findViewById(R.id.chk);
		setFont(chk, Help.this);
		chk.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checking disables typing and fills in pageNO; unchecking re-enables the field
				// empty.
				if (isChecked) {
					pageno.setEnabled(false);
					pageno.setText("" + pageNO);
				} else {
					pageno.setEnabled(true);
					pageno.setText("");
				}
			}
		});
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		Button apply = (Button) dialog.findViewById(R.id.apply);
		setFont(cancel, Help.this);
		setFont(apply, Help.this);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.cancel();
			}
		});
		apply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Blank or whitespace-only input skips parsing and shows the "please enter" toast.
				if (pageno.getText().toString().trim().length() > 0) {
					int pgNo = Integer.parseInt(pageno.getText().toString()
							.trim());
					// Only 1 to TOTAL_PAGES is accepted, then shifted to 0-based: 1 opens page 0,
					// while 0 shows the invalid-page toast.
					if (pgNo >= 1 && pgNo <= Constants.TOTAL_PAGES) {
						dialog.cancel();
						Intent intent1 = new Intent(Intent.ACTION_VIEW);
						intent1.setClass(Help.this, CurlActivity.class);
						intent1.putExtra("page", pgNo - 1);
						startActivityForResult(intent1, 1000);
						ActivityAnimator anim = new ActivityAnimator();
						try {
							anim.getClass()
									.getMethod("appearTopLeftAnimation",
											Activity.class)
									.invoke(anim, Help.this);
						} catch (Exception e) {
						}
					} else {
						Toast toast = Toast.makeText(
								getApplicationContext(),
								"Invalid page no",
								Toast.LENGTH_LONG);
						// The English toast is built first and replaced by the Urdu message when
						// that language is on.
						if (Constants.LANGUAGE_ID == Constants.URDU) {
							toast = Toast.makeText(getApplicationContext(),
									Constants.urdu_array[29],
									Toast.LENGTH_LONG);
						}
						// The toast's own view is restyled with the app's colours and an 18dp
						// message size.
						View view = toast.getView();
						view.setBackgroundColor(Color.parseColor(Constants.TOASTCOLOR));
						TextView text = (TextView) view.findViewById(android.R.id.message);
						text.setTextColor(Color.parseColor(Constants.TOASTCOLOR_TEXT));
						text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
						toast.show();
					}
				} else {
					Toast toast = Toast
							.makeText(getApplicationContext(),
									"Please enter page no",
									Toast.LENGTH_LONG);
					if (Constants.LANGUAGE_ID == Constants.URDU) {
						toast = Toast.makeText(
								getApplicationContext(),
								Constants.urdu_array[31],
								Toast.LENGTH_LONG);
					}
					View view = toast.getView();
					view.setBackgroundColor(Color.parseColor(Constants.TOASTCOLOR));
					TextView text = (TextView) view.findViewById(android.R.id.message);
					text.setTextColor(Color.parseColor(Constants.TOASTCOLOR_TEXT));
					text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					toast.show();
				}
			}
		});
		// English keeps the fonts already set on the buttons; Urdu re-fonts them and replaces
		// every label.
		if (Constants.LANGUAGE_ID == Constants.ENGLISH) {
			setFont(pageno, Help.this);
			setFont(title, Help.this);
			setFont(pgnotext, Help.this);
		} else {
			setFont_Urdu(pageno, Help.this);
			setFont_Urdu(title, Help.this);
			setFont_Urdu(pgnotext, Help.this);
			setFont_Urdu(cancel, Help.this);
			setFont_Urdu(apply, Help.this);

			title.setText("" + Constants.urdu_array[4]);
			pgnotext.setText(Constants.urdu_array[14]);
			chk.setText("" + Constants.urdu_array[15]);
			cancel.setText("" + Constants.urdu_array[21]);
			apply.setText("" + Constants.urdu_array[30]);
		}
	}

	/**
	 * Side-menu adapter that builds every row from a language-specific layout.
	 */
	private class MyAdapterSideMenu extends ArrayAdapter<String> {
		private Drawable contactImage;

		public MyAdapterSideMenu(Context context, ArrayList<String> contacts) {
			// Resource id 0 is passed because getView inflates its own row layout and never uses
			// the default one.
			super(context, 0, contacts);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A fresh row is inflated each time, matching the current language
			if (Constants.LANGUAGE_ID == Constants.ENGLISH)
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.item_text, null);
			else
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.item_text_urdu, null);
			// Both row layouts must contain a text1 view, or this lookup fails.
			TextView text1 = (TextView) convertView.findViewById(R.id.text1);
			text1.setText(getItem(position).toString());
			if (Constants.LANGUAGE_ID == Constants.ENGLISH) {
				setFont(text1, Help.this);
			} else
				setFont_Urdu(text1, Help.this);
			return convertView;

		}
	}

	/**
	 * Closes the screen and then plays the reverse animation, ignoring any reflection failure.
	 */
	public void back(View view) {
		finish();
		try {
			ActivityAnimator anim = new ActivityAnimator();
			anim.getClass()
					.getMethod("appearBottomRightAnimation", Activity.class)
					.invoke(anim, this);
		} catch (Exception ex) {
		}
	}

	/**
	 * The drawer is closed on every return. Only codes 1 and 2 are passed on and close this
	 * screen; any other result keeps it open.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		mDrawer.closeMenu();
		if (resultCode == 1 || resultCode == 2) {
			setResult(resultCode);
			finish();
		}
	}

	@Override
	public void onBackPressed() {

		// Back goes through the same close-and-animate path, leaving the default cancelled result.
		back(null);
	}
}
