/*
 * Read-only news item: title, subtitle, title picture URL, creation time as a string and a link.
 * It has no setters, so every field stays null unless filled from outside this class.
 */
package com.fenmevio.module;

/**
 * 新闻 (news/showTitleByPage.do)
 */
public class NewsModule {
    private String title;
    private String subtitle;
    private String titlePicUrl;
    private String createTime;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitlePicUrl() {
        return titlePicUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }
}
