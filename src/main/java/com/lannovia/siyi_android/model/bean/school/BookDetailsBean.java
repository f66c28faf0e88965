/*
 * Describes a book list with its author details, title, introduction, start text, collection
 * count, share link and a nested list of book entries. Each accessor maps straight to one field,
 * except getIs_collection, which reads is_collect, so the name callers see differs from the field
 * name. stack_count is stored apart from stackList and is never derived from its size. Fields
 * start at null or 0 until a setter or other filler assigns them.
 */
package com.lannovia.siyi_android.model.bean.school;

import java.util.List;

public class BookDetailsBean {

    private int id;
    private String author_name;
    private String author_avatar;
    private String author_introduction;
    private String list_start_at;
    private String list_introduction;
    private String list_title;
    private int list_collection_number;
    private String share_url;
    private int is_collect;
    private int stack_count;
    /**
     * getStackList returns this same list instance, so callers that modify it change this bean as
     * well.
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

    /**
     * Reads is_collect; there is no field named is_collection, so renaming either side means
     * checking both names.
     */
    public int getIs_collection() {
        return is_collect;
    }

    public int getList_collection_number() {
        return list_collection_number;
    }

    public String getList_introduction() {
        return list_introduction;
    }

    public String getList_start_at() {
        return list_start_at;
    }

    public String getList_title() {
        return list_title;
    }

    public String getShare_url() {
        return share_url;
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

    public void setList_collection_number(int list_collection_number) {
        this.list_collection_number = list_collection_number;
    }

    public void setList_introduction(String list_introduction) {
        this.list_introduction = list_introduction;
    }

    public void setList_start_at(String list_start_at) {
        this.list_start_at = list_start_at;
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
     * One book in the list: banner, title, price and author as Strings, plus an int check-in
     * value. Because the price is text, any numeric comparison must parse it first.
     */
    public static class StackListBean {

        private String book_banner;
        private String book_title;
        private int book_check_in;
        private String book_price;
        private String book_author;

        public String getBook_author() {
            return book_author;
        }

        public String getBook_banner() {
            return book_banner;
        }

        public int getBook_check_in() {
            return book_check_in;
        }

        public String getBook_price() {
            return book_price;
        }

        public String getBook_title() {
            return book_title;
        }

        public void setBook_author(String book_author) {
            this.book_author = book_author;
        }

        public void setBook_banner(String book_banner) {
            this.book_banner = book_banner;
        }

        public void setBook_check_in(int book_check_in) {
            this.book_check_in = book_check_in;
        }

        public void setBook_price(String book_price) {
            this.book_price = book_price;
        }

        public void setBook_title(String book_title) {
            this.book_title = book_title;
        }
    }
}
