/*
 * Collects the values for a check-in submission in one mutable holder: location text, visibility,
 * type codes, duration, text fields, a list of PathInfo and several accompany_ settings. Every
 * setter stores its argument unchanged, and every getter returns it without validation. Any int
 * left unset reads as 0, and any string or list left unset reads as null. annex and book_details
 * are plain strings kept alongside pathList, and nothing in this class builds one from another.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import com.lannovia.siyi_android.model.bean.other.PathInfo;

import java.util.List;

public class SubmitParamBean {

    private String activity_address;
    private int is_public;
    private int check_type;
    private int duration;
    private int activity_type;
    private int resources_type;
    private String card_replacement_time;
    private String experience;
    private String book_details;
    private String annex;
    /**
     * pathList is stored by reference, so later changes to the caller's list are visible through
     * getPathList.
     */
    private List<PathInfo> pathList;
    private int accompany_people;
    private int accompany_way;
    private int accompany_status;
    /**
     * baby_participate is an int like the accompany fields, and the class passes its value through
     * as set without giving it meaning.
     */
    private int baby_participate;
    /**
     * is_supplement_card and card_replacement_time are separate fields, and setting one does not
     * set or clear the other.
     */
    private int is_supplement_card;

    public int getAccompany_way() {
        return accompany_way;
    }

    public int getAccompany_status() {
        return accompany_status;
    }

    public int getAccompany_time() {
        return accompany_time;
    }

    /**
     * accompany_time is declared among the accessors but is an ordinary instance field like the
     * others, starting at 0.
     */
    private int accompany_time;

    public int getBaby_participate() {
        return baby_participate;
    }

    public int getIs_supplement_card() {
        return is_supplement_card;
    }

    public int getAccompany_people() {
        return accompany_people;
    }

    public void setAccompany_people(int accompany_people) {
        this.accompany_people = accompany_people;
    }

    public void setAccompany_way(int accompany_way) {
        this.accompany_way = accompany_way;
    }

    public void setAccompany_status(int accompany_status) {
        this.accompany_status = accompany_status;
    }

    public void setAccompany_time(int accompany_time) {
        this.accompany_time = accompany_time;
    }

    public void setBaby_participate(int baby_participate) {
        this.baby_participate = baby_participate;
    }

    public void setIs_supplement_card(int is_supplement_card) {
        this.is_supplement_card = is_supplement_card;
    }

    public int getIs_public() {
        return is_public;
    }

    public int getCheck_type() {
        return check_type;
    }

    public String getAnnex() {
        return annex;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public String getBook_details() {
        return book_details;
    }

    public void setCheck_type(int check_type) {
        this.check_type = check_type;
    }

    /**
     * The parameter is named pane, but its value is stored straight into is_public.
     */
    public void setIs_public(int pane) {
        is_public = pane;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<PathInfo> getPathList() {
        return pathList;
    }

    public void setPathList(List<PathInfo> pathList) {
        this.pathList = pathList;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getResources_type() {
        return resources_type;
    }

    public void setResources_type(int resources_type) {
        this.resources_type = resources_type;
    }

    public String getCard_replacement_time() {
        return card_replacement_time;
    }

    public void setCard_replacement_time(String card_replacement_time) {
        this.card_replacement_time = card_replacement_time;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * book_details is a single String, and this class imposes no structure on it.
     */
    public void setBook_details(String book_details) {
        this.book_details = book_details;
    }
}
