package com.TalneTo.newjvm;

/**
 * One branch: its id, sent as associated_jvm_branch_id, and the name the spinner shows.
 */
public class Branchvo {
	String branchid, branchname;

	public Branchvo(String branchid, String branchname) {
		this.branchid = branchid;
		this.branchname = branchname;
	}

	public Branchvo() {
	}

	public String getBranchid() {
		return branchid;
	}

	public void setBranchid(String branchid) {
		this.branchid = branchid;
	}

	public String getBranchname() {
		return branchname;
	}

	public void setBranchname(String branchname) {
		this.branchname = branchname;
	}
}
