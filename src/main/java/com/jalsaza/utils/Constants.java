package com.jalsaza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide settings, texts, index data and font helpers shared by every screen.
 */
public class Constants {
	/** Language ids; each is also its position in the language dialog's list. */
	public static final int ENGLISH = 0;
	public static final int URDU = 1;
	public static int LANGUAGE_ID = ENGLISH;

	public static final String prefName = "quraan15liner";
	public static final String bookMarkPrefName = "quraan15liner_bookmarks";
	public static SharedPreferences sp, sp_bookmark;
	public static SharedPreferences.Editor editor, editor_bookmark;

	public static final int TOTAL_PAGES = 604;

	public static final String TOASTCOLOR = "#2E4A2E";
	public static final String TOASTCOLOR_TEXT = "#FFFFFF";

	public static final String RATE_ID = "com.jalsaza.quraan15liner";
	public static final String share_data = "Read the Holy Quran, 15 lines a page, in English and Urdu: "
			+ "https://play.google.com/store/apps/details?id=" + RATE_ID;

	public static final String bookmark_empty = "No bookmark has been added yet.";
	public static final String bookmark_text2 = "To remove bookmarks, tick them and tap Delete.";

	/** The one format of a bookmark's date/time title: the reader writes it, Bookmarks sorts by it. */
	public static final String BOOKMARK_DATE_FORMAT = "dd MMM yyyy hh:mm:ss a";

	/** Urdu labels by slot; see each screen for the slots it reads. */
	public static final String[] urdu_array = {
			"زبان تبدیل کریں", // 0 Change Language
			"دوبارہ پڑھیں", // 1 Resume
			"فہرست پارہ", // 2 Juz/Para Index
			"فہرست سورۃ", // 3 Surah Index
			"صفحہ پر جائیں", // 4 Go To Page
			"بک مارکس", // 5 Bookmarks
			"مدد اور درخواست", // 6 Help & Request
			"قرآن کریم", // 7 Quran Karim
			"پارہ", // 8 Para (index rows)
			"صفحہ", // 9 Page (index rows and reader)
			"بک مارک", // 10 Bookmark (dialog heading)
			"ابھی تک کوئی بک مارک شامل نہیں کیا گیا", // 11 no bookmark yet
			"پچھلا", // 12 Previous (reader)
			"اگلا", // 13 Next (reader)
			"صفحہ نمبر درج کریں", // 14 enter a page number
			"آخری پڑھا گیا صفحہ", // 15 last read page
			"بک مارک کریں", // 16 Bookmark this page (reader)
			"بک مارک شامل ہو گیا", // 17 bookmark added (reader)
			"بڑا کریں", // 18 Zoom in (reader)
			"چھوٹا کریں", // 19 Zoom out (reader)
			"پڑھنے کا انداز تبدیل کریں", // 20 Change Reading Mode
			"منسوخ کریں", // 21 Cancel
			"پڑھنے کا انداز", // 22 Reading Mode
			"ہماری ایپس", // 23 Our Apps
			"ویب سائٹ دیکھیں", // 24 Visit Website
			"شیئر کریں", // 25 Share
			"ہمیں ریٹ کریں", // 26 Rate Us
			"باہر نکلیں", // 27 Exit
			"ہوم", // 28 Home
			"غلط صفحہ نمبر", // 29 invalid page number
			"لاگو کریں", // 30 Apply
			"براہ کرم صفحہ نمبر درج کریں", // 31 please enter a page number
			"کیا آپ باوضو ہیں؟", // 32 do you have wudu?
			"جی ہاں", // 33 Yes / OK
			"نہیں", // 34 No
			"کیا آپ منتخب بک مارکس حذف کرنا چاہتے ہیں؟", // 35 delete the ticked bookmarks?
			"حذف کرنے کی تصدیق", // 36 Remove Confirmation
			"بک مارکس پر نشان لگا کر حذف پر ٹیپ کریں", // 37 delete hint
			"بک مارک" // 38 Bookmark
	};

	/** Start page of each juz (para), 1 to 30. */
	public static final int[] JUZ_START_PAGES = { 1, 22, 42, 62, 82, 102, 121, 142, 162, 182, 201, 222, 242,
			262, 282, 302, 322, 342, 362, 382, 402, 422, 442, 462, 482, 502, 522, 542, 562, 582 };

