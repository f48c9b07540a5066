/*
 * Holds one group of profile-edit values as a plain mutable bean. Each field is a String with a
 * getter and setter that store or return it unchanged, with no parsing, validation or defaults.
 * The fields have package access, so classes in the same package can read or write them without
 * the accessors.
 */
package com.TalneTo.newjvm;

public class Editp3 {

    /**
     * Every field is null until its setter runs. Count-like values such as number_of_children,
     * family_size and no_of_four_wheelers are kept as text, so callers must parse them and handle
     * null or non-numeric content themselves.
     */
    String associated_jvm_branch_id, courses_attended, ecs, status,
            anugraha, number_of_children, no_of_four_wheelers,qualification, vip, vip_reason,family_type,family_size,newsletters;

    public String getNewsletters() {
        return newsletters;
    }

    public void setNewsletters(String newsletters) {
        this.newsletters = newsletters;
    }

    public String getFamily_size() {
        return family_size;
    }

    public void setFamily_size(String family_size) {
        this.family_size = family_size;
    }

    public String getFamily_type() {
        return family_type;
    }

    public void setFamily_type(String family_type) {
        this.family_type = family_type;
    }

    public String getVip() {
        return vip;
    }

    /**
     * Stores the value as given; nothing ties vip to vip_reason, so either can be set without the
     * other.
     */
    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getVip_reason() {
        return vip_reason;
    }

    public void setVip_reason(String vip_reason) {
        this.vip_reason = vip_reason;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }



    public String getNo_of_four_wheelers() {
        return no_of_four_wheelers;
    }

    public void setNo_of_four_wheelers(String no_of_four_wheelers) {
        this.no_of_four_wheelers = no_of_four_wheelers;
    }

    public String getNumber_of_children()
    {
        return number_of_children;
    }

    public void setNumber_of_children(String number_of_children) {
        this.number_of_children = number_of_children;
    }

    public String getAnugraha() {
        return anugraha;
    }

    public void setAnugraha(String anugraha) {
        this.anugraha = anugraha;
    }


    public String getAssociated_jvm_branch_id() {
        return associated_jvm_branch_id;
    }

    public void setAssociated_jvm_branch_id(String associated_jvm_branch_id) {
        this.associated_jvm_branch_id = associated_jvm_branch_id;
    }

    public String getCourses_attended() {
        return courses_attended;
    }

    public void setCourses_attended(String courses_attended) {
        this.courses_attended = courses_attended;
    }

    public String getEcs() {
        return ecs;
    }

    public void setEcs(String ecs) {
        this.ecs = ecs;
    }



    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
