package com.lannovia.siyi_android.model.bean.mine;

/**
 * One message in the user's message list: its id (used to delete it), text and creation time.
 */
public class UserNewsBean {

    private int id;
    private String contents;
    private String create;

    public int getId() {
        return id;
    }

    public String getContents() {
        return contents;
    }

    public String getCreate() {
        return create;
    }
}
