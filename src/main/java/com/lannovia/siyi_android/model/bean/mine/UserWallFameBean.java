/*
 * Pairs an int honor count with a list of honor entries. The count is a separate field and is not
 * computed from the list, so the two can differ unless whoever fills the object keeps them in
 * step. Accessors are direct field reads and writes.
 */
package com.lannovia.siyi_android.model.bean.mine;

import java.util.List;

public class UserWallFameBean {

    private int honor_count;
    private List<HonorBean> honor;

    public List<HonorBean> getHonor() {
        return honor;
    }

    public int getHonor_count() {
        return honor_count;
    }

    public void setHonor(List<HonorBean> honor) {
        this.honor = honor;
    }

    public void setHonor_count(int honor_count) {
        this.honor_count = honor_count;
    }

    /**
     * Describes one honor: its id, a String grade, and four int fields. is_get and is_have are
     * ints rather than booleans, so callers compare them against numbers, and this class fixes no
     * allowed range.
     */
    public static class HonorBean {

        private int check_in;
        private String honor_grade;
        private int honor_rule;
        private int id;
        private int is_get;
        private int is_have;

        public int getCheck_in() {
            return check_in;
        }

        public String getHonor_grade() {
            return honor_grade;
        }

        public int getHonor_rule() {
            return honor_rule;
        }

        public int getId() {
            return id;
        }

        public int getIs_get() {
            return is_get;
        }

        public int getIs_have() {
            return is_have;
        }

        public void setCheck_in(int check_in) {
            this.check_in = check_in;
        }

        public void setHonor_grade(String honor_grade) {
            this.honor_grade = honor_grade;
        }

        public void setHonor_rule(int honor_rule) {
            this.honor_rule = honor_rule;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

        public void setIs_have(int is_have) {
            this.is_have = is_have;
        }
    }
}
