/*
 * Pairs a user_money string with a list of ListBean records. Each record holds a create string, an
 * id, project_price, serial_number and an int type, and every member is a plain accessor.
 */
package com.lannovia.siyi_android.model.bean.mine;

import java.util.List;

public class UserAccountBean {
    /**
     * The money value is a String, so sums or comparisons must parse it; nothing here checks its
     * format.
     */
    private String user_money;
    private List<ListBean> list;

    /**
     * Returns the stored list itself, or null when it is unset; check for null before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public static class ListBean {
        private String create;
        private int id;
        private String project_price;
        private String serial_number;
        /**
         * An int whose values are not interpreted here.
         */
        private int type;

        public String getCreate() {
            return create;
        }

        public int getId() {
            return id;
        }

        public String getProject_price() {
            return project_price;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public int getType() {
            return type;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProject_price(String project_price) {
            this.project_price = project_price;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
