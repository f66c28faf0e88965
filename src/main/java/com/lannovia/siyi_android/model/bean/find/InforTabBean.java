/*
 * Holds a classification name and an int id as a plain mutable bean; unset fields read back as
 * null and 0.
 */
package com.lannovia.siyi_android.model.bean.find;

public class InforTabBean {
    private String classification_name;
    private int id;

    public String getClassification_name() {
        return classification_name;
    }

    public int getId() {
        return id;
    }

    public void setClassification_name(String classification_name) {
        this.classification_name = classification_name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
