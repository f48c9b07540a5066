/*
 * Holds one profile as plain mutable fields. A caller creates an Edit, fills it through the
 * setters in any order, and later reads the values back through the getters. Nothing is checked,
 * converted or copied on the way in or out, so a getter returns exactly the reference last given
 * to its setter, or null if that setter was never called. The inherited values are reached through
 * Editp3, and this class adds the name, contact, address and personal fields beside them.
 */
package com.TalneTo.newjvm;

/**
 * One cached profile row, as DatabaseHandler.getedit reads it; the photo is the stored JPEG.
 * Its page-3 values are those of Editp3.
 */
public class Edit extends Editp3 {

    /**
     * Every value is kept as a String, dates, phone numbers and pin codes included, so leading
     * zeros, spaces and any formatting survive untouched and no parsing can fail here. The fields
     * have package access, so code in this package can also read or write them without going
     * through the accessors.
     */
    String user_id, salutation, fName, mName, lName, password, mobileno1, mobileno2, emailId, landline1, landline2, dob, officeLandline, twitterId, googleId, faceBookId, resadd1, resadd2, resadd3, city, state, country, mailingcity, mailingstate, pincode, mailingadd1, mailingadd2, mailingadd3, mailingpincode, companyname, nationality, jobtitle, membtype, maritalstatus, gender, occupation, modcomm, langcomm, mothertongue;
    /**
     * The photo is a byte array held by reference; setPhoto and getPhoto explain what that means
     * for callers.
     */
    byte[] photo;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    /**
     * The first, middle and last name accessors are spelled getFName, setFName, getMName and so
     * on, with a capital letter after the get or set, so callers must use those exact spellings.
     */
    public String getFName() {
        return fName;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getLName() {
        return lName;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobileno1() {
        return mobileno1;
    }

    public void setMobileno1(String mobileno1) {
        this.mobileno1 = mobileno1;
    }

    public String getMobileno2() {
        return mobileno2;
    }

    public void setMobileno2(String mobileno2) {
        this.mobileno2 = mobileno2;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getLandline1() {
        return landline1;
    }

    public void setLandline1(String landline1) {
        this.landline1 = landline1;
    }

    public String getLandline2() {
        return landline2;
    }

    public void setLandline2(String landline2) {
        this.landline2 = landline2;
    }

    /**
     * dob is free text with no enforced date format, so whatever format the caller stores is the
     * one later readers get back.
     */
    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getOfficeLandline() {
        return officeLandline;
    }

    public void setOfficeLandline(String officeLandline) {
        this.officeLandline = officeLandline;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getFaceBookId() {
        return faceBookId;
    }

    public void setFaceBookId(String faceBookId) {
        this.faceBookId = faceBookId;
    }

    /**
     * resadd1 to resadd3 and the mailing fields are separate values. Setting one never fills the
     * other, so when both should hold the same lines the caller must set both.
     */
    public String getResadd1() {
        return resadd1;
    }

    public void setResadd1(String resadd1) {
        this.resadd1 = resadd1;
    }

    public String getResadd2() {
        return resadd2;
    }

    public void setResadd2(String resadd2) {
        this.resadd2 = resadd2;
    }

    public String getResadd3() {
        return resadd3;
    }

    public void setResadd3(String resadd3) {
        this.resadd3 = resadd3;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getMailingadd3() {
        return mailingadd3;
    }

    public void setMailingadd3(String mailingadd3) {
        this.mailingadd3 = mailingadd3;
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
     * membtype and modcomm are spelled differently from Editp's membertype and modecomm, and
     * mailingadd3 differs from Editp's mailing3. No shared type links the two classes, so code
     * moving values between them must pair these names by hand.
     */
    public String getMembtype() {
        return membtype;
    }

    public void setMembtype(String membtype) {
        this.membtype = membtype;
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

    public String getModcomm() {
        return modcomm;
    }

    public void setModcomm(String modcomm) {
        this.modcomm = modcomm;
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

    /**
     * Returns the same array object that setPhoto stored, not a copy, so a caller that writes into
     * it changes the photo held here as well.
     */
    public byte[] getPhoto() {
        return photo;
    }

    /**
     * Keeps the caller's array itself, so changing that array afterwards changes what getPhoto
     * returns, and passing null clears the photo. No extra copy of a large image is made.
     */
    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }
}
