/*
 * One row of a course list: id, title, introduction, create text, banner, a String price, and int
 * course_type and is_vip_free values. It is a flat holder with one getter and setter per field and
 * no logic. The price must be parsed before arithmetic, and the int fields carry no meaning fixed
 * by this class.
 */
package com.lannovia.siyi_android.model.bean.school;

public class CourseListBean {

    private int id;
    private String course_title;
    private String course_introduction;
    private String create;
    private String course_banner;
    private String course_price;
    private int course_type;
    /**
     * An int rather than a boolean; nothing here ties its value to course_price.
     */
    private int is_vip_free;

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

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip_free(int is_vip_free) {
        this.is_vip_free = is_vip_free;
    }
}
