/*
 * Groups one ExpertBannerBean with a list of ExpertClassificationBean entries; each nested type
 * pairs an int id with a single string. The accessors only store and return fields. A bean with no
 * setter calls gives null for both the banner and the list.
 */
package com.lannovia.siyi_android.model.bean.school;

import java.util.List;

public class KnowLedgeBean {

    /**
     * A single object rather than a list, so only one banner is held at a time; setting it again
     * replaces the earlier one.
     */
    private ExpertBannerBean expert_banner;
    private List<ExpertClassificationBean> expert_classification;

    public ExpertBannerBean getExpert_banner() {
        return expert_banner;
    }

    public List<ExpertClassificationBean> getExpert_classification() {
        return expert_classification;
    }

    public void setExpert_banner(ExpertBannerBean expert_banner) {
        this.expert_banner = expert_banner;
    }

    public void setExpert_classification(List<ExpertClassificationBean> expert_classification) {
        this.expert_classification = expert_classification;
    }

    /**
     * The two nested classes are static and share the same id-plus-string shape, but they are
     * separate types and cannot be used in place of each other.
     */
    public static class ExpertBannerBean {

        private int id;
        private String banner_url;

        public String getBanner_url() {
            return banner_url;
        }

        public int getId() {
            return id;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class ExpertClassificationBean {

        private int id;
        private String classification_name;

        public String getClassification_name() {
            return classification_name;
        }

        public int getId() {
            return id;
        }

        public void setClassification_name(String classification_name) {
            this.classification_name = classification_name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
