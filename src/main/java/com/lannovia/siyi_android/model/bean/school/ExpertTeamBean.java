/*
 * Describes one expert with an int id and four Strings for name, designation, information text and
 * avatar. Each field has a matching getter and setter with no validation, so unset Strings read as
 * null and an unset id reads as 0.
 */
package com.lannovia.siyi_android.model.bean.school;

public class ExpertTeamBean {

    private int id;
    private String expert_name;
    private String expert_designation;
    /**
     * Stored as a single String, with no length limit or formatting applied here.
     */
    private String expert_information;
    private String expert_avatar;

    public String getExpert_avatar() {
        return expert_avatar;
    }

    public String getExpert_designation() {
        return expert_designation;
    }

    public String getExpert_information() {
        return expert_information;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public int getId() {
        return id;
    }

    public void setExpert_avatar(String expert_avatar) {
        this.expert_avatar = expert_avatar;
    }

    public void setExpert_designation(String expert_designation) {
        this.expert_designation = expert_designation;
    }

    public void setExpert_information(String expert_information) {
        this.expert_information = expert_information;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
