/*
 * Pairs four int counters (book_stack, course_count, expert_know and information) with a list of
 * SearchBookListBean results. SearchCourseBean, SearchInfoBean and SearchKnowBean have the same
 * four counters and differ only in the element type of list.
 */
package com.lannovia.siyi_android.model.bean.search;

import java.util.List;

public class SearchBookBean {

    private int book_stack;
    private int course_count;
    private int expert_know;
    private int information;
    /**
     * Returned by reference and null if never set; none of the counters is derived from this
     * list's size.
     */
    private List<SearchBookListBean> list;

    public int getBook_stack() {
        return book_stack;
    }

    public int getCourse_count() {
        return course_count;
    }

    public int getExpert_know() {
        return expert_know;
    }

    public int getInformation() {
        return information;
    }

    public List<SearchBookListBean> getList() {
        return list;
    }

    public void setBook_stack(int book_stack) {
        this.book_stack = book_stack;
    }

    public void setCourse_count(int course_count) {
        this.course_count = course_count;
    }

    public void setExpert_know(int expert_know) {
        this.expert_know = expert_know;
    }

    public void setInformation(int information) {
        this.information = information;
    }

    public void setList(List<SearchBookListBean> list) {
        this.list = list;
    }
}
