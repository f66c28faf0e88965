/*
 * Holds a user's profile and session data: avatar, access token, nickname, id, login type,
 * birthday, phone and two int flags. Every field has a getter, but only phone and platform have
 * setters, so the rest keep null or 0 unless filled from outside. Being Serializable, it can be
 * stored or passed as a serialized object.
 */
package com.lannovia.siyi_android.model.bean.user;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

    private String avatar;
    private String access_token;
    private String nickname;
    private int id;
    private int login_type;
    private String birthday;
    private String phone;
    //是否完善信息
    private int is_information_perfect;
    //平台id
    private int platform;

    public String getAvatar() {
        return avatar;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getNickname() {
        return nickname;
    }

    public int getId() {
        return id;
    }

    public int getLogin_type() {
        return login_type;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public int getIs_information_perfect() {
        return is_information_perfect;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
