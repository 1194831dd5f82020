package com.fenmevio.module;

import java.io.Serializable;

/**
 * 公告的 PDF 附件: pdfPath 为 announcement/pdfFile/ 下的文件名
 */
public class AnnouncementPDFModel implements Serializable {
    private String pdfName;
    private String pdfPath;

    public String getPdfName() {
        return pdfName;
    }

    public String getPdfPath() {
        return pdfPath;
    }
}
