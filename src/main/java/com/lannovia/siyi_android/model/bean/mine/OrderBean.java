/*
 * Describes one order row: course display fields, order identifiers, payment status and type as
 * ints, and a nested GroupDataBean that may be null. The nesting goes three levels deep, from
 * order to group data to a list of GroupOrderUserBean members, each with an avatar and an id.
 * Every member is a plain accessor; no method computes or checks a value, so counts, prices and
 * status codes pass through exactly as set.
 */
package com.lannovia.siyi_android.model.bean.mine;

import java.util.List;

public class OrderBean {
    private String course_banner;
    private int course_id;
    private String course_introduction;
    /**
     * Course price is a String, so arithmetic or comparison must parse it; nothing here checks its
     * format.
     */
    private String course_price;
    private String course_title;
    private int course_type;
    /**
     * Null when never set, so check it before calling its getters; getGroup_data().getGroup_id()
     * would otherwise throw NullPointerException.
     */
    private GroupDataBean group_data;
    /**
     * is_group is stored separately from group_data, and nothing here keeps the two consistent, so
     * null-check group_data whatever this flag holds.
     */
    private int is_group;
    private int order_evaluation;
    private int order_id;
    private String order_number;
    /**
     * An int whose unit is not fixed here. Multiplying it by 1000 in int arithmetic overflows for
     * values above 2,147,483, so widen it to long first.
     */
    private int pay_expire_date;
    private int pay_status;
    private int pay_type;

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

    public GroupDataBean getGroup_data() {
        return group_data;
    }

    public int getIs_group() {
        return is_group;
    }

    public int getOrder_evaluation() {
        return order_evaluation;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getPay_expire_date() {
        return pay_expire_date;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getPay_type() {
        return pay_type;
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

    public void setGroup_data(GroupDataBean group_data) {
        this.group_data = group_data;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public void setOrder_evaluation(int order_evaluation) {
        this.order_evaluation = order_evaluation;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setPay_expire_date(int pay_expire_date) {
        this.pay_expire_date = pay_expire_date;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Group data attached to an order. share_url has only a getter, so it is read-only from
     * outside and stays null unless filled directly.
     */
    public static class GroupDataBean {
        private int expiration_time;
        private int group_id;
        /**
         * No check keeps group_number_real at or below group_number_all; both come back exactly as
         * set.
         */
        private int group_number_all;
        private int group_number_real;
        /**
         * Returned by reference from its getter, so edits through the list change this bean; null
         * when never set.
         */
        private List<GroupOrderUserBean> group_order_user;
        private String group_price;
        private int group_status;
        private String share_url;

        public int getExpiration_time() {
            return expiration_time;
        }

        public int getGroup_id() {
            return group_id;
        }

        public int getGroup_number_all() {
            return group_number_all;
        }

        public int getGroup_number_real() {
            return group_number_real;
        }

        public List<GroupOrderUserBean> getGroup_order_user() {
            return group_order_user;
        }

        public String getGroup_price() {
            return group_price;
        }

        public int getGroup_status() {
            return group_status;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setExpiration_time(int expiration_time) {
            this.expiration_time = expiration_time;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public void setGroup_number_all(int group_number_all) {
            this.group_number_all = group_number_all;
        }

        public void setGroup_number_real(int group_number_real) {
            this.group_number_real = group_number_real;
        }

        public void setGroup_order_user(List<GroupOrderUserBean> group_order_user) {
            this.group_order_user = group_order_user;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public void setGroup_status(int group_status) {
            this.group_status = group_status;
        }

        /**
         * One member of group_order_user, with only an avatar string and an int id.
         */
        public static class GroupOrderUserBean {
            private String avatar;
            private int id;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
