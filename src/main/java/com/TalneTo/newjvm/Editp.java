/*
 * Collects the second profile page's values in plain String fields with one getter and setter
 * each. A form fills it through the setters and a sender reads the values back, in any order.
 * Nothing is validated or converted, and an unset field reads as null.
 */
package com.TalneTo.newjvm;

/**
 * Profile page 2: addresses and the personal choices.
 */
public class Editp {

    /**
     * Some names carry suffixes or short forms that Edit spells differently: city1, state1 and
     * country1 against city, state and country, mailing3 against mailingadd3, membertype against
     * membtype, and modecomm against modcomm. Code copying between Editp and Edit must pair each
     * of these by hand.
     */
    String city1, state1, country1, mailingcity, mailingstate, pincode, mailingadd1, mailingadd2, mailing3, mailingpincode, companyname, nationality, jobtitle, membertype, maritalstatus, gender, occupation, modecomm, langcomm, mothertongue;

    public String getCity1() {
        return city1;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    public String getState1() {
        return state1;
    }

    public void setState1(String state1) {
        this.state1 = state1;
    }

    public String getCountry1() {
        return country1;
    }

    public void setCountry1(String country1) {
        this.country1 = country1;
    }

    public String getMailingcity() {
        return mailingcity;
    }

    public void setMailingcity(String mailingcity) {
        this.mailingcity = mailingcity;
    }

    public String getMailingstate() {
        return mailingstate;
    }

    public void setMailingstate(String mailingstate) {
        this.mailingstate = mailingstate;
    }

    /**
     * pincode and mailingpincode stay Strings, so a code with a leading zero keeps it and no
     * numeric parsing can fail here.
     */
    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getMailingadd1() {
        return mailingadd1;
    }

    public void setMailingadd1(String mailingadd1) {
        this.mailingadd1 = mailingadd1;
    }

    public String getMailingadd2() {
        return mailingadd2;
    }

    public void setMailingadd2(String mailingadd2) {
        this.mailingadd2 = mailingadd2;
    }

    /**
     * The third mailing line is reached through getMailing3 and setMailing3, not through a
     * mailingadd3 accessor.
     */
    public String getMailing3() {
        return mailing3;
    }

    public void setMailing3(String mailing3) {
        this.mailing3 = mailing3;
    }

    public String getMailingpincode() {
        return mailingpincode;
    }

    public void setMailingpincode(String mailingpincode) {
        this.mailingpincode = mailingpincode;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    /**
     * membertype, gender, maritalstatus and the other choice fields store whatever text the caller
     * passes, with no check against a fixed list. The spelling used when saving is therefore the
     * one that later readers must compare with.
     */
    public String getMembertype() {
        return membertype;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getModecomm() {
        return modecomm;
    }

    public void setModecomm(String modecomm) {
        this.modecomm = modecomm;
    }

    public String getLangcomm() {
        return langcomm;
    }

    public void setLangcomm(String langcomm) {
        this.langcomm = langcomm;
    }

    public String getMothertongue() {
        return mothertongue;
    }

    public void setMothertongue(String mothertongue) {
        this.mothertongue = mothertongue;
    }
}
