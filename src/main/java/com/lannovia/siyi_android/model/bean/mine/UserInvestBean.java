/*
 * Holds one priced option as an int id, a vip_price string and an int vip_time, with plain getters
 * and setters and no checks.
 */
package com.lannovia.siyi_android.model.bean.mine;

public class UserInvestBean {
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
