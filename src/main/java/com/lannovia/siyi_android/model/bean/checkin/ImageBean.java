package com.lannovia.siyi_android.model.bean.checkin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attachment of a check-in as the server sends it: type 1 image, 2 video, 3 audio; details is
 * its URL and duration its length in seconds. Parcelable because CheckInSuccessBean carries a list
 * of them.
 */
public class ImageBean implements Parcelable {

    private int type;
    private String details;
    private int duration;

    protected ImageBean(Parcel in) {
        type = in.readInt();
        details = in.readString();
        duration = in.readInt();
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getDetails() {
        return details;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(details);
        dest.writeInt(duration);
    }
}
