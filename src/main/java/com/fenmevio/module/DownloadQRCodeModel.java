package com.fenmevio.module;

/**
 * 下载二维码: 与 PDFPathModel 同样是是否成功和文件 (二维码图片) 的地址
 */
public class DownloadQRCodeModel extends PDFPathModel {
}
