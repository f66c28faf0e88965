/*
 * Carries account settings through getters and setters over private fields: two name strings and
 * three int fields. Nothing here checks or converts a value.
 */
package com.lannovia.siyi_android.model.bean.mine;

public class AccountSecurityBean {
    /**
     * is_password has a getter but no setter, so code outside the class can only read it; it stays
     * 0 unless the field itself is filled directly.
     */
    private int is_password;
    private String qq_name;
    private int qq_open_id;
    private String wechat_name;
    private int wechat_open_id;

    public int getIs_password() {
        return is_password;
    }

    public String getQq_name() {
        return qq_name;
    }

    public int getQq_open_id() {
        return qq_open_id;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public int getWechat_open_id() {
        return wechat_open_id;
    }

    public void setQq_name(String qq_name) {
        this.qq_name = qq_name;
    }

    public void setQq_open_id(int qq_open_id) {
        this.qq_open_id = qq_open_id;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }

    public void setWechat_open_id(int wechat_open_id) {
        this.wechat_open_id = wechat_open_id;
    }
}
