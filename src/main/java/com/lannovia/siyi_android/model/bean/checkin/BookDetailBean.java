/*
 * Data holder for one book's details: title, author, publisher, release date, page count, and a
 * label given both as a name and as an id. All fields are plain values reached through getters and
 * setters, with no checks. release_date is stored as a string.
 */
package com.lannovia.siyi_android.model.bean.checkin;

public class BookDetailBean {

    private int id;
    private String book_title;
    private String book_author;
    private String book_publishing_house;
    private String release_date;
    private String book_label_name;
    /**
     * book_label_id and book_label_name are set separately, so nothing keeps the two in step.
     */
    private int book_label_id;
    private int book_page;

    public int getId() {
        return id;
    }

    public String getBook_author() {
        return book_author;
    }

    public int getBook_label_id() {
        return book_label_id;
    }

    public String getBook_label_name() {
        return book_label_name;
    }

    public int getBook_page() {
        return book_page;
    }

    public String getBook_publishing_house() {
        return book_publishing_house;
    }

    public String getBook_title() {
        return book_title;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setBook_author(String book_author) {
        this.book_author = book_author;
    }

    public void setBook_label_id(int book_label_id) {
        this.book_label_id = book_label_id;
    }

    public void setBook_label_name(String book_label_name) {
        this.book_label_name = book_label_name;
    }

    public void setBook_page(int book_page) {
        this.book_page = book_page;
    }

    public void setBook_publishing_house(String book_publishing_house) {
        this.book_publishing_house = book_publishing_house;
    }

    public void setBook_title(String book_title) {
        this.book_title = book_title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }
}
