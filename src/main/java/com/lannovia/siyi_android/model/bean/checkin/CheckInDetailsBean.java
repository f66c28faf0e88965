/*
 * Holds one check-in record as plain fields, plus a list of DetailsBean entries and a single
 * ProblemBean. Only DetailsBean implements Parcelable, so its entries can be put into a Parcel on
 * their own. The outer bean and ProblemBean cannot be parceled as written. Every accessor only
 * reads or writes a field, with no copying, validation or defaulting. Unset ints therefore read as
 * 0, and unset strings, the list and the problem read as null.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckInDetailsBean {

    private int id;
    private int type;
    private int book_stack_id;
    private int is_public;
    private String activity_address;
    private String experience;
    /**
     * share_url is exposed through getShare_url only, and no method in this class writes it.
     */
    private String share_url;
    private String created_at;
    private int is_type;
    private String read_status;
    private String read_time;
    private String read_way;
    private String read_people;
    /**
     * The list is stored and returned by reference, so changes a caller makes to the returned list
     * are seen through this bean too.
     */
    private List<DetailsBean> details;
    /**
     * Null until setProblem is called, and getProblem returns it as is.
     */
    private ProblemBean problem;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getBook_stack_id() {
        return book_stack_id;
    }

    public int getIs_public() {
        return is_public;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public String getExperience() {
        return experience;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_type() {
        return is_type;
    }

    public String getRead_status() {
        return read_status;
    }

    public String getRead_time() {
        return read_time;
    }

    public String getRead_way() {
        return read_way;
    }

    public String getRead_people() {
        return read_people;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBook_stack_id(int book_stack_id) {
        this.book_stack_id = book_stack_id;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIs_type(int is_type) {
        this.is_type = is_type;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }

    public void setRead_way(String read_way) {
        this.read_way = read_way;
    }

    public void setRead_people(String read_people) {
        this.read_people = read_people;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public ProblemBean getProblem() {
        return problem;
    }

    public void setProblem(ProblemBean problem) {
        this.problem = problem;
    }

    /**
     * Each entry is written to and read from a Parcel one field at a time. The constructor's read
     * order must match writeToParcel exactly, because a Parcel keeps values by position with no
     * field names.
     */
    public static class DetailsBean implements Parcelable {

        /**
         * Reads id, day_check_id, type, duration, then the two strings. Type comes before duration
         * here and in writeToParcel, unlike the field declarations below, and both sides must keep
         * that order or every later value shifts.
         */
        protected DetailsBean(Parcel parcel) {
            this.id = parcel.readInt();
            this.day_check_id = parcel.readInt();
            this.type = parcel.readInt();
            this.duration = parcel.readInt();
            this.details = parcel.readString();
            this.watermark_details = parcel.readString();
        }

        /**
         * Android finds this field by the name CREATOR when rebuilding entries. createFromParcel
         * hands off to the constructor, and newArray returns an array of the requested size with
         * every slot null.
         */
        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel in) {
                return new DetailsBean(in);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };

        private int id;
        private int day_check_id;
        private int duration;
        private int type;
        private String details;
        /**
         * Apart from the parcel constructor, no method here assigns watermark_details, since it
         * has a getter but no setter.
         */
        private String watermark_details;

        public int getId() {
            return id;
        }

        public int getDay_check_id() {
            return day_check_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDay_check_id(int day_check_id) {
            this.day_check_id = day_check_id;
        }

        public int getDuration() {
            return duration;
        }

        public int getType() {
            return type;
        }

        public String getDetails() {
            return details;
        }

        public String getWatermark_details() {
            return watermark_details;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        @Override
        public int describeContents() {
            // Zero means the parceled data carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the same order the constructor reads. A null details or watermark_details
            // string round-trips as null.
            dest.writeInt(id);
            dest.writeInt(day_check_id);
            dest.writeInt(type);
            dest.writeInt(duration);
            dest.writeString(details);
            dest.writeString(watermark_details);
        }
    }

    /**
     * Plain holder that does not implement Parcelable. Every field stores whatever was last
     * assigned.
     */
    public static class ProblemBean {

        private int id;
        private int day_check_id;
        private String contents;
        private int is_answer;
        private int status;
        /**
         * answer_contents has a getter only, so no method in this class changes it.
         */
        private String answer_contents;
        private String created_at;
        private String updated_at;
        /**
         * Typed as Object, so the value comes back exactly as assigned, and callers must check its
         * runtime type before using it.
         */
        private Object answer_at;

        public int getId() {
            return id;
        }

        public int getDay_check_id() {
            return day_check_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDay_check_id(int day_check_id) {
            this.day_check_id = day_check_id;
        }

        public String getContents() {
            return contents;
        }

        public int getIs_answer() {
            return is_answer;
        }

        public int getStatus() {
            return status;
        }

        public String getAnswer_contents() {
            return answer_contents;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public Object getAnswer_at() {
            return answer_at;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setIs_answer(int is_answer) {
            this.is_answer = is_answer;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setAnswer_at(Object answer_at) {
            this.answer_at = answer_at;
        }
    }
}
