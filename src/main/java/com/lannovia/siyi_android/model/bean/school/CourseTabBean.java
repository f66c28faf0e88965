package com.lannovia.siyi_android.model.bean.school;

/**
 * One course category tab: its id selects the courses of the category.
 */
public class CourseTabBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
