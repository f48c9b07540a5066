/*
 * Wraps one location name as a title, set by the constructor or setter.
 */
package com.TalneTo.newjvm;

public class Locations_Vo {
	public Locations_Vo(String location) {
		this.title = location;
	}

	public Locations_Vo() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	String title;

}
