/*
 * Holds one report's summary: user name and avatar, year and month as strings, several int counts,
 * a share link and a list of ClassificationBean entries. Accessors only read or write fields.
 * create_year, create_month and share_url have getters but no setters, so no method here changes
 * them. Unset counts read as 0, and unset strings and the list read as null.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import java.util.List;

public class ReadingReportBean {

    private String user_name;
    private String avatar;
    private String create_year;
    private String create_month;
    private int problem_number;
    private int check_in_number;
    /**
     * read_long_time is an int whose unit this class does not fix, and it is returned exactly as
     * stored.
     */
    private int read_long_time;
    /**
     * The three day-check counts are separate fields. Nothing here sums them or checks them
     * against check_in_number.
     */
    private int father_day_check;
    private int mother_day_check;
    private int other_day_check;
    private String share_url;
    /**
     * The list is held by reference, so setClassification and getClassification share the caller's
     * list object rather than a copy.
     */
    private List<ClassificationBean> classification;

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_year() {
        return create_year;
    }

    public String getCreate_month() {
        return create_month;
    }

    public int getProblem_number() {
        return problem_number;
    }

    public int getCheck_in_number() {
        return check_in_number;
    }

    public int getRead_long_time() {
        return read_long_time;
    }

    public int getFather_day_check() {
        return father_day_check;
    }

    public int getMother_day_check() {
        return mother_day_check;
    }

    public int getOther_day_check() {
        return other_day_check;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<ClassificationBean> getClassification() {
        return classification;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setProblem_number(int problem_number) {
        this.problem_number = problem_number;
    }

    public void setCheck_in_number(int check_in_number) {
        this.check_in_number = check_in_number;
    }

    public void setRead_long_time(int read_long_time) {
        this.read_long_time = read_long_time;
    }

    public void setFather_day_check(int father_day_check) {
        this.father_day_check = father_day_check;
    }

    public void setMother_day_check(int mother_day_check) {
        this.mother_day_check = mother_day_check;
    }

    public void setOther_day_check(int other_day_check) {
        this.other_day_check = other_day_check;
    }

    public void setClassification(List<ClassificationBean> classification) {
        this.classification = classification;
    }


    /**
     * Each entry pairs a label id, name and image with a float share. The class keeps whatever
     * share is set, with no rounding, range check or normalising across entries.
     */
    public static class ClassificationBean {
        //标签id
        private int id;
        //人数比例
        private float percentage;
        //标签名字
        private String book_list_name;
        //标签小图
        private String book_label_img;

        public int getId() {
            return id;
        }

        public float getPercentage() {
            return percentage;
        }

        public String getBook_list_name() {
            return book_list_name;
        }

        public String getBook_label_img() {
            return book_label_img;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public void setBook_list_name(String book_list_name) {
            this.book_list_name = book_list_name;
        }

        public void setBook_label_img(String book_label_img) {
            this.book_label_img = book_label_img;
        }
    }
}
