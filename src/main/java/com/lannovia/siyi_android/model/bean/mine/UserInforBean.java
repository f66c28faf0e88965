package com.lannovia.siyi_android.model.bean.mine;

import java.util.List;

/**
 * The user's profile as the personal-information screen shows it. gender: 0 not set, 1 and 2 the
 * two sexes; book_label holds the preferred book categories.
 */
public class UserInforBean {

    private String nickname;
    private String avatar;
    private int gender;
    private String birthday;
    private String user_city;
    private int province_id;
    private int city_id;
    private List<BookLabelBean> book_label;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUser_city() {
        return user_city;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public List<BookLabelBean> getBook_label() {
        return book_label;
    }

    public static class BookLabelBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
