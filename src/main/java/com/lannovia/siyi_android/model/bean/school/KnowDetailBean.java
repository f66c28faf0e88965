/*
 * Holds one record made of an int id, title, avatar and information strings, an int is_collection
 * and share_url, plus a list of nested KnowDetailsBean entries. Each method here only reads or
 * writes one field, with no checks or conversions. An int that was never set reads as 0, and an
 * unset string or list reads as null.
 */
package com.lannovia.siyi_android.model.bean.school;

import java.util.List;

public class KnowDetailBean {

    private int id;
    private String know_title;
    private String know_avatar;
    private String know_information;
    /**
     * Stored as a plain int with no range check, so any value is accepted; a bean whose setter was
     * never called reports 0.
     */
    private int is_collection;

    private String share_url;
    /**
     * The getter returns this same list reference, so a caller's changes to it show up in the
     * bean; it stays null until setKnow_details is called.
     */
    private List<KnowDetailsBean> know_details;

    public int getId() {
        return id;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public String getKnow_avatar() {
        return know_avatar;
    }

    public List<KnowDetailsBean> getKnow_details() {
        return know_details;
    }

    public String getKnow_information() {
        return know_information;
    }

    public String getKnow_title() {
        return know_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public void setKnow_avatar(String know_avatar) {
        this.know_avatar = know_avatar;
    }

    public void setKnow_details(List<KnowDetailsBean> know_details) {
        this.know_details = know_details;
    }

    public void setKnow_information(String know_information) {
        this.know_information = know_information;
    }

    public void setKnow_title(String know_title) {
        this.know_title = know_title;
    }

    /**
     * Static nested class, so entries can be built without an outer KnowDetailBean. Each entry has
     * its own id and a know_id int, and nothing here checks that know_id matches the outer bean's
     * id.
     */
    public static class KnowDetailsBean {

        private int id;
        private String know_details;
        private int know_type;
        private int know_id;

        public int getId() {
            return id;
        }

        public String getKnow_details() {
            return know_details;
        }

        public int getKnow_id() {
            return know_id;
        }

        public int getKnow_type() {
            return know_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKnow_details(String know_details) {
            this.know_details = know_details;
        }

        public void setKnow_id(int know_id) {
            this.know_id = know_id;
        }

        public void setKnow_type(int know_type) {
            this.know_type = know_type;
        }
    }
}