	/** Surahs 1 to 114: English name, Arabic name and start page. */
	public static final String[] SURAH_NAMES = {
			"Al-Fatihah", "Al-Baqarah", "Aal-Imran", "An-Nisa", "Al-Ma'idah", "Al-An'am",
			"Al-A'raf", "Al-Anfal", "At-Tawbah", "Yunus", "Hud", "Yusuf",
			"Ar-Ra'd", "Ibrahim", "Al-Hijr", "An-Nahl", "Al-Isra", "Al-Kahf",
			"Maryam", "Ta-Ha", "Al-Anbiya", "Al-Hajj", "Al-Mu'minun", "An-Nur",
			"Al-Furqan", "Ash-Shu'ara", "An-Naml", "Al-Qasas", "Al-Ankabut", "Ar-Rum",
			"Luqman", "As-Sajdah", "Al-Ahzab", "Saba", "Fatir", "Ya-Sin",
			"As-Saffat", "Sad", "Az-Zumar", "Ghafir", "Fussilat", "Ash-Shura",
			"Az-Zukhruf", "Ad-Dukhan", "Al-Jathiyah", "Al-Ahqaf", "Muhammad", "Al-Fath",
			"Al-Hujurat", "Qaf", "Adh-Dhariyat", "At-Tur", "An-Najm", "Al-Qamar",
			"Ar-Rahman", "Al-Waqi'ah", "Al-Hadid", "Al-Mujadilah", "Al-Hashr", "Al-Mumtahanah",
			"As-Saff", "Al-Jumu'ah", "Al-Munafiqun", "At-Taghabun", "At-Talaq", "At-Tahrim",
			"Al-Mulk", "Al-Qalam", "Al-Haqqah", "Al-Ma'arij", "Nuh", "Al-Jinn",
			"Al-Muzzammil", "Al-Muddaththir", "Al-Qiyamah", "Al-Insan", "Al-Mursalat", "An-Naba",
			"An-Nazi'at", "Abasa", "At-Takwir", "Al-Infitar", "Al-Mutaffifin", "Al-Inshiqaq",
			"Al-Buruj", "At-Tariq", "Al-A'la", "Al-Ghashiyah", "Al-Fajr", "Al-Balad",
			"Ash-Shams", "Al-Layl", "Ad-Duha", "Ash-Sharh", "At-Tin", "Al-Alaq",
			"Al-Qadr", "Al-Bayyinah", "Az-Zalzalah", "Al-Adiyat", "Al-Qari'ah", "At-Takathur",
			"Al-Asr", "Al-Humazah", "Al-Fil", "Quraysh", "Al-Ma'un", "Al-Kawthar",
			"Al-Kafirun", "An-Nasr", "Al-Masad", "Al-Ikhlas", "Al-Falaq", "An-Nas" };
	public static final String[] SURAH_NAMES_ARABIC = {
			"الفاتحة", "البقرة", "آل عمران", "النساء", "المائدة", "الأنعام", "الأعراف", "الأنفال",
			"التوبة", "يونس", "هود", "يوسف", "الرعد", "إبراهيم", "الحجر", "النحل",
			"الإسراء", "الكهف", "مريم", "طه", "الأنبياء", "الحج", "المؤمنون", "النور",
			"الفرقان", "الشعراء", "النمل", "القصص", "العنكبوت", "الروم", "لقمان", "السجدة",
			"الأحزاب", "سبأ", "فاطر", "يس", "الصافات", "ص", "الزمر", "غافر",
			"فصلت", "الشورى", "الزخرف", "الدخان", "الجاثية", "الأحقاف", "محمد", "الفتح",
			"الحجرات", "ق", "الذاريات", "الطور", "النجم", "القمر", "الرحمن", "الواقعة",
			"الحديد", "المجادلة", "الحشر", "الممتحنة", "الصف", "الجمعة", "المنافقون", "التغابن",
			"الطلاق", "التحريم", "الملك", "القلم", "الحاقة", "المعارج", "نوح", "الجن",
			"المزمل", "المدثر", "القيامة", "الإنسان", "المرسلات", "النبأ", "النازعات", "عبس",
			"التكوير", "الانفطار", "المطففين", "الانشقاق", "البروج", "الطارق", "الأعلى", "الغاشية",
			"الفجر", "البلد", "الشمس", "الليل", "الضحى", "الشرح", "التين", "العلق",
			"القدر", "البينة", "الزلزلة", "العاديات", "القارعة", "التكاثر", "العصر", "الهمزة",
			"الفيل", "قريش", "الماعون", "الكوثر", "الكافرون", "النصر", "المسد", "الإخلاص",
			"الفلق", "الناس" };
	public static final int[] SURAH_START_PAGES = {
			1, 2, 50, 77, 106, 128, 151, 177, 187, 208, 221, 235, 249, 255, 262,
			267, 282, 293, 305, 312, 322, 332, 342, 350, 359, 367, 377, 385, 396, 404,
			411, 415, 418, 428, 434, 440, 446, 453, 458, 467, 477, 483, 489, 496, 499,
			502, 507, 511, 515, 518, 520, 523, 526, 528, 531, 534, 537, 542, 545, 549,
			551, 553, 554, 556, 558, 560, 562, 564, 566, 568, 570, 572, 574, 575, 577,
			578, 580, 582, 583, 585, 586, 587, 587, 589, 590, 591, 591, 592, 593, 594,
			595, 595, 596, 596, 597, 597, 598, 598, 599, 599, 600, 600, 601, 601, 601,
			602, 602, 602, 603, 603, 603, 604, 604, 604 };

	/** Parses a bookmark title written in BOOKMARK_DATE_FORMAT; null when it is not in that format. */
	public static Date getDateFromString(String date) {
		try {
			return new SimpleDateFormat(BOOKMARK_DATE_FORMAT, Locale.ENGLISH).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/** Reads a raw resource as UTF-8 text, one "\n" after each line. */
	public static String readRawTextFile(Context ctx, int resId) {
		StringBuilder text = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(ctx.getResources().openRawResource(resId), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
				text.append(line).append('\n');
			reader.close();
		} catch (IOException e) {
			return null;
		}
		return text.toString();
	}

	public static void setFont(TextView tv, Context ctx) {
		tv.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "Helvetica.otf"));
	}

	public static void setFontTitle(TextView tv, Context ctx) {
		tv.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "Helvetica.otf"), Typeface.BOLD);
	}

	public static void setFont_Urdu(TextView tv, Context ctx) {
		tv.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "NotoNastaliqUrdu-Regular.ttf"));
	}
}
