package com.lannovia.siyi_android.model.bean.checkin;

/**
 * One level on the y axis of a reading-report chart (a reading status or a duration range).
 * coordinate is its 1-based place on the axis, set by the screen in list order.
 */
public class YGraphInfo {

    private int id;
    private String name;
    private int coordinate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }
}
