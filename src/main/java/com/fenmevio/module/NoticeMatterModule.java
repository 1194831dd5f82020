/*
 * Read-only holder for the whole notice text as one undivided string.
 */
package com.fenmevio.module;

/**
 * 注意事项: 各条之间以全角分号分隔
 */
public class NoticeMatterModule {
    private String noticeMatters;

    public String getNoticeMatters() {
        return noticeMatters;
    }
}
