/*
 * Carries one course record as thirteen string fields, covering its id, title, dates, times,
 * location, contact details, language, branch and type. Nothing is computed or validated: each
 * setter stores the given reference as is, so null or empty strings pass straight through. Each
 * getter returns exactly what was last set. The fields have package access, so code in this
 * package can also read or write them without the accessors.
 */
package com.TalneTo.newjvm;

public class Courses_Vo {
	/**
	 * Dates and times are kept as text, so any parsing or ordering has to happen where they are
	 * read.
	 */
	String course_id,course_title,course_from,course_to,course_start_time,course_end_time,course_location,course_description;
	/**
	 * The contact number is also a string, so it keeps exactly the characters it was given.
	 */
	String course_contact_person,course_contact_no,course_language,branch_name,course_type;
	/**
	 * All thirteen fields start null; values arrive only through the setters.
	 */
	public Courses_Vo() {
	}
	public String getCourse_id() {
		return course_id;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public String getCourse_title() {
		return course_title;
	}
	public void setCourse_title(String course_title) {
		this.course_title = course_title;
	}
	public String getCourse_from() {
		return course_from;
	}
	public void setCourse_from(String course_from) {
		this.course_from = course_from;
	}
	public String getCourse_to() {
		return course_to;
	}
	public void setCourse_to(String course_to) {
		this.course_to = course_to;
	}
	public String getCourse_start_time() {
		return course_start_time;
	}
	public void setCourse_start_time(String course_start_time) {
		this.course_start_time = course_start_time;
	}
	public String getCourse_end_time() {
		return course_end_time;
	}
	public void setCourse_end_time(String course_end_time) {
		this.course_end_time = course_end_time;
	}
	public String getCourse_location() {
		return course_location;
	}
	public void setCourse_location(String course_location) {
		this.course_location = course_location;
	}
	public String getCourse_description() {
		return course_description;
	}
	public void setCourse_description(String course_description) {
		this.course_description = course_description;
	}
	public String getCourse_contact_person() {
		return course_contact_person;
	}
	public void setCourse_contact_person(String course_contact_person) {
		this.course_contact_person = course_contact_person;
	}
	public String getCourse_contact_no() {
		return course_contact_no;
	}
	public void setCourse_contact_no(String course_contact_no) {
		this.course_contact_no = course_contact_no;
	}
	public String getCourse_language() {
		return course_language;
	}
	public void setCourse_language(String course_language) {
		this.course_language = course_language;
	}
	public String getBranch_name() {
		return branch_name;
	}
	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}
	public String getCourse_type() {
		return course_type;
	}
	public void setCourse_type(String course_type) {
		this.course_type = course_type;
	}
	
}
