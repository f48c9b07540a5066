/*
 * Carries one event's details as Strings, set either all at once through the thirteen-argument
 * constructor or one by one through setters after the empty constructor. No value is parsed:
 * times, dates and phone numbers stay as the text given, and any field never set reads as null.
 */
package com.TalneTo.newjvm;

/**
 * One event; status_check is "yes" for a starred event.
 */
public class EventListvo {

    String event_id, event_title, event_time, event_start, event_end, event_location, event_address, event_description, event_status, event_contact_person, event_contact_number, status_check, subject;

    /**
     * Leaves every field null, so callers that use it must fill the event through the setters.
     */
    public EventListvo() {
    }

    /**
     * Every parameter is a String, so the compiler cannot catch two arguments passed in the wrong
     * order; the values would land in the wrong fields without any error. Callers must follow this
     * exact order, from event_id through status_check, with subject last.
     */
    public EventListvo(String event_id,
            String event_title,
            String event_time,
            String event_start,
            String event_end,
            String event_location,
            String event_address,
            String event_description,
            String event_status,
            String event_contact_person,
            String event_contact_number,
            String status_check,
            String subject) {
        this.event_id = event_id;
        this.event_title = event_title;
        this.event_time = event_time;
        this.event_start = event_start;
        this.event_end = event_end;
        this.event_location = event_location;
        this.event_address = event_address;
        this.event_description = event_description;
        this.event_status = event_status;
        this.event_contact_person = event_contact_person;
        this.event_contact_number = event_contact_number;
        this.status_check = status_check;
        this.subject = subject;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_title() {
        return event_title;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    /**
     * event_time, event_start and event_end are separate text fields. Nothing here checks that the
     * start comes before the end, or that the three share a format.
     */
    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public String getEvent_start() {
        return event_start;
    }

    public void setEvent_start(String event_start) {
        this.event_start = event_start;
    }

    public void setEvent_end(String event_end) {
        this.event_end = event_end;
    }

    public String getEvent_location() {
        return event_location;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public String getEvent_address() {
        return event_address;
    }

    public void setEvent_address(String event_address) {
        this.event_address = event_address;
    }

    public String getEvent_description() {
        return event_description;
    }

    public void setEvent_description(String event_description) {
        this.event_description = event_description;
    }

    public void setEvent_status(String event_status) {
        this.event_status = event_status;
    }

    public String getEvent_contact_person() {
        return event_contact_person;
    }

    public void setEvent_contact_person(String event_contact_person) {
        this.event_contact_person = event_contact_person;
    }

    public String getEvent_contact_number() {
        return event_contact_number;
    }

    public void setEvent_contact_number(String event_contact_number) {
        this.event_contact_number = event_contact_number;
    }

    /**
     * status_check is text, not a boolean, so callers test it by comparing strings. This class
     * accepts any value, null included, without checking it.
     */
    public String getStatus_check() {
        return status_check;
    }

    public void setStatus_check(String status_check) {
        this.status_check = status_check;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
