/*
 * Holds one cell of a calendar view: a date, a weekday label or an empty cell, plus flags for
 * check-in state, today, yesterday and whether the cell can be clicked. Each constructor fills
 * only its own fields and leaves the rest at 0, false or null. week, year, mouth, day and isEmpty
 * have no setters, so they are fixed at construction.
 */
package com.lannovia.siyi_android.model.bean;

public class DateInfo {

    private String week;

    private int year;
    private int mouth;
    private int day;
    private int is_check_in;
    private boolean isEmpty;
    private boolean today;
    private boolean yesterday;
    private boolean isNotClick;

    public int getDay() {
        return day;
    }

    public int getIs_check_in() {
        return is_check_in;
    }

    public int getMouth() {
        return mouth;
    }

    public String getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isNotClick() {
        return isNotClick;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isYesterday() {
        return yesterday;
    }

    public void setIs_check_in(int is_check_in) {
        this.is_check_in = is_check_in;
    }

    public void setNotClick(boolean notClick) {
        this.isNotClick = notClick;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setYesterday(boolean yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * Example: new DateInfo(true) gives an empty cell whose year, mouth and day are all 0 and
     * whose week is null.
     */
    public DateInfo(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public DateInfo(String week) {
        this.week = week;
    }

    /**
     * day stays 0 in this form.
     */
    public DateInfo(int year, int mouth) {
        this.year = year;
        this.mouth = mouth;
    }

    public DateInfo(int year, int mouth, int day) {
        this.year = year;
        this.mouth = mouth;
        this.day = day;
    }

}
