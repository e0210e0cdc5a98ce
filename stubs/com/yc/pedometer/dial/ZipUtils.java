// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: unpacks a downloaded custom-dial zip.
package com.yc.pedometer.dial;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    /** Unpacks zipFile into outPath; false when it could not be read or written. */
    public static boolean UnZipFolder(String zipFile, String outPath) {
        File outDir = new File(outPath);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            String root = outDir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) continue;
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
