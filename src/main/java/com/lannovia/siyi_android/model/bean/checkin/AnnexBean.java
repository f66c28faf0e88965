package com.lannovia.siyi_android.model.bean.checkin;

/**
 * Holds a type, a details string and a duration; duration stays 0 unless setDuration is called.
 */
public class AnnexBean {

    private int type;
    private String details;
    private int duration;

    public AnnexBean (int type,String details){
        this.type = type;
        this.details = details;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
