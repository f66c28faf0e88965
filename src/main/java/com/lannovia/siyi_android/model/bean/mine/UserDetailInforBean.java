/*
 * Holds several lists of NameBean options and a list of BodyConditionBean entries; each entry
 * nests TypeBean and DataBean lists, and TypeBean nests DataBean once more. At the top level only
 * occupation_name and body_condition have setters. The NameBean lists have getters only, so they
 * are read-only from outside and null unless the fields are filled directly.
 */
package com.lannovia.siyi_android.model.bean.mine;

import com.lannovia.siyi_android.model.bean.NameBean;

import java.util.ArrayList;
import java.util.List;

public class UserDetailInforBean {
    private String occupation_name;
    private List<BodyConditionBean> body_condition;
    private List<NameBean> frequency;
    private List<NameBean> from;
    /**
     * Declared as ArrayList rather than List, so getOccupation gives callers the concrete type;
     * changing it to List changes that getter's return type and breaks any caller that assigns the
     * result to an ArrayList.
     */
    private ArrayList<NameBean> occupation;
    private List<NameBean> read_status;
    private List<NameBean> structure;
    private List<NameBean> way;

    public String getOccupation_name() {
        return occupation_name;
    }

    public List<BodyConditionBean> getBody_condition() {
        return body_condition;
    }

    public List<NameBean> getFrequency() {
        return frequency;
    }

    public List<NameBean> getFrom() {
        return from;
    }

    public ArrayList<NameBean> getOccupation() {
        return occupation;
    }

    public List<NameBean> getRead_status() {
        return read_status;
    }

    public List<NameBean> getStructure() {
        return structure;
    }

    public List<NameBean> getWay() {
        return way;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }

    public void setBody_condition(List<BodyConditionBean> body_condition) {
        this.body_condition = body_condition;
    }

    /**
     * One body condition entry: is_check is an int stored as set, while degree, experience and
     * level have getters only, so outside code can read those lists but not replace them.
     */
    public static class BodyConditionBean {
        private int id;
        private int is_check;
        private String name;
        /**
         * type and level share TypeBean, and degree and experience share DataBean, so code written
         * for one list of a pair also fits the other.
         */
        private List<TypeBean> type;
        private List<DataBean> degree;
        private List<DataBean> experience;
        private List<TypeBean> level;

        public List<DataBean> getDegree() {
            return degree;
        }

        public List<DataBean> getExperience() {
            return experience;
        }

        public List<TypeBean> getLevel() {
            return level;
        }

        public int getId() {
            return id;
        }

        public int getIs_check() {
            return is_check;
        }

        public String getName() {
            return name;
        }

        public List<TypeBean> getType() {
            return type;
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

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        /**
         * Groups a data string and an id with a details list of DataBean, adding a further level
         * of nesting; details has only a getter, so it stays null unless the field is filled
         * directly.
         */
        public static class TypeBean {
            private String data;
            private int id;
            private List<DataBean> details;

            public String getData() {
                return data;
            }

            public int getId() {
                return id;
            }

            public List<DataBean> getDetails() {
                return details;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Leaf item: a data string, an id and an is_check int, each set and read as is with no
         * range check.
         */
        public static class DataBean {
            private String data;
            private int id;
            private int is_check;

            public String getData() {
                return data;
            }

            public int getId() {
                return id;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }
        }

    }
}
