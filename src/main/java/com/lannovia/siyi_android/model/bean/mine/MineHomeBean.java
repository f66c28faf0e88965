/*
 * Holds a user's profile snapshot through plain getters and setters: access_token, avatar,
 * nickname and phone as strings, plus the ints gender, id, is_vip, news and read_long_time, whose
 * values are not interpreted here. Unset strings read back as null and unset ints as 0.
 */
package com.lannovia.siyi_android.model.bean.mine;

public class MineHomeBean {
    /**
     * The token is stored exactly as given, with no expiry or validity check; it changes only when
     * setAccess_token is called.
     */
    private String access_token;
    private String avatar;
    private int gender;
    private int id;
    private int is_vip;
    private int news;
    private String nickname;
    private String phone;
    /**
     * An int with no unit fixed here, so readers and writers must agree on the unit themselves.
     */
    private int read_long_time;

    public String getAccess_token() {
        return access_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getNews() {
        return news;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getRead_long_time() {
        return read_long_time;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRead_long_time(int read_long_time) {
        this.read_long_time = read_long_time;
    }
}
