/*
 * Holds one photo post: id, title, content, location name and org id, a visibility code with the
 * allowed org ids and names, the picture list, publisher, time and user id. Callers fill title,
 * content, location, visibility, publisher and user before posting. locationName, picsList and
 * releaseTime are read-only here.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.List;

/**
 * 拍照发布 (/snapshot/showAll.do, /snapshot/insert.do): isPublic 0 公开, 1 私密, 2 谁可以看
 * (checkOrgId 机构id, checkOrgIdStr 机构名称, 逗号分隔)
 */
public class SnapshotModel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, and setId takes Integer, so id can hold null or be set back to null.
     */
    private Integer id;
    private String title;
    private String content;
    private String locationName;
    private int locationOrgId;
    /**
     * Defaults to 0, which the class comment maps to public, so a post whose visibility is never
     * set is public.
     */
    private int isPublic;
    /**
     * The ids and the names are separate strings, and nothing here keeps their entries aligned.
     * For ids "3,7", the caller supplies both names in that same order.
     */
    private String checkOrgId;
    private String checkOrgIdStr;
    /**
     * No setter and no default, so this is null unless filled from outside this class; check it
     * before iterating.
     */
    private List<SnapshotDetailModel> picsList;
    private String releasePerson;
    private String releaseTime;
    private int userId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getLocationName() {
        return locationName;
    }

    public int getLocationOrgId() {
        return locationOrgId;
    }

    public void setLocationOrgId(int locationOrgId) {
        this.locationOrgId = locationOrgId;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getCheckOrgId() {
        return checkOrgId;
    }

    public void setCheckOrgId(String checkOrgId) {
        this.checkOrgId = checkOrgId;
    }

    public String getCheckOrgIdStr() {
        return checkOrgIdStr;
    }

    public void setCheckOrgIdStr(String checkOrgIdStr) {
        this.checkOrgIdStr = checkOrgIdStr;
    }

    public List<SnapshotDetailModel> getPicsList() {
        return picsList;
    }

    public String getReleasePerson() {
        return releasePerson;
    }

    public void setReleasePerson(String releasePerson) {
        this.releasePerson = releasePerson;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
