/*
 * Serializable picture entry. path is the only writable field and is set for a local image, while
 * id, virticalPath and tempFileName are only read. id is boxed, so a picture not read from the
 * server can carry null.
 */
package com.fenmevio.module.material;

import java.io.Serializable;

/**
 * 一张图片: 本机图片只有 path; 已上传的在服务器 /imp/ 下的 virticalPath + tempFileName
 */
public class UploadFileModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String path;
    private String virticalPath;
    private String tempFileName;

    public Integer getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVirticalPath() {
        return virticalPath;
    }

    public String getTempFileName() {
        return tempFileName;
    }
}
