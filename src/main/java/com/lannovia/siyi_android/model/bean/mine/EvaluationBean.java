/*
 * Groups a course's display fields and an order id with two lists of rating items, label and star,
 * each held as its own nested type. Callers read or replace the lists through getters and setters;
 * nothing here validates content, sorts the lists or links an item to the course. Unset ints read
 * back as 0, and unset strings and lists as null.
 */
package com.lannovia.siyi_android.model.bean.mine;

import java.util.List;

public class EvaluationBean {
    private String course_banner;
    private int course_id;
    private String course_introduction;
    /**
     * Price is kept as a String, so any comparison or sum must parse it first; a malformed value
     * is passed through untouched.
     */
    private String course_price;
    private String course_title;
    private int course_type;
    /**
     * create has a getter but no setter, so outside code can only read it; it stays null unless
     * the field is filled directly.
     */
    private String create;
    private int order_id;
    private List<LabelBean> label;
    private List<StarBean> star;

    public String getCourse_banner() {
        return course_banner;
    }

    public int getCourse_id() {
        return course_id;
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

    public int getOrder_id() {
        return order_id;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean;
     * null comes back when no list was set, so check before iterating.
     */
    public List<LabelBean> getLabel() {
        return label;
    }

    public List<StarBean> getStar() {
        return star;
    }

    public void setCourse_banner(String course_banner) {
        this.course_banner = course_banner;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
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

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public void setStar(List<StarBean> star) {
        this.star = star;
    }

    /**
     * LabelBean and StarBean declare the same four fields but are separate types, so a
     * List<LabelBean> can't be passed where a List<StarBean> is expected; turning one into the
     * other needs a field-by-field copy.
     */
    public static class LabelBean {
        private String evaluation_tag_name;
        private int id;
        private int star_number;
        private int type;

        public String getEvaluation_tag_name() {
            return evaluation_tag_name;
        }

        public int getId() {
            return id;
        }

        public int getStar_number() {
            return star_number;
        }

        public int getType() {
            return type;
        }

        public void setEvaluation_tag_name(String evaluation_tag_name) {
            this.evaluation_tag_name = evaluation_tag_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStar_number(int star_number) {
            this.star_number = star_number;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Mirrors LabelBean field for field; a field added to or renamed in one nested type is not
     * carried over to the other.
     */
    public static class StarBean {
        private String evaluation_tag_name;
        private int id;
        private int star_number;
        private int type;

        public String getEvaluation_tag_name() {
            return evaluation_tag_name;
        }

        public int getId() {
            return id;
        }

        public int getStar_number() {
            return star_number;
        }

        public int getType() {
            return type;
        }

        public void setEvaluation_tag_name(String evaluation_tag_name) {
            this.evaluation_tag_name = evaluation_tag_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStar_number(int star_number) {
            this.star_number = star_number;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
