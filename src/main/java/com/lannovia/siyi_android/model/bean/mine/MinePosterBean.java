/*
 * Bundles a list of poster entries with a share URL and an int user_create. Each entry is a
 * PosterArrayBean holding an id, an image string and a type.
 */
package com.lannovia.siyi_android.model.bean.mine;

import java.util.List;

public class MinePosterBean {
    private List<PosterArrayBean> poster_array;
    /**
     * Only a getter is declared, so share_url is read-only from outside and stays null unless the
     * field itself is filled.
     */
    private String share_url;
    private int user_create;

    public List<PosterArrayBean> getPoster_array() {
        return poster_array;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getUser_create() {
        return user_create;
    }

    public void setPoster_array(List<PosterArrayBean> poster_array) {
        this.poster_array = poster_array;
    }

    public void setUser_create(int user_create) {
        this.user_create = user_create;
    }

    /**
     * One poster entry; type is an int whose values are not interpreted here.
     */
    public static class PosterArrayBean {
        private int id;
        private String poster_image;
        private int type;

        public int getId() {
            return id;
        }

        public String getPoster_image() {
            return poster_image;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPoster_image(String poster_image) {
            this.poster_image = poster_image;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
