/*
 * Gathers the data for one course: title, banner, introduction, prices, teacher fields, purchase
 * and collection flags, a buy count, a balance, a share link and a list of class entries. Each
 * accessor reads or writes one field directly and nothing is derived, so flags and counts are
 * whatever was last assigned and default to 0. Prices and the user balance are Strings, so
 * comparing them requires parsing both sides. The nested class describes each entry held in
 * course_details.
 */
package com.lannovia.siyi_android.model.bean.school;

import java.util.List;

public class CourseDetailBean {

    private int id;
    private int order_id;
    private String course_title;
    private String course_banner;
    private String course_introduction;
    /**
     * course_price and course_fight_price are separate Strings, and nothing here chooses between
     * them, so the caller decides which one applies.
     */
    private String course_price;
    private int course_type;
    private String course_teacher_label;
    private String course_teacher;
    private int course_class;
    private String course_teacher_avatar;
    /**
     * is_buy, is_collection and is_vip_free are ints, not booleans. This class attaches no meaning
     * to particular values, so callers must use whatever values the data source sends.
     */
    private int is_buy;
    private String course_fight_price;
    private int is_collection;
    private int course_buy_number;
    private int is_vip_free;
    private String share_url;
    /**
     * Kept as a String like the prices, so a balance check must convert to numbers first:
     * String.compareTo ranks "9.90" above "10.00" because '9' sorts after '1'.
     */
    private String user_balance;
    private int order_evaluation;
    /**
     * getCourse_details returns this list itself, and it is null until setCourse_details runs, so
     * loops over it need a null check.
     */
    private List<CourseDetailsBean> course_details;

    public String getCourse_banner() {
        return course_banner;
    }

    public int getCourse_buy_number() {
        return course_buy_number;
    }

    public int getCourse_class() {
        return course_class;
    }

    public List<CourseDetailsBean> getCourse_details() {
        return course_details;
    }

    public String getCourse_fight_price() {
        return course_fight_price;
    }

    public String getCourse_introduction() {
        return course_introduction;
    }

    public String getCourse_price() {
        return course_price;
    }

    public String getCourse_teacher() {
        return course_teacher;
    }

    public String getCourse_teacher_avatar() {
        return course_teacher_avatar;
    }

    public String getCourse_teacher_label() {
        return course_teacher_label;
    }

    public String getCourse_title() {
        return course_title;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getId() {
        return id;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public int getIs_vip_free() {
        return is_vip_free;
    }

    public int getOrder_evaluation() {
        return order_evaluation;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getUser_balance() {
        return user_balance;
    }

    public void setCourse_banner(String course_banner) {
        this.course_banner = course_banner;
    }

    public void setCourse_buy_number(int course_buy_number) {
        this.course_buy_number = course_buy_number;
    }

    public void setCourse_class(int course_class) {
        this.course_class = course_class;
    }

    public void setCourse_details(List<CourseDetailsBean> course_details) {
        this.course_details = course_details;
    }

    public void setCourse_fight_price(String course_fight_price) {
        this.course_fight_price = course_fight_price;
    }

    public void setCourse_introduction(String course_introduction) {
        this.course_introduction = course_introduction;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public void setCourse_teacher(String course_teacher) {
        this.course_teacher = course_teacher;
    }

    public void setCourse_teacher_avatar(String course_teacher_avatar) {
        this.course_teacher_avatar = course_teacher_avatar;
    }

    public void setCourse_teacher_label(String course_teacher_label) {
        this.course_teacher_label = course_teacher_label;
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

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public void setIs_vip_free(int is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }

    /**
     * One class entry within the course: ids, a title, a time, a detail URL, and created and
     * updated timestamps kept as Strings, plus several int values.
     */
    public static class CourseDetailsBean {

        private int id;
        /**
         * Each entry's course_id is held independently of the outer id, and nothing here checks
         * that the two match.
         */
        private int course_id;
        private String class_title;
        /**
         * class_time is text, so any duration or schedule arithmetic needs parsing first.
         */
        private String class_time;
        private String details_url;
        private String created_at;
        private String updated_at;
        private int status;
        private int class_playback;
        /**
         * is_audition and is_read are ints with no range enforced by this class.
         */
        private int is_audition;
        private int is_read;
        private int class_review_volume;

        public int getClass_playback() {
            return class_playback;
        }

        public int getClass_review_volume() {
            return class_review_volume;
        }

        public String getClass_time() {
            return class_time;
        }

        public String getClass_title() {
            return class_title;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDetails_url() {
            return details_url;
        }

        public int getId() {
            return id;
        }

        public int getIs_audition() {
            return is_audition;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setClass_playback(int class_playback) {
            this.class_playback = class_playback;
        }

        public void setClass_review_volume(int class_review_volume) {
            this.class_review_volume = class_review_volume;
        }

        public void setClass_time(String class_time) {
            this.class_time = class_time;
        }

        public void setClass_title(String class_title) {
            this.class_title = class_title;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDetails_url(String details_url) {
            this.details_url = details_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_audition(int is_audition) {
            this.is_audition = is_audition;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
