/*
 * Holds option lists for describing a baby: a list of BabyInfoBean groups plus structure and
 * profession lists of NameBean. Each BabyInfoBean carries an id, a name and nested option lists.
 * Its TypeBean entries each own a further list of DataBean details, and DataBean is a plain
 * id-and-text pair. No constructor sets anything, so every field stays null until a setter or some
 * outside writer fills it.
 */
package com.lannovia.siyi_android.model.bean.user;

import com.lannovia.siyi_android.model.bean.NameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝信息数据
 */
public class BodyInfoBean {

    private List<BabyInfoBean> baby_info;
    private List<NameBean> structure;
    /**
     * Declared as ArrayList rather than List, so getProfession hands callers the concrete type.
     * structure and profession have getters but no setters here.
     */
    private ArrayList<NameBean> profession;

    public List<BabyInfoBean> getBaby_info() {
        return baby_info;
    }

    public List<NameBean> getStructure() {
        return structure;
    }

    public ArrayList<NameBean> getProfession() {
        return profession;
    }

    public void setBaby_info(List<BabyInfoBean> baby_info) {
        this.baby_info = baby_info;
    }

    public static class BabyInfoBean {

        private String name;
        private int id;
        private List<TypeBean> type;
        private List<DataBean> degree;
        private List<DataBean> experience;
        /**
         * type and level use TypeBean, which nests details, while degree and experience use the
         * flat DataBean. Of these four lists only type has a setter.
         */
        private List<TypeBean> level;

        /**
         * Reads the name field, which setData below writes.
         */
        public String getData() {
            return name;
        }

        public int getId() {
            return id;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public List<DataBean> getDegree() {
            return degree;
        }

        public List<DataBean> getExperience() {
            return experience;
        }

        public List<TypeBean> getLevel() {
            return level;
        }

        public void setData(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public static class TypeBean {

            private int id;
            private String data;
            private List<DataBean> details;

            public int getId() {
                return id;
            }

            public String getData() {
                return data;
            }

            public List<DataBean> getDetails() {
                return details;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setDetails(List<DataBean> details) {
                this.details = details;
            }

        }

        public static class DataBean {

            private int id;
            private String data;

            public int getId() {
                return id;
            }

            public String getData() {
                return data;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setData(String data) {
                this.data = data;
            }
        }
    }
}
