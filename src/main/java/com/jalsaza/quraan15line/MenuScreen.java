/*
 * Builds the main menu inside a sliding side drawer, first loading the shared preference stores
 * into Constants so every handler can read the saved language and last-read page. Six tappable
 * rows open sub-menus, the page viewer, bookmarks, a go-to-page dialog or help, each activity
 * started with request code 1000 and followed by a reflective animation call whose failures are
 * ignored. The drawer list offers language, reading mode, store, website, share, rate and exit
 * actions. Choosing a language saves it and restarts this activity so every label is rebuilt, and
 * a child returning result code 1 closes this screen as well.
 */
package com.jalsaza.quraan15line;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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

public class MenuScreen extends Activity {
	private ImageView iv_icon;
	private TextView  tv_noimg;
	private ImageView iv_bottom;
	private ListView lv;
	private GridView gv_img;
	private ImageAdapter adapter;
	private DragLayout dl;
	
	MenuDrawer mDrawer;
	TextView title;
	/**
	 * Filled in onCreate in the order text1 to text6; only the English branch gives them text, so
	 * in Urdu they keep whatever the layout supplies.
	 */
	TextView[] menutext = new TextView[6];
	/**
	 * Pending choice in the language dialog; it only reaches Constants.LANGUAGE_ID and the
	 * preferences when OK is pressed.
	 */
	int temLan = 0;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Constants.sp = getSharedPreferences(Constants.prefName, Context.MODE_PRIVATE);
		Constants.editor = Constants.sp.edit();
		Constants.sp_bookmark = getSharedPreferences(Constants.bookMarkPrefName, Context.MODE_PRIVATE);
		Constants.editor_bookmark = Constants.sp_bookmark.edit();
		Constants.LANGUAGE_ID = Constants.sp.getInt("lang", Constants.ENGLISH);
		// The content and the side menu are both installed through the drawer instead of
		// setContentView, so the findViewById lookups below must come after these calls.
		mDrawer = MenuDrawer.attach(this);
		mDrawer.setContentView(R.layout.activity_new_menu);
		mDrawer.setMenuView(R.layout.sidemenuop);
		
