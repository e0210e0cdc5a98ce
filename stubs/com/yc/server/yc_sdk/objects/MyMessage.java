// Stand-in for the YC band SDK (com.yc.server.yc_sdk), which no registry serves: part of its usage-log uploader.
// A server reply: success flag and message.
package com.yc.server.yc_sdk.objects;

public class MyMessage {
    private boolean flag;
    private String msg;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
