/*
 * Holds one check-in history entry: int codes, date strings, visibility, text, a list of ImageBean
 * attachments and a nested UserBean. Accessors read and write fields directly. resources_type,
 * create, the image list and user have getters only, so no method here changes them.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import java.util.List;

public class CircleBean {
    //阅读形式
    private int type;
    /**
     * resources_type is a separate int from type, and unlike type it has no setter.
     */
    private int resources_type;
    //打卡时间
    private String create_time;
    //本月第几天
    private String create;
    private int id;
    //创建日期 本周第几天
    private String check_in_date;

    //是否公开
    private int is_public;
    /**
     * lines is a plain int with a getter and setter, and this class attaches no rule to its value.
     */
    private int lines;
    //阅读记录id
    private int book_stack_id;
    //心得体会
    private String experience;
    //阅读地点 文字说明
    private String activity_address;
    /**
     * The attachment list is returned by reference and is null if never filled.
     */
    private List<ImageBean> api_check_in_details;
    //用户信息
    private UserBean user;

    public int getType() {
        return type;
    }

    public int getResources_type() {
        return resources_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate() {
        return create;
    }

    public int getId() {
        return id;
    }

    public String getCheck_in_date() {
        return check_in_date;
    }

    public int getIs_public() {
        return is_public;
    }

    public int getLines() {
        return lines;
    }

    public int getBook_stack_id() {
        return book_stack_id;
    }

    public String getExperience() {
        return experience;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public List<ImageBean> getApi_check_in_details() {
        return api_check_in_details;
    }

    public UserBean getUser() {
        return user;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCheck_in_date(String check_in_date) {
        this.check_in_date = check_in_date;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setBook_stack_id(int book_stack_id) {
        this.book_stack_id = book_stack_id;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    /**
     * Exposes id, nickname and avatar through getters only. getUser returns null when no user was
     * filled in.
     */
    public static class UserBean {
        private int id;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
