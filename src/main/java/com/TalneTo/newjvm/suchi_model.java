/*
 * Plain holder for one directory entry's six text fields, each read and written through its own
 * getter and setter pair. Nothing is checked, trimmed or defaulted, so a field stays null until
 * its setter is called.
 */
package com.TalneTo.newjvm;

/**
 * One cached directory entry; committee holds the committees joined by commas.
 */
public class suchi_model {
	/**
	 * Package-private, so other classes in this package can also read and write these fields
	 * directly, bypassing the accessors.
	 */
	String name, mobile, email, location, branch_name, committee;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getBranch_name() {
		return branch_name;
	}

	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}

	public String getCommittee() {
		return committee;
	}

	public void setCommittee(String committee) {
		this.committee = committee;
	}
}
