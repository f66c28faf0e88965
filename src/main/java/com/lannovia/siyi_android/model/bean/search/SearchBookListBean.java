/*
 * Describes one book list result: an int id, title and introduction strings, three author strings,
 * an int stack_count, and a list of nested StackListBean items that each hold only a name. The
 * accessors only store and return fields.
 */
package com.lannovia.siyi_android.model.bean.search;

import java.util.List;

public class SearchBookListBean {
    private int id;
    private String list_title;
    private String list_introduction;
    private String author_avatar;
    private String author_name;
    private String author_introduction;
    /**
     * Kept apart from stack_list, and no code here keeps this number equal to the list size, so a
     * value of 3 beside a one-element list is possible.
     */
    private int stack_count;

    /**
     * Returned by the getter as the same reference, so edits made through it change this bean;
     * null until setStack_list is called.
     */
    private List<StackListBean> stack_list;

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

    public int getStack_count() {
        return stack_count;
    }

    public List<StackListBean> getStack_list() {
        return stack_list;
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

    public void setStack_list(List<StackListBean> stack_list) {
        this.stack_list = stack_list;
    }

    /**
     * Not the same type as the StackListBean nested in SchoolHomeBean.RecommendBookBean: this one
     * stores name where that one stores book_title, so the two cannot be swapped.
     */
    public static class StackListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
