/*
 * Public-field snapshot of an update transfer: sizes, file index and path, hisId and watch type.
 */
package com.pelrorel.watch_app.been;

public class OtaParam {
    public int totalFileSize;//总文件大小
    public int hasReceive;//已接收文件大小
    public int fileIndex;
    public int hisId;//历史id
    public String filePath;
    public int watchType;//手表类型

}
