/*
 * Plain holder for a push message: an int flag, the content text and an extra string. Nothing is
 * validated, so the strings stay null and the flag 0 until set.
 */
package com.e03.bluetooth.model;

public class E03PushInfo {
    private int pushFlag;
    private String pushContent;//推送内容显示
    private String pushExtra;

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushExtra() {
        return pushExtra;
    }

    public void setPushExtra(String pushExtra) {
        this.pushExtra = pushExtra;
    }

    public int getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(int pushFlag) {
        this.pushFlag = pushFlag;
    }

}
