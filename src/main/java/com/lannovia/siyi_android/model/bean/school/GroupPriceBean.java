/*
 * Combines one course summary with a list of group pricing tiers, and the outer class only stores
 * the two references. The nested CourseBean holds course listing fields, and CourseGroupPriceBean
 * pairs a group size with a price string. No method links a tier to the course, checks the order
 * of tiers or removes duplicates, so a caller choosing a tier must scan the list itself.
 */
package com.lannovia.siyi_android.model.bean.school;

import java.util.List;

public class GroupPriceBean {

    private CourseBean course;
    private List<CourseGroupPriceBean> course_group_price;

    public CourseBean getCourse() {
        return course;
    }

    public List<CourseGroupPriceBean> getCourse_group_price() {
        return course_group_price;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setCourse_group_price(List<CourseGroupPriceBean> course_group_price) {
        this.course_group_price = course_group_price;
    }

    /**
     * Has the same fields as CourseListBean except is_vip_free, but it is a separate type, so
     * converting between the two means copying field by field.
     */
    public static class CourseBean {

        private int id;
        private String course_title;
        private String course_introduction;
        private String create;
        private String course_banner;
        private String course_price;
        private int course_type;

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
    }

    /**
     * One tier pairing an int group_number with a String group_price. For example, a tier of 3
     * with price "29.90" needs Double.parseDouble or BigDecimal before any arithmetic, since the
     * class stores only the text.
     */
    public static class CourseGroupPriceBean {

        private int id;
        private int group_number;
        private String group_price;

        public int getGroup_number() {
            return group_number;
        }

        public String getGroup_price() {
            return group_price;
        }

        public int getId() {
            return id;
        }

        public void setGroup_number(int group_number) {
            this.group_number = group_number;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
