/*
 * Carries an order_sn string, a pay_price kept as a String, and one nested GroupBean. The outer
 * class does nothing beyond getting and setting these fields.
 */
package com.lannovia.siyi_android.model.bean.school;

import java.io.Serializable;

public class PayBean {

    private String order_sn;
    /**
     * Held as text, so any arithmetic on the price needs the caller to parse it first; a null or
     * non-numeric value passes through unchanged.
     */
    private String pay_price;
    private GroupBean group;

    public GroupBean getGroup() {
        return group;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    /**
     * Only this nested class implements Serializable, and all of its fields are Strings or ints,
     * so a GroupBean can go through Java serialization on its own; PayBean itself does not
     * implement the interface.
     */
    public static class GroupBean implements Serializable {

        private String share_url;
        private int group_number;
        private String group_head;
        private int group_surplus;
        /**
         * Plain int with no bounds check; a GroupBean whose setter was never called reads 0 here,
         * as it does for group_number and group_surplus.
         */
        private int group_surplus_time;

        public String getGroup_head() {
            return group_head;
        }

        public int getGroup_number() {
            return group_number;
        }

        public int getGroup_surplus() {
            return group_surplus;
        }

        public int getGroup_surplus_time() {
            return group_surplus_time;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setGroup_head(String group_head) {
            this.group_head = group_head;
        }

        public void setGroup_number(int group_number) {
            this.group_number = group_number;
        }

        public void setGroup_surplus(int group_surplus) {
            this.group_surplus = group_surplus;
        }

        public void setGroup_surplus_time(int group_surplus_time) {
            this.group_surplus_time = group_surplus_time;
        }
    }
}
