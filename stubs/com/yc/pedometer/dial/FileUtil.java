// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: file checks used before a download.
package com.yc.pedometer.dial;

import java.io.File;

public class FileUtil {
    public boolean isFileExist(String path) {
        return new File(path).exists();
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
