package com.fenmevio.module;

/**
 * 下载二维码: 是否成功和二维码图片的地址 (接在 /imp 后)
 */
public class DownloadQRCodeModel {
    private boolean success;
    private String path;

    public boolean isSuccess() {
        return success;
    }

    public String getPath() {
        return path;
    }
}
