/*
 * Stand-in for FatFile of the JieLi FAT file system AAR (jl_fatfs), which no registry serves.
 * The app keeps it as the watch-file context of a dial (JieliWatchInfo.mFatFile); the file-system
 * stand-in (com.jieli.jl_fatfs.FatFsClient) lists the watch's dial files as FatFiles.
 */
package com.jieli.jl_fatfs.model;

public class FatFile {
    private String path;
    private String name;
    private long size;

    public FatFile() {
    }

    public FatFile(String path, long size) {
        this.path = path;
        this.name = path.substring(path.lastIndexOf('/') + 1);
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
