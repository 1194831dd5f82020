package com.fenmevio.module;

/**
 * 操作手册: 是否成功和 PDF 文件的地址 (接在 /imp 后)
 */
public class PDFPathModel {
    private boolean success;
    private String path;

    public boolean isSuccess() {
        return success;
    }

    public String getPath() {
        return path;
    }
}
