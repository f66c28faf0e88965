/*
 * Data holder for a check-in screen response with four parts: reading and activity suggestions,
 * the user's profile, a list of per-day check-in entries and version information. Nested static
 * classes model each part. BookBean sits inside SuggestionBean and carries BookInfoBean and
 * LabelBean lists, while SuggestionBean uses ActivityBean lists. The classes hold values only and
 * do no checking, so any list or nested object stays null until it is assigned.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import java.io.Serializable;
import java.util.List;

public class CheckInBean {

    private SuggestionBean suggestion;
    private UserBean user;
    private List<TimeBean> time;
    /**
     * Has a getter but no setter here, unlike the other three fields.
     */
    private VersionBean version_info;

    public SuggestionBean getSuggestion() {
        return suggestion;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public UserBean getUser() {
        return user;
    }

    public VersionBean getVersion_info() {
        return version_info;
    }

    public void setSuggestion(SuggestionBean suggestion) {
        this.suggestion = suggestion;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Today's and tomorrow's activity suggestions are separate lists of the same ActivityBean
     * type; all three fields have getters only.
     */
    public static class SuggestionBean {

        private BookBean read_suggestion;

        private List<ActivityBean> activity_suggestion;

        private List<ActivityBean> activity_tomorrow_suggestion;

        public List<ActivityBean> getActivity_suggestion() {
            return activity_suggestion;
        }

        public List<ActivityBean> getActivity_tomorrow_suggestion() {
            return activity_tomorrow_suggestion;
        }

        public BookBean getRead_suggestion() {
            return read_suggestion;
        }

        /**
         * book_details and book_label have getters but no setters, while id, read_title and
         * read_problem have both.
         */
        public static class BookBean {

            private int id;
            private String read_title;
            private String read_problem;
            private List<BookInfoBean> book_details;
            private List<LabelBean> book_label;

            public int getId() {
                return id;
            }

            public List<BookInfoBean> getBook_details() {
                return book_details;
            }

            public List<LabelBean> getBook_label() {
                return book_label;
            }

            public String getRead_problem() {
                return read_problem;
            }

            public String getRead_title() {
                return read_title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRead_problem(String read_problem) {
                this.read_problem = read_problem;
            }

            public void setRead_title(String read_title) {
                this.read_title = read_title;
            }
        }
    }

    /**
     * Serializable, so it can be put whole into an Intent or Bundle; every field it holds is a
     * String or an int.
     */
    public static class UserBean implements Serializable {

        private int id;
        private String nickname;
        private String avatar;
        private int gender;
        private String birthday_date;
        private String birthday;
        private int is_logout;
        /**
         * Kept as a string, unlike situation_cycle, which has an int counterpart.
         */
        private String read_long_time;
        /**
         * The int counterpart of situation_cycle; it has a getter but no setter.
         */
        private int situation_cycle_int;
        private int is_forcibly_update;
        private String situation_cycle;
        private int user_check_day;

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBirthday_date() {
            return birthday_date;
        }

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIs_logout() {
            return is_logout;
        }

        public int getIs_vip() {
            return is_vip;
        }

        /**
         * Declared between methods, as province_id and city_id are at the end of the class; where
         * a field is declared does not change behaviour.
         */
        private int is_vip;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBirthday_date(String birthday_date) {
            this.birthday_date = birthday_date;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIs_logout(int is_logout) {
            this.is_logout = is_logout;
        }

        public int getUser_check_day() {
            return user_check_day;
        }

        public String getRead_long_time() {
            return read_long_time;
        }

        public String getSituation_cycle() {
            return situation_cycle;
        }

        public int getSituation_cycle_int() {
            return situation_cycle_int;
        }

        public void setSituation_cycle(String situation_cycle) {
            this.situation_cycle = situation_cycle;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setRead_long_time(String read_long_time) {
            this.read_long_time = read_long_time;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getIs_forcibly_update() {
            return is_forcibly_update;
        }


        /**
         * Getters only; nothing in this class sets these two fields.
         */
        private int province_id;
        private int city_id;
    }

    /**
     * One day's check-in entry: the date and weekday as strings plus an is_check value, with
     * getters only.
     */
    public static class TimeBean {

        private String day_time;
        private String day_week;
        private int is_check;

        public String getDay_time() {
            return day_time;
        }

        public String getDay_week() {
            return day_week;
        }

        public int getIs_check() {
            return is_check;
        }
    }

    /**
     * Version details with a status int; getters only, and no setters in this class.
     */
    public static class VersionBean {

        private String version;
        private String remark;
        private int status;

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getVersion() {
            return version;
        }
    }
}
