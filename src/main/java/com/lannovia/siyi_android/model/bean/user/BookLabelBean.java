/*
 * Carries one book label: id, list name, image address and a 0/1 check flag, exposed only through
 * getters with no setters or constructor.
 */
package com.lannovia.siyi_android.model.bean.user;

import java.io.Serializable;

/**
 * 图书标签数据
 */
public class BookLabelBean implements Serializable {

    private int id;
    private String book_list_name;
    private String book_label_img;
    //0.未选 1.已选
    private int is_check;

    public String getBook_label_img() {
        return book_label_img;
    }

    public String getBook_list_name() {
        return book_list_name;
    }

    public int getId() {
        return id;
    }

    public int getIs_check() {
        return is_check;
    }
}
