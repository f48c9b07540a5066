/*
 * Holds one language name for the list adapter, offline cache and search filter.
 */
package com.TalneTo.newjvm;

public class Languages_Vo {

	String title;

	public Languages_Vo(String title)

	{
		this.title = title;

	}

	public Languages_Vo() {

	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
