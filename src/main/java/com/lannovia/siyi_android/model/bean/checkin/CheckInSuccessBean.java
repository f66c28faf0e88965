/*
 * Carries the result of a completed check-in and implements Parcelable, so the whole object,
 * including its ImageBean attachments, can be passed between Android components. The protected
 * constructor and writeToParcel must handle the fields in the same order, because a Parcel stores
 * values by position. share_url, user_point and annex have getters but no setters, so outside
 * parceling no method here changes them.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckInSuccessBean implements Parcelable {

    private String user_name;
    private String avatar;
    private String check_in_time;
    private int check_in_id;
    private String experience;
    private String resources_type;
    private String book_stack;
    private String activity_address;
    private String share_url;
    private int share_point;
    private int deduction_point;
    private int user_point;
    private List<ImageBean> annex;

    /**
     * Reads the strings and ints in declaration order and ends with the typed list. For example,
     * adding a field here without the matching write at the same position would shift every later
     * read by one value.
     */
    protected CheckInSuccessBean(Parcel in) {
        user_name = in.readString();
        avatar = in.readString();
        check_in_time = in.readString();
        check_in_id = in.readInt();
        experience = in.readString();
        resources_type = in.readString();
        book_stack = in.readString();
        activity_address = in.readString();
        share_url = in.readString();
        share_point = in.readInt();
        deduction_point = in.readInt();
        user_point = in.readInt();
        // createTypedArrayList rebuilds each element with ImageBean.CREATOR. It returns null if
        // writeTypedList was given a null list.
        annex = in.createTypedArrayList(ImageBean.CREATOR);
    }

    /**
     * The field must be public, static and named CREATOR for Android to rebuild the object.
     * newArray returns an array whose slots start as null.
     */
    public static final Creator<CheckInSuccessBean> CREATOR = new Creator<CheckInSuccessBean>() {
        @Override
        public CheckInSuccessBean createFromParcel(Parcel in) {
            return new CheckInSuccessBean(in);
        }

        @Override
        public CheckInSuccessBean[] newArray(int size) {
            return new CheckInSuccessBean[size];
        }
    };

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public int getCheck_in_id() {
        return check_in_id;
    }

    public String getExperience() {
        return experience;
    }

    public String getResources_type() {
        return resources_type;
    }

    public String getBook_stack() {
        return book_stack;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getShare_point() {
        return share_point;
    }

    public int getDeduction_point() {
        return deduction_point;
    }

    public int getUser_point() {
        return user_point;
    }

    public List<ImageBean> getAnnex() {
        return annex;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    public void setCheck_in_id(int check_in_id) {
        this.check_in_id = check_in_id;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setResources_type(String resources_type) {
        this.resources_type = resources_type;
    }

    public void setBook_stack(String book_stack) {
        this.book_stack = book_stack;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    public void setShare_point(int share_point) {
        this.share_point = share_point;
    }

    public void setDeduction_point(int deduction_point) {
        this.deduction_point = deduction_point;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings round-trip as null. Ints cannot be null, so an unset count is written and
        // read back as 0.
        dest.writeString(user_name);
        dest.writeString(avatar);
        dest.writeString(check_in_time);
        dest.writeInt(check_in_id);
        dest.writeString(experience);
        dest.writeString(resources_type);
        dest.writeString(book_stack);
        dest.writeString(activity_address);
        dest.writeString(share_url);
        dest.writeInt(share_point);
        dest.writeInt(deduction_point);
        dest.writeInt(user_point);
        // The list goes last to match the constructor, and writeTypedList writes each ImageBean
        // through that element's own writeToParcel.
        dest.writeTypedList(annex);
    }
}
