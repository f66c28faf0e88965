/*
 * Data holder for one suggested activity: id, name, purpose, method, content, problem, a
 * suggestion label string and a list of labels. It has getters and setters with no logic.
 * CheckInBean.SuggestionBean holds lists of it for today's and tomorrow's suggestions.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import java.util.List;

public class ActivityBean {

    private int id;
    private String activity_name;
    private String activity_purpose;
    private String activity_method;
    private String activity_content;
    private String activity_problem;
    /**
     * A single string here, whereas ActivityDetailsBean holds suggestion_label as a list of
     * LabelBean.
     */
    private String suggestion_label;
    /**
     * Null until set, since nothing in this class initializes it.
     */
    private List<LabelBean> activity_label;

    public String getActivity_content() {
        return activity_content;
    }

    public List<LabelBean> getActivity_label() {
        return activity_label;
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

    public int getId() {
        return id;
    }

    public String getSuggestion_label() {
        return suggestion_label;
    }

    public void setActivity_content(String activity_content) {
        this.activity_content = activity_content;
    }

    public void setActivity_label(List<LabelBean> activity_label) {
        this.activity_label = activity_label;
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

    public void setSuggestion_label(String suggestion_label) {
        this.suggestion_label = suggestion_label;
    }

    /**
     * A plain id and title pair with getters and setters.
     */
    public static class ActivityLabelBean {

        private int id;
        private String label_title;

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
}
