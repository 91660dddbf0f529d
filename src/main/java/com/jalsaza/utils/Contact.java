package com.jalsaza.utils;

/** One bookmark row: its list id, its page number key and its date/time title. */
public class Contact {
	public String ID;
	public String PAGENO;
	public String TITLE;

	public Contact(String id, String pageNo, String title) {
		ID = id;
		PAGENO = pageNo;
		TITLE = title;
	}
}
