/*
 * Holds chart data as one list of XGraphInfo and two lists of YGraphInfo, read through getters
 * only. An unfilled list is null.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import java.util.List;

public class ReadGraphBean {

    private List<XGraphInfo> graph;
    private List<YGraphInfo> status;
    private List<YGraphInfo> time;

    public List<XGraphInfo> getGraph() {
        return graph;
    }

    public List<YGraphInfo> getStatus() {
        return status;
    }

    public List<YGraphInfo> getTime() {
        return time;
    }
}
