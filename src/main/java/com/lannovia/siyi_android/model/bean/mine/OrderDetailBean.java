/*
 * Holds the full detail of one order: top-level payment and order fields plus three nested
 * objects, CourseBean, EvaluationDetailsBean and GroupBean, any of which is null when not set.
 * GroupBean holds a list of GroupUserBean members, and EvaluationDetailsBean a list of
 * EvaluationLabelNameBean names. Reading a member's nickname therefore walks from the order to the
 * group, then the list, then the user, with a null check at each step. Several fields have getters
 * only, so outside code can read them but not set them, and no method computes or validates a
 * value.
 */
package com.lannovia.siyi_android.model.bean.mine;

import java.util.List;

public class OrderDetailBean {
    private CourseBean course;
    private String create;
    /**
     * evaluation is an int kept apart from evaluation_details; nothing here makes a nonzero
     * evaluation imply a non-null details object.
     */
    private int evaluation;
    private EvaluationDetailsBean evaluation_details;
    private String flow_number;
    private GroupBean group;
    /**
     * is_group and group are likewise independent, so null-check group whatever is_group holds.
     */
    private int is_group;
    private String order_sn;
    /**
     * An int with no unit fixed here; widen it to long before any scaling, or large values
     * overflow.
     */
    private int pay_expire_date;
    /**
     * pay_real_price is a String, unlike the int pay fields, so any amount math must parse it
     * first.
     */
    private String pay_real_price;
    private int pay_status;
    /**
     * pay_success and share_url have getters but no setters, so they are read-only outside the
     * class and stay null unless the fields are filled directly.
     */
    private String pay_success;
    private int pay_type;
    private String share_url;

    public CourseBean getCourse() {
        return course;
    }

    public String getCreate() {
        return create;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public EvaluationDetailsBean getEvaluation_details() {
        return evaluation_details;
    }

    public String getFlow_number() {
        return flow_number;
    }

    public GroupBean getGroup() {
        return group;
    }

    public int getIs_group() {
        return is_group;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getPay_expire_date() {
        return pay_expire_date;
    }

    public String getPay_real_price() {
        return pay_real_price;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getPay_success() {
        return pay_success;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluation_details(EvaluationDetailsBean evaluation_details) {
        this.evaluation_details = evaluation_details;
    }

    public void setFlow_number(String flow_number) {
        this.flow_number = flow_number;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_expire_date(int pay_expire_date) {
        this.pay_expire_date = pay_expire_date;
    }

    public void setPay_real_price(String pay_real_price) {
        this.pay_real_price = pay_real_price;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Course fields for this order. created_at has no setter, so it is read-only from outside and
     * null unless filled directly.
     */
    public static class CourseBean {
        private String course_banner;
        private String course_introduction;
        /**
         * Price is kept as a String; parse it before comparing or adding.
         */
        private String course_price;
        private String course_title;
        private int course_type;
        private String created_at;
        private int id;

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

        public String getCreated_at() {
            return created_at;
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

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Evaluation result: evaluation_points and star_number are ints with no range check, so any
     * value set comes back unchanged; evaluation_time has only a getter.
     */
    public static class EvaluationDetailsBean {
        private int evaluation_points;
        private String evaluation_tag_name;
        private String evaluation_time;
        private int star_number;
        /**
         * Each label name is wrapped in its own EvaluationLabelNameBean, so building display text
         * means reading getName() from every element; the list is null when never set.
         */
        private List<EvaluationLabelNameBean> evaluation_label_name;

        public List<EvaluationLabelNameBean> getEvaluation_label_name() {
            return evaluation_label_name;
        }

        public int getEvaluation_points() {
            return evaluation_points;
        }

        public String getEvaluation_tag_name() {
            return evaluation_tag_name;
        }

        public String getEvaluation_time() {
            return evaluation_time;
        }

        public int getStar_number() {
            return star_number;
        }

        public void setEvaluation_label_name(List<EvaluationLabelNameBean> evaluation_label_name) {
            this.evaluation_label_name = evaluation_label_name;
        }

        public void setEvaluation_points(int evaluation_points) {
            this.evaluation_points = evaluation_points;
        }

        public void setEvaluation_tag_name(String evaluation_tag_name) {
            this.evaluation_tag_name = evaluation_tag_name;
        }

        public void setStar_number(int star_number) {
            this.star_number = star_number;
        }

        /**
         * Wraps a single name string; getName returns null if it was never set.
         */
        public static class EvaluationLabelNameBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Group details: expiration_time, group_pay_success and group_status have getters only, so
     * outside code can read them but not set them.
     */
    public static class GroupBean {
        private int expiration_time;
        /**
         * No check keeps group_number_real at or below group_number_all; both come back exactly as
         * set.
         */
        private int group_number_all;
        private int group_number_real;
        private String group_pay_success;
        private String group_price;
        private int group_status;
        private int id;
        /**
         * getGroup_user returns the stored list itself and setGroup_user stores the list it is
         * given, so changes through either reference change this bean.
         */
        private List<GroupUserBean> group_user;

        public int getExpiration_time() {
            return expiration_time;
        }

        public int getGroup_number_all() {
            return group_number_all;
        }

        public int getGroup_number_real() {
            return group_number_real;
        }

        public String getGroup_pay_success() {
            return group_pay_success;
        }

        public String getGroup_price() {
            return group_price;
        }

        public int getGroup_status() {
            return group_status;
        }

        public int getId() {
            return id;
        }

        public List<GroupUserBean> getGroup_user() {
            return group_user;
        }

        public void setGroup_number_all(int group_number_all) {
            this.group_number_all = group_number_all;
        }

        public void setGroup_number_real(int group_number_real) {
            this.group_number_real = group_number_real;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public void setGroup_user(List<GroupUserBean> group_user) {
            this.group_user = group_user;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * One group member with avatar, id and nickname; any of the strings reads back as null
         * when unset.
         */
        public static class GroupUserBean {
            private String avatar;
            private int id;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
