/*
 * Holds an int point balance together with a list of entries made only of String values. Accessors
 * read and write fields directly with no checks. The list stays null until setPoint_list is
 * called, and getPoint_list hands back that same list instance.
 */
package com.lannovia.siyi_android.model.bean.mine;

import java.util.List;

public class UserPointBean {

    private int integration;
    private List<PointListBean> point_list;

    public int getIntegration() {
        return integration;
    }

    public List<PointListBean> getPoint_list() {
        return point_list;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public void setPoint_list(List<PointListBean> point_list) {
        this.point_list = point_list;
    }

    /**
     * Every value here is a String, including the number, so sorting or summing entries needs
     * parsing first.
     */
    public static class PointListBean {

        private String create;
        private String integral_number;
        private String integral_serial_number;
        private String integral_type;

        public String getCreate() {
            return create;
        }

        public String getIntegral_number() {
            return integral_number;
        }

        public String getIntegral_serial_number() {
            return integral_serial_number;
        }

        public String getIntegral_type() {
            return integral_type;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setIntegral_number(String integral_number) {
            this.integral_number = integral_number;
        }

        public void setIntegral_serial_number(String integral_serial_number) {
            this.integral_serial_number = integral_serial_number;
        }
    }
}
