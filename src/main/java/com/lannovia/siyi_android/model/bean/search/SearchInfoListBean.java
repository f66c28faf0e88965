/*
 * Holds one information result: an int id, an int classification id next to a classification_name
 * string, title, introduction and banner strings, and the ints status, information_share and
 * information_good.
 */
package com.lannovia.siyi_android.model.bean.search;

public class SearchInfoListBean {
    private int id;
    /**
     * The numeric id here and classification_name are separate fields, and nothing in this class
     * keeps them consistent with each other.
     */
    private int information_classification_id;
    private String information_title;
    private String information_introduction;
    /**
     * classification_name can be read through its getter, but no setter for it exists here, so a
     * bean filled only through setters returns null for it.
     */
    private String classification_name;
    private String information_banner;
    /**
     * status, information_share and information_good are plain ints with no lower or upper bound;
     * each reads 0 until its setter is called.
     */
    private int status;
    private int information_share;
    private int information_good;

    public String getClassification_name() {
        return classification_name;
    }

    public int getId() {
        return id;
    }

    public String getInformation_banner() {
        return information_banner;
    }

    public int getInformation_classification_id() {
        return information_classification_id;
    }

    public int getInformation_good() {
        return information_good;
    }

    public String getInformation_introduction() {
        return information_introduction;
    }

    public int getInformation_share() {
        return information_share;
    }

    public String getInformation_title() {
        return information_title;
    }

    public int getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInformation_banner(String information_banner) {
        this.information_banner = information_banner;
    }

    public void setInformation_classification_id(int information_classification_id) {
        this.information_classification_id = information_classification_id;
    }

    public void setInformation_good(int information_good) {
        this.information_good = information_good;
    }

    public void setInformation_introduction(String information_introduction) {
        this.information_introduction = information_introduction;
    }

    public void setInformation_share(int information_share) {
        this.information_share = information_share;
    }

    public void setInformation_title(String information_title) {
        this.information_title = information_title;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
