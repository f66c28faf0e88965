package com.lannovia.siyi_android.widget.tabLayout;

/**
 * A tab title; the same thing as ChannelBean under the name ExpertKnowledgeFragment uses.
 */
public class TabItem extends ChannelBean {

    public TabItem(String tabName) {
        super(tabName);
    }
}
