/*
 * A short book record (id, title, banner, author, type) that can be passed between components as a
 * Parcelable. The parcel constructor reads in the order writeToParcel writes: id, book_title,
 * book_banner, book_author, type.
 */
package com.lannovia.siyi_android.model.bean.checkin;

import android.os.Parcel;
import android.os.Parcelable;

public class BookInfoBean implements Parcelable {

    /**
     * book_banner is left null here and is set only through setBook_banner.
     */
    public BookInfoBean(int id, String book_title, String book_author, int type) {
        this.id = id;
        this.book_title = book_title;
        this.book_author = book_author;
        this.type = type;
    }

    private int id;
    private String book_title;
    private String book_banner;
    /**
     * Has no setter, so only the four-argument constructor or a parcel fills it.
     */
    private String book_author;
    private int type;

    public String getBook_author() {
        return book_author;
    }

    public String getBook_banner() {
        return book_banner;
    }

    public String getBook_title() {
        return book_title;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setBook_banner(String book_banner) {
        this.book_banner = book_banner;
    }

    public void setBook_title(String book_title) {
        this.book_title = book_title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Title-only form: id and type are 0, and book_banner and book_author are null.
     */
    public BookInfoBean(String book_title) {
        this.book_title = book_title;
    }

    protected BookInfoBean(Parcel in) {
        id = in.readInt();
        book_title = in.readString();
        book_banner = in.readString();
        book_author = in.readString();
        type = in.readInt();
    }

    public static final Creator<BookInfoBean> CREATOR = new Creator<BookInfoBean>() {
        @Override
        public BookInfoBean createFromParcel(Parcel in) {
            return new BookInfoBean(in);
        }

        @Override
        public BookInfoBean[] newArray(int size) {
            return new BookInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(book_title);
        dest.writeString(book_banner);
        dest.writeString(book_author);
        dest.writeInt(type);
    }
}
