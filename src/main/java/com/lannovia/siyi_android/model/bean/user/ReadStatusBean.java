/*
 * Holds four lists of NameBean options under frequency, status, way and from. It has only getters,
 * so the lists stay null unless something outside this class fills them.
 */
package com.lannovia.siyi_android.model.bean.user;

import com.lannovia.siyi_android.model.bean.NameBean;

import java.util.List;

/**
 * 阅读情况数据
 */
public class ReadStatusBean {

    private List<NameBean> frequency;
    private List<NameBean> status;
    private List<NameBean> way;
    private List<NameBean> from;

    public List<NameBean> getFrequency() {
        return frequency;
    }

    public List<NameBean> getFrom() {
        return from;
    }

    public List<NameBean> getStatus() {
        return status;
    }

    public List<NameBean> getWay() {
        return way;
    }
}
