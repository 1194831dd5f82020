/*
 * Serializable image record with a server path that is read-only here and a local file path that
 * callers set when they pick an image.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 图片记录 (检查单、整改回复的图片, DiscloseModel.discloseImgs 的元素): imgPath 为服务器上的路径,
 * filePath 为新建检查单时本地选取的图片
 */
public class SafetyImgModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String imgPath;
    private String filePath;

    public String getImgPath() {
        return imgPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
