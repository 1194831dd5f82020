/*
 * Describes one image attached to a snapshot: its ids, URL and file name, plus two flags for where
 * it came from and whether it can be deleted. The only logic is trimming the URL.
 */
package com.fenmevio.module;

import java.io.Serializable;

public class SnapshotDetailModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;
    private Integer snapId;
    private String imgURL;
    private String imgName;//文件名称
    private boolean isFromNet;//是否来自网络
    private boolean canDelete;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSnapId() {
        return snapId;
    }

    public void setSnapId(Integer snapId) {
        this.snapId = snapId;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        // Only the URL is trimmed, with null kept as null; imgName is stored untouched.
        this.imgURL = imgURL == null ? null : imgURL.trim();
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    /**
     * The field isFromNet has the accessors isFromNet and setFromNet, so its bean property name is
     * fromNet, not the field name.
     */
    public boolean isFromNet() {
        return isFromNet;
    }

    public void setFromNet(boolean fromNet) {
        isFromNet = fromNet;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
