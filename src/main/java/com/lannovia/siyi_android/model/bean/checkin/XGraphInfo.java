package com.lannovia.siyi_android.model.bean.checkin;

/**
 * One day of the month on the reading-report charts. status and time are the ids of the day's
 * reading status and duration levels (0 when none); coordinate is the level's place on the y axis,
 * set by the screen, not sent by the server.
 */
public class XGraphInfo {

    private String day;
    private int type;
    private int status;
    private int time;
    private int coordinate;

    public XGraphInfo(String day, int type) {
        this.day = day;
        this.type = type;
    }

    public String getDay() {
        return day;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public int getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }
}
