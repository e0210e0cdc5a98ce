/*
 * Callback contract with nine no-argument methods for actions such as media control, call refusal,
 * photo, phone search and sync completion.
 */
package com.e03.bluetooth.listener;

public interface E03OperationListener {

    //播放 暂停
    void playOrStop();

    void nextSong();

    void lastSong();

    void volumeUp();

    void volumeDown();

    void refuseCall();

    void takePhoto();

    void searchPhone();

    void syncDataComplete();

}
