/*
 * Flat holder of an int id and two strings, know_title and know_information, read and written only
 * through its getters and setters; the id defaults to 0 and the strings to null.
 */
package com.lannovia.siyi_android.model.bean.school;

public class KnowLedgeListBean {

    private int id;
    private String know_title;
    private String know_information;

    public int getId() {
        return id;
    }

    public String getKnow_information() {
        return know_information;
    }

    public String getKnow_title() {
        return know_title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKnow_information(String know_information) {
        this.know_information = know_information;
    }

    public void setKnow_title(String know_title) {
        this.know_title = know_title;
    }
}
