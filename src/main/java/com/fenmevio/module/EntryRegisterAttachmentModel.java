/*
 * Holds one entry-registration attachment, described both by its local path before upload and by
 * its server path and file name afterwards.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 进场登记附件: path 为本地图片路径 (待上传), filePath / fileName 为服务器上的路径和文件名 (upload/ 下)
 */
public class EntryRegisterAttachmentModel implements Serializable {
    private String path;
    private String filePath;
    private String fileName;

    public String getPath() {
        return path;
    }

    /**
     * The only setter: the local path is filled in on the device, while the server-side fields are
     * read only.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
