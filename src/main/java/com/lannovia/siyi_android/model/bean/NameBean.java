/*
 * An id and name pair with an is_check value, passed between components as a Parcelable. The
 * parcel constructor reads the fields in the same order that writeToParcel writes them: id, name,
 * is_check. Changing one order without the other would mix up the values.
 */
package com.lannovia.siyi_android.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NameBean implements Parcelable {

    /**
     * id
     */
    private int id;
    /**
     * name
     */
    private String name;
    private int is_check;

    /**
     * is_check starts at 0 in this form.
     */
    public NameBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected NameBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        is_check = in.readInt();
    }

    /**
     * Rebuilds instances and arrays from a parcel, as the Parcelable contract requires.
     */
    public static final Creator<NameBean> CREATOR = new Creator<NameBean>() {
        @Override
        public NameBean createFromParcel(Parcel in) {
            return new NameBean(in);
        }

        @Override
        public NameBean[] newArray(int size) {
            return new NameBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(is_check);
    }
}
