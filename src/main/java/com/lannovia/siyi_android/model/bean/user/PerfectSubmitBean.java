/*
 * Gathers a baby profile for submission. The constructor fixes nickname, birthday, sex, province
 * and city, and those five have getters but no setters, so they cannot change after construction.
 * The remaining fields are filled one by one through setters, such as experience, degree,
 * profession, structure, the left/right type and level pairs, the four reading fields and
 * body_condition. Until a setter runs, an int field reads 0 and a String field reads null. Callers
 * therefore need to set every wanted field before the object is read or sent, since nothing here
 * checks for completeness. The class is Serializable, so a filled instance can be passed along as
 * a serialized object.
 */
package com.lannovia.siyi_android.model.bean.user;

import java.io.Serializable;

public class PerfectSubmitBean implements Serializable {
    private String nickname;
    private String baby_birthday;
    private int baby_sex;
    private int baby_province;
    private int baby_city;
    private int baby_experience;
    /**
     * Kept as a String, unlike most other baby fields, which are ints.
     */
    private String baby_structure;
    private int baby_type_left;
    private int baby_level_left;
    private int baby_type_right;
    private int baby_level_right;
    private int baby_degree;
    private String baby_profession;
    /**
     * A String field that is read here but is not set by the constructor or by any setter in this
     * class.
     */
    private String baby_book_label;
    private int baby_read_frequency;
    private int baby_read_status;
    private int baby_read_way;
    private int baby_read_from;
    /**
     * Named body_condition without the baby_ prefix the other profile fields share.
     */
    private int body_condition;

    /**
     * Birthday is kept as a String, and province and city as int values, exactly as passed in,
     * with no checking here.
     */
    public PerfectSubmitBean(String nickname, String baby_birthday, int baby_sex, int baby_province, int baby_city) {
        this.nickname = nickname;
        this.baby_birthday = baby_birthday;
        this.baby_sex = baby_sex;
        this.baby_province = baby_province;
        this.baby_city = baby_city;
    }

    public String getBaby_birthday() {
        return baby_birthday;
    }

    public String getBaby_book_label() {
        return baby_book_label;
    }

    public int getBaby_city() {
        return baby_city;
    }

    public int getBaby_degree() {
        return baby_degree;
    }

    public int getBaby_experience() {
        return baby_experience;
    }

    public int getBaby_level_left() {
        return baby_level_left;
    }

    public int getBaby_level_right() {
        return baby_level_right;
    }

    public String getBaby_profession() {
        return baby_profession;
    }

    public int getBaby_province() {
        return baby_province;
    }

    public int getBaby_read_frequency() {
        return baby_read_frequency;
    }

    public int getBaby_read_from() {
        return baby_read_from;
    }

    public int getBaby_read_status() {
        return baby_read_status;
    }

    public int getBaby_read_way() {
        return baby_read_way;
    }

    public int getBaby_sex() {
        return baby_sex;
    }

    public String getBaby_structure() {
        return baby_structure;
    }

    public int getBaby_type_left() {
        return baby_type_left;
    }

    public int getBaby_type_right() {
        return baby_type_right;
    }

    public int getBody_condition() {
        return body_condition;
    }

    public String getNickname() {
        return nickname;
    }

    public void setBaby_degree(int baby_degree) {
        this.baby_degree = baby_degree;
    }

    public void setBaby_experience(int baby_experience) {
        this.baby_experience = baby_experience;
    }

    public void setBaby_level_left(int baby_level_left) {
        this.baby_level_left = baby_level_left;
    }

    public void setBaby_level_right(int baby_level_right) {
        this.baby_level_right = baby_level_right;
    }

    public void setBaby_profession(String baby_profession) {
        this.baby_profession = baby_profession;
    }

    public void setBaby_read_frequency(int baby_read_frequency) {
        this.baby_read_frequency = baby_read_frequency;
    }

    public void setBaby_read_from(int baby_read_from) {
        this.baby_read_from = baby_read_from;
    }

    public void setBaby_read_status(int baby_read_status) {
        this.baby_read_status = baby_read_status;
    }

    public void setBaby_read_way(int baby_read_way) {
        this.baby_read_way = baby_read_way;
    }

    /**
     * structure and profession are the only optional fields set as Strings. The other setters all
     * take int values.
     */
    public void setBaby_structure(String baby_structure) {
        this.baby_structure = baby_structure;
    }

    public void setBaby_type_left(int baby_type_left) {
        this.baby_type_left = baby_type_left;
    }

    public void setBaby_type_right(int baby_type_right) {
        this.baby_type_right = baby_type_right;
    }

    public void setBody_condition(int body_condition) {
        this.body_condition = body_condition;
    }
}
