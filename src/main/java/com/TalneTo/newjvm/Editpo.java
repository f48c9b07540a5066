/*
 * Holds the first profile page in plain fields, filled through setters and read back through
 * getters in any order; unset fields read as null. The photo is kept in two independent forms, the
 * photo bytes and the imageVal text. Setting one never updates the other, so code that changes the
 * picture must set both to keep them matching.
 */
package com.TalneTo.newjvm;

/**
 * Profile page 1: names, password, contacts and the photo, as JPEG bytes and as Base64 text (ImageVal).
 */
public class Editpo {

    /**
     * Several names differ from Edit's: email against emailId, and officelandline against
     * officeLandline, so copying between the two classes must pair those by hand. picname is
     * stored apart from the image data, and nothing here keeps it consistent with them.
     */
    String salutation, fName, mName, lName, email, password, mobileno1, mobileno2, landline1, landline2, officelandline, faceBookId, googleId, twitterId, resadd1, resadd2, resadd3, dob, picname, imageVal, userName;
    byte[] photo;

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    /**
     * As in Edit, the name accessors are spelled getFName, getMName and getLName, with a capital
     * letter after get.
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getOfficelandline() {
        return officelandline;
    }

    public void setOfficelandline(String officelandline) {
        this.officelandline = officelandline;
    }

    public String getFaceBookId() {
        return faceBookId;
    }

    public void setFaceBookId(String faceBookId) {
        this.faceBookId = faceBookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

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

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getImageVal() {
        return imageVal;
    }

    public void setImageVal(String imageVal) {
        this.imageVal = imageVal;
    }

    /**
     * userName has a getter but no setter in this class. Only code in this package can give it a
     * value, by writing the field directly; until then this returns null.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Returns the array held, not a copy, so writes into it change the stored photo. setPhoto
     * likewise keeps the caller's array itself.
     */
    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }
}