		findViewById(R.id.iv_icon).setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            mDrawer.openMenu();
	        }
	    });
		
		menutext[0] = (TextView) findViewById(R.id.text1);
		menutext[1] = (TextView) findViewById(R.id.text2);
		menutext[2] = (TextView) findViewById(R.id.text3);
		menutext[3] = (TextView) findViewById(R.id.text4);
		menutext[4] = (TextView) findViewById(R.id.text5);
		menutext[5] = (TextView) findViewById(R.id.text6);
		title = (TextView) findViewById(R.id.title);
		
		// The Urdu branch only changes the title; the six row labels are left as the layout
		// defines them.
		if (Constants.LANGUAGE_ID == Constants.ENGLISH) {
			Constants.setFontTitle(title, MenuScreen.this);
			menutext[0].setText("RESUME");
			menutext[1].setText("JUZ/PARA INDEX");
			menutext[2].setText("SURAH INDEX");
			menutext[3].setText("GO TO PAGE #");
			menutext[4].setText("BOOKMARK");
			menutext[5].setText("FAQ/ABOUT US");
		} else{
			title.setText(Constants.urdu_array[7]);
			Constants.setFont_Urdu(title, MenuScreen.this);
		}

		findViewById(R.id.rel2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
           	 Intent in = new Intent(Intent.ACTION_VIEW);
    		 in.setClass(MenuScreen.this, SubMenu.class);
    		 // SubMenu is told which index to show through reqid, 0 here and 1 for the next row.
    		 in.putExtra("reqid", 0);
    		 startActivityForResult(in, 1000); 
    	     ActivityAnimator anim = new ActivityAnimator();
    	     // The animation method is looked up by name at run time; any exception, including a
    	     // missing method, is swallowed so the new screen still opens, only without the
    	     // transition.
    	     try {
    			 anim.getClass().getMethod("appearTopLeftAnimation", 
    					 Activity.class).invoke(anim, MenuScreen.this);
    		 }
    		 catch (Exception e) {
         	 }
    	   }
         });
		
		findViewById(R.id.rel3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
           	 Intent in = new Intent(Intent.ACTION_VIEW);
    		 in.setClass(MenuScreen.this, SubMenu.class);
    		 in.putExtra("reqid", 1);
    		 startActivityForResult(in, 1000); 
    	     ActivityAnimator anim = new ActivityAnimator();
    	     try {
    			 anim.getClass().getMethod("appearTopLeftAnimation", 
    					 Activity.class).invoke(anim, MenuScreen.this);
    		 }
    		 catch (Exception e) {
         	 }
    	   }
         });

		findViewById(R.id.rel4).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	 // The saved last-read page is passed unchanged to prefill the go-to-page dialog.
            	 int lastreadPage = Constants.sp.getInt("lastread", 0);
                 gotoPage(lastreadPage);
    	   }
         });

		findViewById(R.id.rel1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
          	 Intent in = new Intent(Intent.ACTION_VIEW);
               in.setClass(MenuScreen.this, CurlActivity.class);
               // The saved page is one-based while CurlActivity receives a zero-based index: a
               // saved 15 becomes 14, and with nothing saved the default 0 becomes -1.
               int lastreadPage = Constants.sp.getInt("lastread", 0) - 1;
    		   in.putExtra("page", lastreadPage);
    		   startActivityForResult(in, 1000);
    		   ActivityAnimator anim = new ActivityAnimator();
    		   try {
    				anim.getClass().getMethod("appearTopLeftAnimation",
    						Activity.class).invoke(anim, MenuScreen.this);
    			} catch (Exception e) {
    		    }
    	   }
         });
		
		findViewById(R.id.rel5).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
           	 Intent in = new Intent(Intent.ACTION_VIEW);
               in.setClass(MenuScreen.this, BookMarks.class);
               // The same one-based to zero-based shift is applied before handing the page to
               // BookMarks.
               int lastreadPage = Constants.sp.getInt("lastread", 0) - 1;
    		   in.putExtra("page", lastreadPage);
    		   startActivityForResult(in, 1000);
    		   ActivityAnimator anim = new ActivityAnimator();
    		   try {
    				anim.getClass().getMethod("appearTopLeftAnimation",
    						Activity.class).invoke(anim, MenuScreen.this);
    			} catch (Exception e) {
    		    }
    	   }
         });
		
		findViewById(R.id.rel6).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
          	 Intent in = new Intent(Intent.ACTION_VIEW);
    		 in.setClass(MenuScreen.this, Help.class);
    		 startActivityForResult(in, 1000); 
    	     ActivityAnimator anim = new ActivityAnimator();
    	     try {
    			 anim.getClass().getMethod("appearTopLeftAnimation", 
    					 Activity.class).invoke(anim, MenuScreen.this);
    		 }
    		 catch (Exception e) {
         	 }
    	   }
         });
		
		loadSideMenu();
		
		// The language prompt appears only on the first launch; the flag is committed before the
		// dialog opens, so dismissing it with Cancel still stops it from returning.
		if(!Constants.sp.getBoolean("langpopup", false)){
			Constants.editor.putBoolean("langpopup", true);
			Constants.editor.commit();
			languageSelect(Constants.LANGUAGE_ID);
		}
		
	}
	
	/**
	 * The checked row index and the saved language ID are the same number, so the order English
	 * then Urdu must match the values of Constants.ENGLISH and Constants.URDU.
	 */
	public void languageSelect(int pos){
		
		final CharSequence items[] = {" English ", " Urdu " };
		// Resetting the pending choice to the current language means pressing OK without tapping a
		// row keeps the language unchanged.
		temLan = Constants.LANGUAGE_ID;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Change Language");
		builder.setSingleChoiceItems(items, Constants.LANGUAGE_ID, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {

		    	temLan = which;
		    }
		}).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				Constants.LANGUAGE_ID = temLan;
				Constants.editor.putInt("lang", Constants.LANGUAGE_ID);
				Constants.editor.commit();
				// The activity finishes and a fresh instance starts without animation so onCreate
				// runs again and rebuilds every label in the new language.
				finish();

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				i.setClass(MenuScreen.this, MenuScreen.class);
				startActivity(i);
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// User cancelled the dialog
			}
		});

		// Create the alert dialog
		AlertDialog dialog = builder.create();
		dialog.show();

	}
	
	/**
	 * The click handler below acts on row positions, so both branches must add their seven entries
	 * in the same order: language, reading mode, apps, website, share, rate, exit.
	 */
	public void loadSideMenu(){
		
		ArrayList<String> contacts = new ArrayList<String>();
		
		if (Constants.LANGUAGE_ID == Constants.ENGLISH) {
			contacts.add("Change Language");
			contacts.add("Change Reading Mode");
			contacts.add("Our Apps");
			contacts.add("Visit Website");
			contacts.add("Share");
			contacts.add("Rate Us");
			contacts.add("Exit");
		}else {
			contacts.add(Constants.urdu_array[0]);
			contacts.add(Constants.urdu_array[20]);
			contacts.add(Constants.urdu_array[23]);
			contacts.add(Constants.urdu_array[24]);
			contacts.add(Constants.urdu_array[25]);
			contacts.add(Constants.urdu_array[26]);
			contacts.add(Constants.urdu_array[27]);
		}
		
		MyAdapterSideMenu ad = new MyAdapterSideMenu(this, contacts);
		// This local list shadows the lv field, which stays unset.
		ListView lv = (ListView) findViewById(R.id.lv);
		lv.setAdapter(ad);
		// A transparent cache colour hint stops the list from drawing a solid colour behind its
		// rows while scrolling.
		lv.setCacheColorHint(Color.TRANSPARENT);
		
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					final View view, int position, long id) {

				if(position == 0){
					languageSelect(0);
				}else if(position == 1){
		       	 Intent i = new Intent(Intent.ACTION_VIEW);
					i.setClass(MenuScreen.this, ChangeReadMode.class);
					startActivity(i);
				}else if (position == 2) {
					try {
						// The store app's market scheme is tried first; if no app can handle it,
						// the same search opens as a web page instead.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=SAMPLEDEV"))); 
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=SAMPLEDEV")));
					}
				}else if (position == 3) {
					try {
						// If no browser can handle the link, the tap does nothing.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sampledev.example")));
					} catch (android.content.ActivityNotFoundException anfe) {}
				}else if (position == 4) {
					// Opens the system chooser flow for plain-text sharing with the text kept in
					// Constants.share_data.
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				    sharingIntent.setType("text/plain");
				    sharingIntent.putExtra(Intent.EXTRA_TEXT, Constants.share_data);
				    startActivity(sharingIntent);
				}else if (position == 5) {
					try {
						// Same market-then-web fallback as the apps entry, pointing at the listing
						// for Constants.RATE_ID.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.RATE_ID)));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Constants.RATE_ID)));
					}
				}else if (position == 6) {
					finish();
				}

			}
		});

		// Returning true consumes the long press so it does not also count as a click.
		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> av, View v, int pos,
					long id) {

				return true;
			}
		});
	}

	/**
	 * The dialog accepts a one-based page number; ticking the checkbox fills and locks the field
	 * with pageNO, and Apply opens CurlActivity only for a number from 1 to Constants.TOTAL_PAGES.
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
		Constants.setFont(chk, MenuScreen.this);

		chk.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// Unticking clears the field and makes it editable again, so the user must type a
				// page.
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
		final Button apply = (Button) dialog.findViewById(R.id.apply);

		Constants.setFont(cancel, MenuScreen.this);
		Constants.setFont(apply, MenuScreen.this);

		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.cancel();
			}
		});

		apply.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int pgNo = 0;	
				// Blank or whitespace-only input skips parsing and shows the enter-page toast.
				if (pageno.getText().toString().trim().length() > 0) {
					pgNo = Integer.parseInt(pageno.getText().toString().trim());

					// In range, the dialog closes and the page is sent zero-based: typing 20 sends
					// 19, and 0 or anything above TOTAL_PAGES shows the invalid-page toast.
					if (pgNo >= 1 && pgNo <= Constants.TOTAL_PAGES) {

						dialog.cancel();
						
						Intent in = new Intent(Intent.ACTION_VIEW);
	        	        in.setClass(MenuScreen.this, CurlActivity.class);
	    				in.putExtra("page", (pgNo - 1));
	    				
	    				startActivityForResult(in, 1000);
	    				ActivityAnimator anim = new ActivityAnimator();


	    				try {
	    					anim.getClass()
	    							.getMethod("appearTopLeftAnimation",
	    									Activity.class).invoke(anim, MenuScreen.this);
	    				} catch (Exception e) {
	    				}


					} else {
						// The English toast is built first and replaced when the language is Urdu.
						Toast toast = Toast.makeText(getApplicationContext(), "Invalid page no", Toast.LENGTH_LONG);
						
						if(Constants.LANGUAGE_ID ==Constants.URDU){
							toast = Toast.makeText(getApplicationContext(), Constants.urdu_array[29], Toast.LENGTH_LONG);
						}
						
						// The toast's own view is recoloured and its message text resized to 18
						// dip with the app's toast colours.
						View toastView = toast.getView();
						toastView.setBackgroundColor(android.graphics.Color.parseColor((Constants.TOASTCOLOR)));
						TextView toastMessage = (TextView) toastView.findViewById(android.R.id.message);
						toastMessage.setTextColor(Color.parseColor((Constants.TOASTCOLOR_TEXT)));
						toastMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
						toast.show();
					}
				} else {
					Toast toast = Toast.makeText(getApplicationContext(), "Please enter page no", Toast.LENGTH_LONG);
					
					if (Constants.LANGUAGE_ID == Constants.URDU) {
						toast = Toast.makeText(getApplicationContext(),	Constants.urdu_array[31], Toast.LENGTH_LONG);
					}
					
					View toastView = toast.getView();
					toastView.setBackgroundColor(android.graphics.Color.parseColor((Constants.TOASTCOLOR)));
					TextView toastMessage = (TextView) toastView.findViewById(android.R.id.message);
					toastMessage.setTextColor(Color.parseColor((Constants.TOASTCOLOR_TEXT)));
					toastMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					toast.show();
				}
			}
		});

		// In English only fonts are applied to three views; in Urdu the buttons also get the Urdu
		// font and every text is replaced from urdu_array.
		if (Constants.LANGUAGE_ID == Constants.ENGLISH) {
			Constants.setFont(pageno, MenuScreen.this);
			Constants.setFont(title, MenuScreen.this);
			Constants.setFont(pgnotext, MenuScreen.this);
		} else {
			Constants.setFont_Urdu(pageno, MenuScreen.this);
			Constants.setFont_Urdu(title, MenuScreen.this);
			Constants.setFont_Urdu(pgnotext, MenuScreen.this);
			Constants.setFont_Urdu(cancel, MenuScreen.this);
			Constants.setFont_Urdu(apply, MenuScreen.this);
			title.setText("" + Constants.urdu_array[4]);
			pgnotext.setText(Constants.urdu_array[14]);
			chk.setText(""+Constants.urdu_array[15]);
			cancel.setText(""+Constants.urdu_array[21]);
			apply.setText(""+Constants.urdu_array[30]);
		}
	}
	/**
	 * Rows come from this adapter's own getView, so the resource ID 0 passed to the superclass is
	 * never inflated.
	 */
	private class MyAdapterSideMenu extends ArrayAdapter<String> {

		private Drawable contactImage;

		public MyAdapterSideMenu(Context context, ArrayList<String> contacts) {
			super(context, 0, contacts);
		}

		/**
		 * A fresh row is inflated for every call, ignoring convertView, with the layout and font
		 * chosen by the current language.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			View view;

			if (Constants.LANGUAGE_ID == Constants.ENGLISH) {
				view = LayoutInflater.from(getContext()).inflate(
						R.layout.item_text, null);
			} else {
				
				view = LayoutInflater.from(getContext()).inflate(
						R.layout.item_text_urdu, null);
			}

			TextView tv = (TextView) view.findViewById(R.id.text1);
			tv.setText(getItem(position).toString());

			if (Constants.LANGUAGE_ID == Constants.ENGLISH) {
				Constants.setFont(tv, MenuScreen.this);
			} else {
				Constants.setFont_Urdu(tv, MenuScreen.this);
			}

			return view;
		}
	}
	/**
	 * The drawer is closed whenever any child returns; result code 1 also finishes this screen,
	 * letting a child close the whole chain.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mDrawer.closeMenu();
		if (resultCode == 1) {

			finish();
		} 
	}
}
