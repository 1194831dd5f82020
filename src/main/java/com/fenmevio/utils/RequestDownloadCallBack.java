/*
 * Reports a download's progress as an int, then success or failure, neither carrying any payload.
 */
package com.fenmevio.utils;

public interface RequestDownloadCallBack {
    void onDownloading(int progress);
    void onDownloadSuccess();
    void onDownloadFailed();
}
