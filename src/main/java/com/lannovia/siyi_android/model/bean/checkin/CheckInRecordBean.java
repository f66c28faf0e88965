/*
 * Wraps check-in history as an int report flag and a list of CircleBean entries, each stored and
 * returned exactly as given by its getter and setter.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import java.util.List;

public class CheckInRecordBean {
    //是否有阅读报告
    private int check_report;
    //阅读圈历史列表
    private List<CircleBean> check_in_log;

    public int getCheck_report() {
        return check_report;
    }

    public void setCheck_report(int check_report) {
        this.check_report = check_report;
    }

    public List<CircleBean> getCheck_in_log() {
        return check_in_log;
    }

    public void setCheck_in_log(List<CircleBean> check_in_log) {
        this.check_in_log = check_in_log;
    }
}
