package com.torroria.publish.model;

/**
 * One step of the insurance claim explanation: a title and the text under it.
 */
public class MenuBean {
    private String title;
    private String subTitle;

    public MenuBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
