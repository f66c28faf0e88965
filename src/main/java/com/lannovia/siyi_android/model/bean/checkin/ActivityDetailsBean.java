/*
 * Data holder for an activity's details: id, name, purpose, method, content, problem and a list of
 * suggestion labels. Values are read and written through plain getters and setters, with no
 * validation.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import java.util.List;

public class ActivityDetailsBean {


    /**
     * id :
     * activity_name :
     * suggestion_label [{id,label_title},{}]
     * activity_purpose :
     * activity_method :
     * activity_content :
     * activity_problem :
     */

    private int id;
    private String activity_name;
    private String activity_purpose;
    private String activity_method;
    private String activity_content;
    private String activity_problem;
    /**
     * Unlike ActivityBean, the labels are a list of LabelBean; this class has a getter for it but
     * no setter.
     */
    private List<LabelBean> suggestion_label;

    public int getId() {
        return id;
    }

    public String getActivity_content() {
        return activity_content;
    }

    public String getActivity_method() {
        return activity_method;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivity_problem() {
        return activity_problem;
    }

    public String getActivity_purpose() {
        return activity_purpose;
    }

    public List<LabelBean> getSuggestion_label() {
        return suggestion_label;
    }

    public void setActivity_content(String activity_content) {
        this.activity_content = activity_content;
    }

    public void setActivity_method(String activity_method) {
        this.activity_method = activity_method;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setActivity_problem(String activity_problem) {
        this.activity_problem = activity_problem;
    }

    public void setActivity_purpose(String activity_purpose) {
        this.activity_purpose = activity_purpose;
    }

    public void setId(int id) {
        this.id = id;
    }
}
