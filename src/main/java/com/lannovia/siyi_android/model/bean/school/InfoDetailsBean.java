/*
 * Holds one information article: title, introduction, banner, body text, source, created text and
 * share URL as Strings, plus an int id, status, counters and flag values. Every accessor reads or
 * writes a single field with no computation. Fields default to null or 0 until assigned.
 */
package com.lannovia.siyi_android.model.bean.school;

public class InfoDetailsBean {

    private int body_condition;
    /**
     * Kept as text and never parsed into a date here.
     */
    private String created;
    private int id;
    private String information_banner;
    private String information_contants;
    private String information_from;
    /**
     * information_good and information_share are counts stored separately from the is_good flag.
     * Changing one does not update the other, so whoever sets them must keep them consistent.
     */
    private int information_good;
    private String information_introduction;
    private int information_share;
    private String information_title;
    /**
     * is_collect, is_good and is_recommend are ints, not booleans, and no value range is enforced.
     */
    private int is_collect;
    private int is_good;
    private int is_recommend;
    /**
     * point and body_condition are plain ints, with no meaning or limits defined in this class.
     */
    private int point;
    private String share_url;
    private int status;

    public int getBody_condition() {
        return body_condition;
    }

    public String getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }

    public String getInformation_banner() {
        return information_banner;
    }

    public String getInformation_contants() {
        return information_contants;
    }

    public String getInformation_from() {
        return information_from;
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

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_good() {
        return is_good;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getPoint() {
        return point;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getStatus() {
        return status;
    }

    public void setBody_condition(int body_condition) {
        this.body_condition = body_condition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInformation_banner(String information_banner) {
        this.information_banner = information_banner;
    }

    public void setInformation_contants(String information_contants) {
        this.information_contants = information_contants;
    }

    public void setInformation_from(String information_from) {
        this.information_from = information_from;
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

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
