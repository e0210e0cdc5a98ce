/*
 * Stand-in for FatFile of the JieLi FAT file system AAR (jl_fatfs), which no registry serves.
 * The app only keeps it as the watch-file context of a dial (JieliWatchInfo.mFatFile) and calls
 * none of its members.
 */
package com.jieli.jl_fatfs.model;

public class FatFile {
}
