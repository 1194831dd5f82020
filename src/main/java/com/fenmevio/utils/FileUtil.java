/*
 * Returns a new .jpg File named after the current millisecond time, inside a zhgd folder on
 * external storage. It creates the folder when absent, but not the file itself.
 */
package com.fenmevio.utils;

import android.os.Environment;

import java.io.File;

public class FileUtil {
    public static File getSaveFile() {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/zhgd/";
        File file = new File(rootPath);
        if(!file.exists()){
            file.mkdir();
        }
        String path = System.currentTimeMillis() + ".jpg";
        String fileName = rootPath + path;
        return new File(fileName);
    }

}
