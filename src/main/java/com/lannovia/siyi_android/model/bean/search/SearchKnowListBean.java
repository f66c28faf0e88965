/*
 * Describes one result with an int id; strings for classification, title, information, avatar and
 * created_at; the ints status, is_recommend and body_condition; and updated_at typed as Object.
 * The accessors only store and return fields.
 */
package com.lannovia.siyi_android.model.bean.search;

public class SearchKnowListBean {

    private int id;
    /**
     * A String here, while SearchInfoListBean keeps its classification as an int id plus a
     * separate name string, so the two types cannot be read the same way.
     */
    private String know_classification;
    private String know_title;
    private String know_information;
    private int status;
    /**
     * created_at is a String while updated_at is an Object, so the two fields are typed
     * differently and cannot be compared without converting them first.
     */
    private String created_at;
    /**
     * Typed as Object, so the getter can return any kind of value or null; callers must check its
     * runtime type before casting, because a wrong cast throws ClassCastException.
     */
    private Object updated_at;
    private int is_recommend;
    private String know_avatar;
    private int body_condition;

    public int getBody_condition() {
        return body_condition;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public String getKnow_avatar() {
        return know_avatar;
    }

    public String getKnow_classification() {
        return know_classification;
    }

    public String getKnow_information() {
        return know_information;
    }

    public String getKnow_title() {
        return know_title;
    }

    public int getStatus() {
        return status;
    }

    public Object getUpdated_at() {
        return updated_at;
    }

    public void setBody_condition(int body_condition) {
        this.body_condition = body_condition;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setKnow_avatar(String know_avatar) {
        this.know_avatar = know_avatar;
    }

    public void setKnow_classification(String know_classification) {
        this.know_classification = know_classification;
    }

    public void setKnow_information(String know_information) {
        this.know_information = know_information;
    }

    public void setKnow_title(String know_title) {
        this.know_title = know_title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdated_at(Object updated_at) {
        this.updated_at = updated_at;
    }
}
