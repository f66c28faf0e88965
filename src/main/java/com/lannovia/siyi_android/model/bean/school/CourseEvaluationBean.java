/*
 * Holds one course review: the author's name and avatar, a create string, an int id, a single star
 * object and a list of label objects. Accessors read and write fields directly. evaluationStar and
 * evaluationLabel are null until set and are returned as the same instances that were stored.
 */
package com.lannovia.siyi_android.model.bean.school;

import java.util.List;

public class CourseEvaluationBean {

    /**
     * Kept as text and never parsed or formatted here.
     */
    private String create;
    private int id;
    private String user_name;
    private String avatar;
    private EvaluationStarBean evaluationStar;
    private List<EvaluationLabelBean> evaluationLabel;

    public String getAvatar() {
        return avatar;
    }

    public String getCreate() {
        return create;
    }

    public List<EvaluationLabelBean> getEvaluationLabel() {
        return evaluationLabel;
    }

    public EvaluationStarBean getEvaluationStar() {
        return evaluationStar;
    }

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEvaluationLabel(List<EvaluationLabelBean> evaluationLabel) {
        this.evaluationLabel = evaluationLabel;
    }

    public void setEvaluationStar(EvaluationStarBean evaluationStar) {
        this.evaluationStar = evaluationStar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Star data for the review. all_star and star_number are independent ints, so a ratio such as
     * 4 of 5 must be computed by the caller. This class also carries its own evaluation_tag_name,
     * separate from the label list.
     */
    public static class EvaluationStarBean {

        private int all_star;
        private int star_number;
        private String evaluation_tag_name;

        public int getAll_star() {
            return all_star;
        }

        public String getEvaluation_tag_name() {
            return evaluation_tag_name;
        }

        public int getStar_number() {
            return star_number;
        }

        public void setAll_star(int all_star) {
            this.all_star = all_star;
        }

        public void setEvaluation_tag_name(String evaluation_tag_name) {
            this.evaluation_tag_name = evaluation_tag_name;
        }

        public void setStar_number(int star_number) {
            this.star_number = star_number;
        }
    }

    /**
     * A single label wrapping one String; the outer list keeps labels in whatever order it was
     * given.
     */
    public static class EvaluationLabelBean {

        private String evaluation_tag_name;

        public String getEvaluation_tag_name() {
            return evaluation_tag_name;
        }

        public void setEvaluation_tag_name(String evaluation_tag_name) {
            this.evaluation_tag_name = evaluation_tag_name;
        }
    }
}
