/*
 * Bundles four lists of banners, expert items, book lists and courses; each element is a static
 * nested class with its own fields. The outer class only stores and returns the four list
 * references and never copies, filters or checks them. Book list entries nest one level deeper
 * with their own StackListBean list, so data is reached as outer list, then RecommendBookBean,
 * then stackList. A list that was never set reads as null rather than empty, so callers need a
 * null check before iterating.
 */
package com.lannovia.siyi_android.model.bean.school;

import java.util.List;

public class SchoolHomeBean {

    /**
     * The getter returns this exact reference, so adding to or clearing the returned list changes
     * what later callers see.
     */
    private List<BannerBean> banner;

    private List<RecommendExpertBean> recommend_expert;

    private List<RecommendBookBean> recommend_book;

    private List<RecommendCourseBean> recommend_course;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<RecommendBookBean> getRecommend_book() {
        return recommend_book;
    }

    public List<RecommendCourseBean> getRecommend_course() {
        return recommend_course;
    }

    public List<RecommendExpertBean> getRecommend_expert() {
        return recommend_expert;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setRecommend_book(List<RecommendBookBean> recommend_book) {
        this.recommend_book = recommend_book;
    }

    public void setRecommend_course(List<RecommendCourseBean> recommend_course) {
        this.recommend_course = recommend_course;
    }

    public void setRecommend_expert(List<RecommendExpertBean> recommend_expert) {
        this.recommend_expert = recommend_expert;
    }

    /**
     * Holds id, banner_url and href. href has a getter but these methods offer no way to write it,
     * so a BannerBean built only through its setters returns null from getHref().
     */
    public static class BannerBean {
        private int id;
        private String banner_url;
        private String href;

        public String getBanner_url() {
            return banner_url;
        }

        public int getId() {
            return id;
        }

        public String getHref() {
            return href;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Has the same three fields as KnowLedgeListBean (int id, know_title, know_information), but
     * it is a separate nested type, so an instance of one cannot be passed where the other is
     * expected.
     */
    public static class RecommendExpertBean {
        private int id;
        private String know_information;
        private String know_title;

        public int getId() {
            return id;
        }

        public String getKnow_information() {
            return know_information;
        }

        public String getKnow_title() {
            return know_title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKnow_information(String know_information) {
            this.know_information = know_information;
        }

        public void setKnow_title(String know_title) {
            this.know_title = know_title;
        }
    }

    /**
     * Mixes list-level text (title and introduction), three author strings and an int stack_count
     * with the nested stackList. Nothing ties stack_count to stackList.size(), so a count of 5 can
     * sit beside a list of 2 entries or a null list.
     */
    public static class RecommendBookBean {
        private int id;
        private String list_title;
        private String list_introduction;
        private String author_avatar;
        private String author_name;
        private String author_introduction;
        private int stack_count;

        /**
         * Named in camelCase, unlike the other fields here. The similar list in SearchBookListBean
         * is called stack_list and holds a different StackListBean type.
         */
        private List<StackListBean> stackList;

        public String getAuthor_avatar() {
            return author_avatar;
        }

        public String getAuthor_introduction() {
            return author_introduction;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public int getId() {
            return id;
        }

        public String getList_introduction() {
            return list_introduction;
        }

        public String getList_title() {
            return list_title;
        }

        public List<StackListBean> getStackList() {
            return stackList;
        }

        public int getStack_count() {
            return stack_count;
        }

        public void setAuthor_avatar(String author_avatar) {
            this.author_avatar = author_avatar;
        }

        public void setAuthor_introduction(String author_introduction) {
            this.author_introduction = author_introduction;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList_introduction(String list_introduction) {
            this.list_introduction = list_introduction;
        }

        public void setList_title(String list_title) {
            this.list_title = list_title;
        }

        public void setStackList(List<StackListBean> stackList) {
            this.stackList = stackList;
        }

        public void setStack_count(int stack_count) {
            this.stack_count = stack_count;
        }

        /**
         * Holds only a book_title string, which is null until set; the StackListBean in
         * SearchBookListBean stores a name field instead.
         */
        public static class StackListBean {
            private String book_title;

            public String getBook_title() {
                return book_title;
            }

            public void setBook_title(String book_title) {
                this.book_title = book_title;
            }
        }
    }

    /**
     * Course entries keep the price as a String and course_type and is_vip_free as ints with no
     * range checks; an entry that was never set reports 0 for both ints and null for each string.
     */
    public static class RecommendCourseBean {
        private int id;
        private String course_banner;
        private String course_title;
        private String course_price;
        private int course_type;
        private int is_vip_free;

        public String getCourse_banner() {
            return course_banner;
        }

        public String getCourse_price() {
            return course_price;
        }

        public String getCourse_title() {
            return course_title;
        }

        public int getCourse_type() {
            return course_type;
        }

        public int getId() {
            return id;
        }

        public int getIs_vip_free() {
            return is_vip_free;
        }

        public void setCourse_banner(String course_banner) {
            this.course_banner = course_banner;
        }

        public void setCourse_price(String course_price) {
            this.course_price = course_price;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_vip_free(int is_vip_free) {
            this.is_vip_free = is_vip_free;
        }
    }
}
