/*
 * Carries announcements in both directions. When listing, only the title, content, creation time
 * and PDF attachments are read. When creating one, the title, content, receiving units, creating
 * user and project are set and sent. Fields that are only set, such as receiveUnits, have no
 * getter here.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公告: 列表 (getAnnouncementList.do) 读 title, content, createTime, pdfList; 新建 (insertFromApp.do) 发送
 * title, content, receiveUnits (接收单位 orgid, 逗号分隔), createUserId, orgId (项目)
 */
public class AfficheModule implements Serializable {
    private String title;
    private String content;
    /**
     * Holds receiving unit ids joined by commas, for example "12,15" for two units.
     */
    private String receiveUnits;
    private int createUserId;
    private int orgId;
    private String createTime;
    /**
     * Starts as an empty list, so getPdfList on a newly constructed object never returns null.
     */
    private List<AnnouncementPDFModel> pdfList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReceiveUnits(String receiveUnits) {
        this.receiveUnits = receiveUnits;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<AnnouncementPDFModel> getPdfList() {
        return pdfList;
    }
}
