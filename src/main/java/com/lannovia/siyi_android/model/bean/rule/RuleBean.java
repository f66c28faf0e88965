package com.lannovia.siyi_android.model.bean.rule;

/**
 * A rule or agreement page; contents is its HTML.
 */
public class RuleBean {

    private String contents;

    public String getContents() {
        return contents;
    }
}
