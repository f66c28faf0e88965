/*
 * Groups five separate lists of NameBean options. The class has getters only, so each list is
 * whatever the instance was filled with, and a list never filled reads as null.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import com.lannovia.siyi_android.model.bean.NameBean;

import java.util.List;

public class CheckInShowBean {
    private List<NameBean> people;
    private List<NameBean> time;
    private List<NameBean> status;
    private List<NameBean> way;
    private List<NameBean> activity_type;

    public List<NameBean> getPeople() {
        return people;
    }

    public List<NameBean> getTime() {
        return time;
    }

    public List<NameBean> getStatus() {
        return status;
    }

    public List<NameBean> getWay() {
        return way;
    }

    public List<NameBean> getActivity_type() {
        return activity_type;
    }
}
