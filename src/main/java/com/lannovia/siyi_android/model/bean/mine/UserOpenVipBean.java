/*
 * Holds VIP-related data: a count string, point and money deduction figures, the user's point
 * balance, and two nested lists of price options and rule entries. Each getter returns its field
 * as stored and each setter overwrites it, with no checks, copying or defaults. Object fields and
 * lists therefore stay null, and ints stay 0, until something assigns them. The two nested classes
 * are plain holders that the outer lists reference.
 */
package com.lannovia.siyi_android.model.bean.mine;

import java.util.List;

public class UserOpenVipBean {

    /**
     * vip_count is a String while the other counters are ints, so callers must parse it before
     * doing any arithmetic with it.
     */
    private String vip_count;
    private int deduction_point_number;
    private int deduction_money_number;
    private int user_point;
    /**
     * getVip_price returns this list by reference, so edits made through the returned list also
     * change this object's state.
     */
    private List<VipPriceBean> vip_price;
    private List<VipRuleBean> vip_rule;

    public int getDeduction_money_number() {
        return deduction_money_number;
    }

    public int getDeduction_point_number() {
        return deduction_point_number;
    }

    public int getUser_point() {
        return user_point;
    }

    public String getVip_count() {
        return vip_count;
    }

    public List<VipPriceBean> getVip_price() {
        return vip_price;
    }

    public List<VipRuleBean> getVip_rule() {
        return vip_rule;
    }

    public void setDeduction_money_number(int deduction_money_number) {
        this.deduction_money_number = deduction_money_number;
    }

    public void setDeduction_point_number(int deduction_point_number) {
        this.deduction_point_number = deduction_point_number;
    }

    public void setUser_point(int user_point) {
        this.user_point = user_point;
    }

    public void setVip_price(List<VipPriceBean> vip_price) {
        this.vip_price = vip_price;
    }

    /**
     * One price option: an int id, a price kept as a String, and an int time value whose unit this
     * class does not define.
     */
    public static class VipPriceBean {

        private int id;
        private String vip_price;
        private int vip_time;

        public int getId() {
            return id;
        }

        public String getVip_price() {
            return vip_price;
        }

        public int getVip_time() {
            return vip_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        public void setVip_time(int vip_time) {
            this.vip_time = vip_time;
        }
    }

    /**
     * One rule entry with a title, a message and an image reference, all Strings, plus an int id.
     */
    public static class VipRuleBean {

        private int id;
        private String rule_image;
        private String rule_message;
        private String rule_title;

        public int getId() {
            return id;
        }

        public String getRule_image() {
            return rule_image;
        }

        public String getRule_message() {
            return rule_message;
        }

        public String getRule_title() {
            return rule_title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRule_image(String rule_image) {
            this.rule_image = rule_image;
        }

        public void setRule_message(String rule_message) {
            this.rule_message = rule_message;
        }

        public void setRule_title(String rule_title) {
            this.rule_title = rule_title;
        }
    }
}
