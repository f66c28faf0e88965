/*
 * Pairs a label title with an id. The constructor sets only the title, so the id stays 0 until
 * setId is called.
 */
package com.lannovia.siyi_android.model.bean.checkin;

public class LabelBean {

    private int id;
    private String label_title;

    public LabelBean(String content) {
        label_title = content;
    }

    public int getId() {
        return id;
    }

    public String getLabel_title() {
        return label_title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }
}
