/*
 * Flat record for one course result: an int id, banner, title and introduction strings, the price
 * and create as Strings, and three ints (course_type, is_vip_free and body_condition) that are
 * never range-checked.
 */
package com.lannovia.siyi_android.model.bean.search;

public class SearchCourseListBean {

    private int id;
    private String course_banner;
    private String course_title;
    private int course_type;
    /**
     * Text rather than a number, so comparing or adding prices needs the caller to parse them
     * first; a value that does not parse is still stored as-is.
     */
    private String course_price;
    private int is_vip_free;
    /**
     * A field with the same name and int type is also in SearchKnowListBean; in both classes it
     * reads 0 until set.
     */
    private int body_condition;
    private String course_introduction;
    /**
     * A plain String that is never parsed here, so its format is whatever the setter was given,
     * and it is null if never set.
     */
    private String create;

    public int getBody_condition() {
        return body_condition;
    }

    public String getCourse_banner() {
        return course_banner;
    }

    public String getCourse_introduction() {
        return course_introduction;
    }

    public String getCourse_price() {
        return course_price;
    }

    public String getCourse_title() {
        return course_title;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCreate() {
        return create;
    }

    public int getId() {
        return id;
    }

    public int getIs_vip_free() {
        return is_vip_free;
    }

    public void setBody_condition(int body_condition) {
        this.body_condition = body_condition;
    }

    public void setCourse_banner(String course_banner) {
        this.course_banner = course_banner;
    }

    public void setCourse_introduction(String course_introduction) {
        this.course_introduction = course_introduction;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip_free(int is_vip_free) {
        this.is_vip_free = is_vip_free;
    }
}
