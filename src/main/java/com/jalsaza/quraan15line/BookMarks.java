/*
 * Shows the saved bookmarks as rows, each with a page number, a date title and a check box, and
 * lets the user open one bookmark or delete the checked ones. onCreate attaches a sliding menu
 * drawer. loadList then reads every entry of the bookmark preferences, sorts them newest first and
 * inflates one row per entry into contentMain, while loadSideMenu fills the drawer with navigation
 * actions. The contact list and the chkBoxAll, pageNoText, dateTimeText and mainView arrays share
 * indexes, and any check-box change decides again whether the delete label shows. Deleting commits
 * to the preferences and relaunches this screen. When a child screen returns, its result codes 1
 * and 2 are passed up the stack and any other result reloads the list.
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
import com.jalsaza.utils.Contact;
import com.duaekibaadat.adapter.ImageAdapter;
import com.duaekibaadat.view.DragLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.simonvt.menudrawer.MenuDrawer;

public class BookMarks extends Activity{
	
	
	
	/**
	 * Indexed by reqid, which this class never reassigns from 0, so the English header always
	 * shows titles[0].
	 */
	String[] titles={"BOOKMARK"};
	int reqid=0;
	TextView title, text2, deleteText;
	/**
	 * Bookmarks in display order, rebuilt on every loadList call; position i here matches index i
	 * of chkBoxAll, pageNoText, dateTimeText and mainView.
	 */
	List <Contact>contact;
	ListView mListView;
	private ImageView iv_icon;
	private ImageView iv_bottom;
	private ListView lv;
	private TextView tv_noimg;
	private ImageAdapter adapter;
	private DragLayout dl;
	MenuDrawer mDrawer;
	LinearLayout contentMain;
	CheckBox[] chkBoxAll;
	View[] mainView;
	TextView[] pageNoText, dateTimeText;
	/**
	 * Select-all box; ticking or clearing it sets every row check box the same way.
	 */
	CheckBox chkmain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is added, so this runs before
		// MenuDrawer.attach and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//set drawer properties
		
		
		mDrawer = MenuDrawer.attach(this);
		// Both the content and the menu layouts must be set before the findViewById calls here and
		// in loadList and loadSideMenu.
		mDrawer.setContentView(R.layout.activity_book_marks);
		mDrawer.setMenuView(R.layout.sidemenuop);
		
		findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
		      @Override
		      public void onClick(View v) {
		        mDrawer.openMenu();
		      }
		      });
		
		     
		 title=(TextView)findViewById(R.id.title);
		 text2=(TextView)findViewById(R.id.text2);
		 
		 // In English only text2 is changed and title keeps its layout text; the Urdu branch
		 // replaces both and switches the font.
		 if(Constants.LANGUAGE_ID==Constants.ENGLISH)
		 {
			 	Constants.setFont(text2, this);
			 text2.setText(titles[reqid]);
		 }
		 else
		 {
			 Constants.setFont_Urdu(text2, this);
			 title.setText(""+Constants.urdu_array[7]);
			 text2.setText(Constants.urdu_array[5]);
		 }
		 
		 
		 // loadList runs before deleteText is looked up; this works because row check-box
		 // listeners only call changeDeleteStatus on later user changes, not when they are
		 // registered.
		 loadList();
		 loadSideMenu();
		 
		 deleteText=(TextView)findViewById(R.id.deleteText);
		 // Stays hidden until at least one row is checked; changeDeleteStatus toggles it.
		 deleteText.setVisibility(View.INVISIBLE);
		 
		 deleteText.setOnClickListener(new OnClickListener()
		 {

			@Override
			public void onClick(View view) {
				// remove_bookmark does not read the 0 passed here; it deletes every checked row.
				// The size check skips the dialog when the list is empty.
				if(contact.size()>0)
				{
					remove_bookmark(0);
				}
				
			}
		 });
	}
	
	/**
	 * The order items are added in defines the click positions handled below, so both language
	 * lists must keep the same twelve entries in the same order.
	 */
	public  void loadSideMenu()
	{				
		ArrayList<String> options=new ArrayList<String>();
		if(Constants.LANGUAGE_ID==Constants.ENGLISH)
		{
			options.add("Resume");
			options.add("Juz Index");
			options.add("Surah Index");
			options.add("Go To Page#");
			options.add("Change Reading Mode");
			options.add("Help & Request");
			options.add("Our Apps");
			options.add("Visit Website");
			options.add("Share");
			options.add("Rate US");
			options.add("Home");
			options.add("Exit");
		}
		
		else
		{
			options.add(Constants.urdu_array[1]);
			options.add(Constants.urdu_array[2]);
			options.add(Constants.urdu_array[3]);
			options.add(Constants.urdu_array[4]);
			
			options.add(Constants.urdu_array[20]);
			options.add(Constants.urdu_array[6]);
			options.add(Constants.urdu_array[23]);
			options.add(Constants.urdu_array[24]);
			options.add(Constants.urdu_array[25]);
			options.add(Constants.urdu_array[26]);
			options.add(Constants.urdu_array[28]);
			options.add(Constants.urdu_array[27]);
				
			
		}
		
		MyAdapterSideMenu ad = new MyAdapterSideMenu(this, options);
		ListView mListView = (ListView) findViewById(R.id.lv);
		mListView.setAdapter(ad);
		
		mListView.setCacheColorHint(Color.TRANSPARENT);
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long arg3) {
				// Position 0 resumes reading, 1 and 2 open the index screen, 3 opens the
				// go-to-page dialog, 4 to 9 open settings, help and external links, 10 returns
				// home and 11 exits.
				if(position==0)
				{
					Intent in = new Intent(android.content.Intent.ACTION_VIEW);
					in.setClass(BookMarks.this, CurlActivity.class);
					// The "lastread" preference holds a 1-based page and the "page" extra is
					// 0-based, as gotoPage's pgNo-1 also shows; for example, lastread 20 opens
					// index 19. With no stored value the extra becomes -1.
					in.putExtra("page",  Constants.sp.getInt("lastread", 0)-1);
					// Request code 1000 routes the reader's result into onActivityResult, where
					// codes 1 and 2 unwind this screen too.
					startActivityForResult(in, 1000);
					ActivityAnimator a=new ActivityAnimator();
					try{
						// The animation is looked up by name through reflection; any exception,
						// including a missing method, is swallowed, so navigation still happens
						// without the animation.
						Method method = a.getClass().getMethod("appearTopLeftAnimation", new Class[] {Activity.class});
						method.invoke(a, BookMarks.this);} catch (Exception e) {}
				}
				else if(position==1 || position==2)
				{
					Intent in = new Intent(android.content.Intent.ACTION_VIEW);
					in.setClass(BookMarks.this, SubMenu.class);
					// Position 2 (Surah Index) sends reqid 1 and position 1 (Juz Index) sends
					// reqid 0 to the same SubMenu screen.
					if(position==2)
						in.putExtra("reqid",1);
					else
						in.putExtra("reqid",0);
					startActivityForResult(in, 1000);
					ActivityAnimator a=new ActivityAnimator();
					try{
						Method method = a.getClass().getMethod("appearTopLeftAnimation", new Class[] {Activity.class});
						method.invoke(a, BookMarks.this);} catch (Exception e) {}
				}
				else if(position==3)
				{
					// The last-read page becomes the value the dialog's check box fills in.
					gotoPage(Constants.sp.getInt("lastread", 0));
				}
				else if(position==4)
				{
					Intent in = new Intent(android.content.Intent.ACTION_VIEW);
					in.setClass(BookMarks.this, ChangeReadMode.class);
					// Started without a request code, so whatever this screen returns never
					// reaches onActivityResult.
					startActivity(in);
				}
				else if(position==5)
				{
					Intent in = new Intent(android.content.Intent.ACTION_VIEW);
					in.setClass(getApplicationContext(), Help.class);
					startActivityForResult(in, 1000);
					ActivityAnimator a=new ActivityAnimator();
					try{
						Method method = a.getClass().getMethod("appearTopLeftAnimation", new Class[] {Activity.class});
						method.invoke(a, BookMarks.this);} catch (Exception e) {}
				}
				
				else if(position==6)
				{
					try {
						// The store app's URI is tried first; if no activity handles it, the same
						// listing opens as a web URL.
						startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("market://search?q=SAMPLEDEV")));
						} 
					catch (ActivityNotFoundException anfe) {

							startActivity(new Intent(Intent.ACTION_VIEW, 
									Uri.parse("http://play.google.com/store/apps/developer?id=SAMPLEDEV")));
						}
				}
				else if(position==7)
				{
					try {
						// If no app can open the website, the failure is ignored and the menu
						// stays as it is.
						startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("http://www.sampledev.example")));
						} 
					catch (ActivityNotFoundException anfe) {

						
						}
				}
				
				else if(position==8)
				{
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_TEXT, Constants.share_data);
					startActivity(sharingIntent);
				}
				
				else if(position==9)
				{
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("market://details?id="+Constants.RATE_ID)));
						} 
					catch (ActivityNotFoundException anfe) {

							startActivity(new Intent(Intent.ACTION_VIEW, 
									Uri.parse("https://play.google.com/store/apps/details?id="+Constants.RATE_ID)));
						}
				}
				
				else if(position==10)
				{
					// Result 2 means Home and result 1 means Exit; each BookMarks caller forwards
					// the same code in onActivityResult, so the back stack unwinds to the right
					// screen.
					setResult(2);
					finish();
					try{ActivityAnimator a=new ActivityAnimator();
					Method method = a.getClass().getMethod("appearBottomRightAnimation", new Class[] {Activity.class});
					method.invoke(a, BookMarks.this);} catch (Exception e) {}
				}
				
				else if(position==11)
				{
					setResult(1);
					finish();
				}
				
				
			}});



	}
	
	
	
	/**
	 * pageNO is only used as the prefilled value when the check box is ticked; the entered number
	 * is validated and the reader opens at that page minus one.
	 */
	public  void gotoPage(final int pageNO)
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gotopage);
		dialog.show();
		
		
		final EditText pageno = (EditText)dialog.findViewById(R.id.pageno);
		TextView title=(TextView)dialog.findViewById(R.id.title);
		TextView pgnotext=(TextView)dialog.findViewById(R.id.pgnotext);
		final CheckBox chk = (CheckBox)dialog.findViewById(R.id.chk);
		Constants.setFont(chk, this);
		
		chk.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				// Ticking locks the field to pageNO; clearing re-enables it empty so a page must
				// be typed.
				if(isChecked)
				{
					pageno.setEnabled(false);
					pageno.setText(""+pageNO);
				}
				else
				{
					pageno.setEnabled(true);
					pageno.setText("");
				}
				
			}
		});
		
		Button cancel = (Button)dialog.findViewById(R.id.cancel);
		Button apply = (Button)dialog.findViewById(R.id.apply);
		Constants.setFont(cancel, this);
		Constants.setFont(apply, this);
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		
		apply.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blank or whitespace-only input gets the "enter page" toast; anything else is
				// parsed.
				if(pageno.getText().toString().trim().length()>0)
				{
				int pgNo =Integer.parseInt(pageno.getText().toString().trim());
				
				// Accepts 1 through TOTAL_PAGES inclusive; for example, 1 opens reader index 0,
				// and 0 or TOTAL_PAGES+1 shows the invalid-page toast.
				if(pgNo>=1 && pgNo<=Constants.TOTAL_PAGES)
				{
					dialog.cancel();
					Intent in = new Intent(android.content.Intent.ACTION_VIEW);
					in.setClass(BookMarks.this, CurlActivity.class);
					in.putExtra("page", pgNo-1);
					startActivityForResult(in, 1000);
					ActivityAnimator a=new ActivityAnimator();
					try{
					Method method = a.getClass().getMethod("appearTopLeftAnimation", new Class[] {Activity.class});
					method.invoke(a, BookMarks.this);} catch (Exception e) {}
					
				}
				
				else
				{
					Toast toast;
					// In Urdu the toast is rebuilt with the localized text before it is styled.
					toast = Toast.makeText(getApplicationContext(), "Invalid page no", Toast.LENGTH_LONG);
					
					if(Constants.LANGUAGE_ID==Constants.URDU)
					{
						toast = Toast.makeText(getApplicationContext(), Constants.urdu_array[29], Toast.LENGTH_LONG);
					}
					
					
					// The toast is restyled through its default view: the background and message
					// colours come from Constants and the text is set to 18 dip.
					View view = toast.getView();
					view.setBackgroundColor(Color.parseColor(Constants.TOASTCOLOR));
					TextView text = (TextView) view.findViewById(android.R.id.message);
					text.setTextColor(Color.parseColor(Constants.TOASTCOLOR_TEXT));
					text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

					toast.show();
				}
				}
				
				else
				{
					Toast toast = Toast.makeText(getApplicationContext(), "Please enter page no", Toast.LENGTH_LONG);
					if(Constants.LANGUAGE_ID==Constants.URDU)
					{
						toast = Toast.makeText(getApplicationContext(), Constants.urdu_array[31], Toast.LENGTH_LONG);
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
		

		
		// cancel and apply already got the English font above; the Urdu branch overrides their
		// font and all label texts.
		if(Constants.LANGUAGE_ID==Constants.ENGLISH)
		{
			Constants.setFont(pageno, this);
			Constants.setFont(title, this);
			Constants.setFont(pgnotext, this);
		}
		
		else
		{
			Constants.setFont_Urdu(pageno, this);
			Constants.setFont_Urdu(title, this);
			Constants.setFont_Urdu(pgnotext, this);
			Constants.setFont_Urdu(cancel, this);
			Constants.setFont_Urdu(apply, this);
			
			title.setText(""+Constants.urdu_array[4]);
			pgnotext.setText(Constants.urdu_array[14]);
			
			chk.setText(""+Constants.urdu_array[15]);
			
			cancel.setText(""+Constants.urdu_array[21]);
			apply.setText(""+Constants.urdu_array[30]);
		}
	}
	
	/**
	 * Scans the row check boxes up to contact.size() and stops at the first checked one; it needs
	 * chkBoxAll to be at least as long as contact, which loadList guarantees whenever the list is
	 * non-empty.
	 */
	public void changeDeleteStatus()
	{
		boolean isVisible = false;
		for (int i = 0; i < contact.size(); i++) {
			if(chkBoxAll[i].isChecked())
			{
				isVisible = true;
				break;
			}	
		}
		if(isVisible)
		{
			deleteText.setVisibility(View.VISIBLE);
		}
		else
		{
			deleteText.setVisibility(View.INVISIBLE);
		}
	}
	
	public void loadList()
	{
		// A new list is made on each call, so a reload never keeps removed entries.
		contact= new ArrayList<Contact>();
		 chkmain = (CheckBox) findViewById(R.id.chkmain);
		// Re-registered on each reload; setting every row box fires each row's listener, which
		// calls changeDeleteStatus.
		chkmain.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(chkmain.isChecked())
				{
					for (int i = 0; i < contact.size(); i++) 
					{
						chkBoxAll[i].setChecked(true);
					}
				}
				else
				{
					for (int i = 0; i < contact.size(); i++) 
					{
						chkBoxAll[i].setChecked(false);
					}
				}
				
			}
		});
		
		ArrayList<Contact> contacttemp = new ArrayList<Contact>();
		  Map<String, ?> allEntries = Constants.sp_bookmark.getAll();
		  int i=0;
		
		    // each stored bookmark: key is the page number, value is its date/time title
		    for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
		    	Contact contact1 = new Contact(""+i, ""+entry.getKey(), ""+entry.getValue().toString());
		    	contacttemp.add(contact1);
		    }
		    // Collections.sort below is stable, so this reversal still decides the order of
		    // entries that compare equal, such as several "NA" titles.
		    for (int i1 = contacttemp.size()-1; i1 >=0; i1--) 
			  {
		    	contact.add(contacttemp.get(i1));
		  }

		// newest bookmark first; "NA" titles, which have no date, come last
		Collections.sort(contact, new Comparator<Contact>() {

			@Override
			public int compare(Contact o1, Contact o2) {
				int res = 0;

				// A pair involving "NA" puts the "NA" entry after the dated one; two "NA" entries
				// compare as equal.
				if(o2.TITLE.equalsIgnoreCase("NA") || o1.TITLE.equalsIgnoreCase("NA"))
				{
					// Example: o1 "NA" and o2 dated gives Boolean.compare(true, false) = 1, so o1
					// sorts after o2.
					res = Boolean.compare(o1.TITLE.equalsIgnoreCase("NA"), o2.TITLE.equalsIgnoreCase("NA"));
				}

				else
				{
					// Arguments are swapped (o2 against o1) so later dates sort first.
					res = Constants.getDateFromString(o2.TITLE).compareTo(Constants.getDateFromString(o1.TITLE));
				}

				return res;
			}
		});
		  // With no bookmarks, the alert's OK button finishes this screen.
		  if(contact.size() == 0)
		  {
			  bookmarknotfound();
		  }

		  else
		  {

			  // The delete hint shows on every load until the user presses "Got it" in
			  // showBookMarkDialog.
			  if(Constants.sp.getBoolean("bookmark1", false) == false)
			  {
				  showBookMarkDialog();

			  }


			  // All four arrays are sized to contact so that the same index addresses one row's
			  // view, texts and check box.
			  mainView = new View[contact.size()];
			  pageNoText = new TextView[contact.size()];
			  dateTimeText = new TextView[contact.size()];
			  chkBoxAll = new CheckBox[contact.size()];

			  contentMain = (LinearLayout) findViewById(R.id.contentMain);
			  // Clearing first keeps a reload from appending a second copy of every row.
			  contentMain.removeAllViews();

			  for (int m = 0; m < contact.size(); m++) 
			  {
				  Contact b = contact.get(m);
				  mainView[m] = View.inflate(getApplicationContext(),	R.layout.list_item_bookmarks, null);
				  pageNoText[m] = (TextView) mainView[m].findViewById(R.id.name_arabic);
				  dateTimeText[m] = (TextView) mainView[m].findViewById(R.id.name_english);
				  chkBoxAll[m] = (CheckBox) mainView[m].findViewById(R.id.chk);
				  chkBoxAll[m].setOnCheckedChangeListener(new OnCheckedChangeListener() 
				  {
					  @Override
					  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
					  {
						  changeDeleteStatus();
					  }
				  });

				  Constants.setFont(pageNoText[m], this);
				  Constants.setFont(dateTimeText[m], this);

				  dateTimeText[m].setText(""+b.TITLE);
				  // PAGENO must parse as an integer; parsing drops leading zeros, so "012" shows
				  // as 12.
				  pageNoText[m].setText(""+Integer.parseInt(b.PAGENO));
				  System.out.println("TITLE---"+b.TITLE);
				  // Each row keeps its index m, and the listener reads contact at click time.
				  mainView[m].setOnClickListener(new MyListener(m));
				  contentMain.addView(mainView[m]);

			  }
		  }		  
		
	}
	
	/**
	 * Shows the empty-bookmarks alert; its OK button finishes this screen and returns to the
	 * caller.
	 */
	public void bookmarknotfound()
	{
		String str="OK";
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle("Bookmark Empty");
		builder.setMessage(Constants.bookmark_empty);
		if(Constants.LANGUAGE_ID==Constants.URDU)
		{
			str=Constants.urdu_array[33]+"";
			builder.setTitle(Constants.urdu_array[10]);
			builder.setMessage(Constants.urdu_array[11]);
			
		}

		builder.setPositiveButton(str, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
				finish();

			}
		}).show();
	}
	
	
	/**
	 * Deletes every checked bookmark after confirmation; commit runs after each removal, so every
	 * deletion is written before the loop moves on.
	 */
	public void remove_bookmark(final int position)
	{
		String yes="Yes";
		String no="No";
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		if(Constants.LANGUAGE_ID==Constants.ENGLISH)
		{
			builder.setTitle("Remove Confirmation");
			builder.setMessage("Are you sure you want to delete this entry from Bookmarks?");
		}
		else
		{
			builder.setTitle(Constants.urdu_array[36]);
			builder.setMessage(Constants.urdu_array[35]);
			yes=Constants.urdu_array[33];
			no=Constants.urdu_array[34];
		}
		
		

		builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
				boolean removed=false;
				for (int i = 0; i < contact.size(); i++) 
				{
					if(chkBoxAll[i].isChecked())
					{
						String r=contact.get(i).PAGENO;
						// The key is PAGENO because loadList took the page number from the
						// preference key.
						Constants.editor_bookmark.remove(r);
						Constants.editor_bookmark.commit();
						removed=true;
					}	
				}
				
				// reload the screen once after all checked bookmarks are removed
				// The reloaded screen takes over this one's caller, so its Home and Exit results
				// still unwind the stack.
				if(removed)
				{
					Intent in = new Intent(android.content.Intent.ACTION_VIEW);
					in.setClass(BookMarks.this, BookMarks.class);
					in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
					startActivity(in);
					finish();
				}
				
			}
		}).setNegativeButton(no, null).show();
	}
	
	
	/**
	 * Deletes the single bookmark at position after confirmation and always relaunches the screen,
	 * even though only one entry changed.
	 */
	public void remove(final int position)
	{
		String yes="Yes";
		String no="No";
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		if(Constants.LANGUAGE_ID==Constants.ENGLISH)
		{
			builder.setTitle("Remove Confirmation");
			builder.setMessage("Are you sure you want to delete this entry from Bookmarks?");
		}
		else
		{
			builder.setTitle(Constants.urdu_array[36]);
			builder.setMessage(Constants.urdu_array[35]);
			yes=Constants.urdu_array[33];
			no=Constants.urdu_array[34];
		}
		
		

		builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
				// position indexes contact as it is when the button is pressed.
				String r=contact.get(position).PAGENO;
				
				
				Constants.editor_bookmark.remove(r);
				Constants.editor_bookmark.commit();
				
				Intent in = new Intent(android.content.Intent.ACTION_VIEW);
				in.setClass(BookMarks.this, BookMarks.class);
				in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(in);
				
				finish();
				
			}
		}).setNegativeButton(no, null).show();
	}
	
	
	/**
	 * Row click handler that passes its stored index to remove.
	 */
	public class BookmarkDelete implements android.view.View.OnClickListener
	{
		int pos;
		public BookmarkDelete(int pos) {
			this.pos=pos;
		}
		@Override
		public void onClick(View arg0) {
			remove(pos);
			
		}
		
		
	}
	
	
	/**
	 * "Got it" stores the bookmark1 flag in the main preferences, which loadList reads through
	 * Constants.sp; Cancel stores nothing, so the hint appears again on the next load.
	 */
	public void showBookMarkDialog()
	{
		String gotit="Got it";
		String cancel="Cancel";
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(android.R.drawable.ic_dialog_alert);
		if(Constants.LANGUAGE_ID==Constants.ENGLISH)
		{
			alert.setTitle("Delete Bookmark");
			alert.setMessage(Constants.bookmark_text2);
		}
		else
		{
			// The Urdu button labels are written inline here instead of coming from urdu_array.
			gotit="ٹھیک ہے";
			cancel="منسوخ کریں";
			alert.setTitle(Constants.urdu_array[10]);
			alert.setMessage(Constants.urdu_array[37]);
		}

		alert.setPositiveButton(gotit, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Constants.editor.putBoolean("bookmark1", true);
				Constants.editor.commit();
			}
		});

		alert.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});
		alert.show();
	}
	

	/**
	 * Opens the reader at the clicked bookmark's page.
	 */
	public class MyListener implements OnClickListener
	{
		int pos;
		public MyListener(int pos) {
			this.pos=pos;
		}
		@Override
		public void onClick(View arg0) {
			Intent in = new Intent(android.content.Intent.ACTION_VIEW);
			in.setClass(BookMarks.this, CurlActivity.class);
			// Example: PAGENO "12" opens reader index 11; the date title is also passed as
			// "bookmarkPage".
			in.putExtra("page", Integer.parseInt(contact.get(pos).PAGENO)-1);
			in.putExtra("bookmarkPage", contact.get(pos).TITLE);
			startActivityForResult(in, 1000);
			ActivityAnimator a=new ActivityAnimator();
			   try{Method method = a.getClass().getMethod("appearTopLeftAnimation",new Class[] { Activity.class });
			   method.invoke(a, BookMarks.this);} 
			   catch (Exception e) {}
		}
	}
	
	/**
	 * Caches one row's child views for MyAdapter1 so recycled rows skip the findViewById calls.
	 */
	static class ViewHolder 
	{
		TextView name_english;
		TextView name_arabic;
		CheckBox checkBox;
	}


	/**
	 * Finishes first and then tries the exit animation through reflection; any failure is ignored.
	 */
	public void back(View v)
	{
		finish();
		try{ActivityAnimator a=new ActivityAnimator();
		Method method = a.getClass().getMethod("appearBottomRightAnimation", new Class[] {Activity.class});
		method.invoke(a, this);} catch (Exception e) {}	
	}
	
	/**
	 * Routing Back through back() gives it the same exit animation.
	 */
	@Override
	public void onBackPressed() {
		back(null);
	}
	
	/**
	 * Renders Contact rows with the same row layout loadList inflates, reusing recycled views.
	 */
	private class MyAdapter1 extends ArrayAdapter<Contact>
	{
		ViewHolder viewHolder;
		private final Drawable contactImage;
		public MyAdapter1(Context context,List<Contact> contacts) {
			super(context, 0, contacts);
			contactImage = context.getResources().getDrawable(R.drawable.arrow);
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{

			// A new view gets its holder stored as the tag; a recycled view gets it back from the
			// tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_bookmarks, null);
				
				viewHolder = new ViewHolder();

				viewHolder.name_english = (TextView) convertView.findViewById(R.id.name_english);
				viewHolder.name_arabic = (TextView) convertView.findViewById(R.id.name_arabic);
				viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.chk);

				convertView.setTag(viewHolder);
				
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}


			Contact b = getItem(position);

			Constants.setFont(viewHolder.name_english, BookMarks.this);
			Constants.setFont(viewHolder.name_arabic, BookMarks.this);

			viewHolder.name_english.setText(""+b.TITLE);
			viewHolder.name_arabic.setText(""+Integer.parseInt(b.PAGENO));
			return convertView;
		}
	}
	


	/**
	 * Inflates a new row on each call, picking the English or Urdu layout and font from
	 * LANGUAGE_ID.
	 */
	private class MyAdapterSideMenu extends ArrayAdapter<String>
	{

		private Drawable contactImage;
		public MyAdapterSideMenu(Context context,
			ArrayList<String> contacts)
		{
			super(context, 0, contacts);
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			View view;
			if(Constants.LANGUAGE_ID==Constants.ENGLISH)
			{
				view = LayoutInflater.from(getContext()).inflate(R.layout.item_text,null);
			}
			else
			{
				view = LayoutInflater.from(getContext()).inflate(R.layout.item_text_urdu,null);
			}
			
			TextView text1 = (TextView)view.findViewById(R.id.text1);
			text1.setText(getItem(position).toString());

			if(Constants.LANGUAGE_ID==Constants.ENGLISH)
			{
				Constants.setFont(text1, BookMarks.this);
			}
			else
			{
				Constants.setFont_Urdu(text1, BookMarks.this);
			}	
			return view;

		}
	}
	/**
	 * Closes the drawer so the list shows on return.
	 */
	@Override
	public void onActivityResult(int req, int res, Intent data) 
	{
		mDrawer.closeMenu();
		// 1 (Exit) and 2 (Home) are passed to this screen's own caller before finishing.
		if(res==1 || res==2)
		{
			setResult(res);
			finish();
		}
		else {
			// Clearing select-all first unchecks the old rows through its listener; loadList then
			// rebuilds the rows from the preferences, so bookmark changes made while the other
			// screen was open are shown.
			chkmain.setChecked(false);
			loadList();
		}
	}

}
