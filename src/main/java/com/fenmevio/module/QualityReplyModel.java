/*
 * Carries one reply record that links an abarbeitung entry to a project. It holds the reply text
 * and date, who checked it, the check reply and its date, and a status code. Values arrive either
 * all at once through the ten-argument constructor or one at a time through setters, and the two
 * paths differ: the four trimming String setters strip whitespace, while the constructor stores
 * every argument exactly as given.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.Date;

public class QualityReplyModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;
    private Integer abarbeitungId;
    private Integer projectId;
    private String projectName;
    private Date abarbeitungDate;
    private String abarbeitungReply;
    private String checkPeople;
    private String checkReply;
    private Date checkReplyDate;
    private Integer checkReplyStatus;


    /**
     * Assigns each argument directly, with no trimming or copying. For example, a projectName of "
     * Site A " stays padded here but becomes "Site A" through setProjectName. The Date arguments
     * are kept by reference, so later changes to the caller's Date objects show through.
     */
    public QualityReplyModel(Integer id, Integer abarbeitungId, Integer projectId, String projectName, Date abarbeitungDate, String abarbeitungReply, String checkPeople, String checkReply, Date checkReplyDate, Integer checkReplyStatus) {
        super();
        this.id = id;
        this.abarbeitungId = abarbeitungId;
        this.projectId = projectId;
        this.projectName = projectName;
        this.abarbeitungDate = abarbeitungDate;
        this.abarbeitungReply = abarbeitungReply;
        this.checkPeople = checkPeople;
        this.checkReply = checkReply;
        this.checkReplyDate = checkReplyDate;
        this.checkReplyStatus = checkReplyStatus;
    }

    /**
     * Leaves every field null, including checkReplyStatus, so every getter returns null until a
     * setter runs.
     */
    public QualityReplyModel() {
        super();
    }


    public Integer getId() {
        return id;
    }


    public void setId(Integer id) {
        this.id = id;
    }


    public Integer getAbarbeitungId() {
        return abarbeitungId;
    }


    public void setAbarbeitungId(Integer abarbeitungId) {
        this.abarbeitungId = abarbeitungId;
    }


    public Integer getProjectId() {
        return projectId;
    }


    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }


    public String getProjectName() {
        return projectName;
    }


    public void setProjectName(String projectName) {
        // Null passes through unchanged; otherwise leading and trailing whitespace is removed, so
        // an all-blank value becomes the empty string. The reply, checker and check-reply setters
        // below behave the same way.
        this.projectName = projectName == null ? null : projectName.trim();
    }


    public Date getAbarbeitungDate() {
        return abarbeitungDate;
    }


    public void setAbarbeitungDate(Date abarbeitungDate) {
        this.abarbeitungDate = abarbeitungDate;
    }


    public String getAbarbeitungReply() {
        return abarbeitungReply;
    }


    public void setAbarbeitungReply(String abarbeitungReply) {


        this.abarbeitungReply = abarbeitungReply == null ? null : abarbeitungReply.trim();
    }


    public String getCheckPeople() {
        return checkPeople;
    }


    public void setCheckPeople(String checkPeople) {
        this.checkPeople = checkPeople == null ? null : checkPeople.trim();
    }


    public String getCheckReply() {
        return checkReply;
    }


    public void setCheckReply(String checkReply) {
        this.checkReply = checkReply == null ? null : checkReply.trim();
    }


    public Date getCheckReplyDate() {
        return checkReplyDate;
    }


    public void setCheckReplyDate(Date checkReplyDate) {
        this.checkReplyDate = checkReplyDate;
    }


    public Integer getCheckReplyStatus() {
        return checkReplyStatus;
    }


    public void setCheckReplyStatus(Integer checkReplyStatus) {
        this.checkReplyStatus = checkReplyStatus;
    }
}
