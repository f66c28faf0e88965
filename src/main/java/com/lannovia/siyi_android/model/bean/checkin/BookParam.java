/*
 * Holds a book number and a type, both set only in the constructor.
 */
package com.lannovia.siyi_android.model.bean.checkin;

public class BookParam {

    private int book;
    private int type;

    public BookParam(int book, int type) {
        this.book = book;
        this.type = type;
    }
}
