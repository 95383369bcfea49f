/*
 * One entry in the share menu. It holds an icon given as either a URL or a resource id, a title,
 * an optional brief and a share-way key. Each constructor sets only its own subset, so the other
 * fields stay null or 0. The dialog's renderer prefers the URL over the resource id.
 */
package com.torroria.new_ylgj.share;

public class ShareE {
    /**
     * 图标url
     */
    private String iconUrl;
    /**
     * 图标资源id
     */
    private int iconResId;
    /**
     * 主标题名称
     */
    private String text;
    /**
     * 附加详细说明
     */
    private String brief;

    /**
     * share way
     */
    private String shareWay;


    public ShareE(String iconUrl, String text) {
        this.iconUrl = iconUrl;
        this.text = text;
    }

    public ShareE(String iconUrl, String text, String brief) {
        this.iconUrl = iconUrl;
        this.text = text;
        this.brief = brief;
    }

    /**
     * The constructors taking an int leave iconUrl null, so the resource id is the icon that gets
     * shown.
     */
    public ShareE(int iconResId, String text) {
        this.iconResId = iconResId;
        this.text = text;
    }

    public ShareE(int iconResId, String text, String brief) {
        this.iconResId = iconResId;
        this.text = text;
        this.brief = brief;
    }

    /**
     * The only constructor that sets shareWay. ShareBaseDialog uses it with the same SHARE_WAY_
     * strings it reads from the host.
     */
    public ShareE(int iconResId, String text, String brief, String shareWay) {
        this.iconResId = iconResId;
        this.text = text;
        this.brief = brief;
        this.shareWay = shareWay;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns 0 for entries built with an icon URL.
     */
    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getShareWay() {
        return shareWay;
    }

    public void setShareWay(String shareWay) {
        this.shareWay = shareWay;
    }
}
