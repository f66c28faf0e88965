/*
 * Holds one reading record's id and text fields plus two lists, one of BookInfoBean and one of
 * LabelBean. The id and text fields have getters and setters. The two lists have getters only and
 * read as null when unset.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import java.util.List;

public class ReadDetailsBean {

    private int id;
    private String book_name;
    private String read_title;
    private String read_problem;
    /**
     * suggestion_label is a single String, while book_label holds a list of LabelBean objects.
     * They are separate fields, and neither is derived from the other.
     */
    private String suggestion_label;
    private List<BookInfoBean> book_details;
    private List<LabelBean> book_label;

    public int getId() {
        return id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getRead_title() {
        return read_title;
    }

    public String getRead_problem() {
        return read_problem;
    }

    public String getSuggestion_label() {
        return suggestion_label;
    }

    public List<BookInfoBean> getBook_details() {
        return book_details;
    }

    public List<LabelBean> getBook_label() {
        return book_label;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setRead_title(String read_title) {
        this.read_title = read_title;
    }

    public void setRead_problem(String read_problem) {
        this.read_problem = read_problem;
    }

    public void setSuggestion_label(String suggestion_label) {
        this.suggestion_label = suggestion_label;
    }
}
