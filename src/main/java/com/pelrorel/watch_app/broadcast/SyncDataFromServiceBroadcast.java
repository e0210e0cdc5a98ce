/*
 * Handles broadcasts from the background service in two groups. Sync actions start or stop two
 * static SyncData2Local threads, one for account data (false) and one for weight (true), through
 * synchronized methods. Clearing a reference lets the next start request create a fresh thread.
 * Music-control actions set the device volume, then send the current track, play state and volume
 * to the watch through EABleManager.musicQueryResponse.
 */
package com.pelrorel.watch_app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.common.lib.common.BackCommon;
import com.common.lib.utils.SendBackBroad;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.model.EABleMusicRespond;
import com.pelrorel.taihe_bluetooth.model.enumeration.MusicStatus;
import com.pelrorel.watch_app.music_control.AppMusicControl;
import com.pelrorel.watch_app.music_control.VolumeChangeObserver;
import com.pelrorel.watch_app.service.blue_service.SyncData2Local;

import java.nio.charset.Charset;

/**
 * 接收来自后台Servie的广播
 */

public class SyncDataFromServiceBroadcast extends BroadcastReceiver {
    final String TAG=getClass().getSimpleName();
    /**
     * Static and shared by all receiver instances; non-null means a data sync thread was started
     * and has not yet been cleared by a completion or stop broadcast.
     */
    private static SyncData2Local syncData2LocalThread;
    private static SyncData2Local weightData2LocalThread;

    final String START_SYNC="com.east.apex.sync.data";
    public static final String START_WEIGHT="com.east.apex.sync.weight.data";
    final String STOP_SYNC="com.east.apex.stop.sync.data";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action= intent.getAction();

        if (!TextUtils.isEmpty(action)){
            if (action.equalsIgnoreCase(START_SYNC)){
                //开始同步账号信息
                startSyncData();
            }else if (action.equalsIgnoreCase(START_WEIGHT)){
                startSyncWeight();
            }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.sync.data.complete.from.service")){
                Log.e(TAG,"同步完成");
                // syncFlag true marks the end of the weight sync, and false the end of the data
                // sync; both extras default to false.
                boolean isWeight=intent.getBooleanExtra("syncFlag",false);
                boolean isUpdateing=intent.getBooleanExtra("updateStatus",false);

                if (isWeight){
                    destroyWeightUpdate();
                }else {
                    // A data completion flagged updateStatus leaves the data thread reference in
                    // place, so further START_SYNC requests still see a sync in progress.
                    if (isUpdateing){
                        return;
                    }else {
                        destroyDataUpdate();
                    }
                }
            }else if (action.equalsIgnoreCase(STOP_SYNC)){
                Log.e(TAG,"停止同步");
                destroyDataUpdate();
                destroyWeightUpdate();
            }else if (action.equalsIgnoreCase("com.evvirio.music.control")){
                // The volume value defaults to 0 when the data extra is missing.
                int intExtra=intent.getIntExtra("data",0);
                Log.e(TAG,"广播接收到音量");

                VolumeChangeObserver volumeChangeObserver=new VolumeChangeObserver(WatchApplication.getmContext());
                volumeChangeObserver.adjustVolume(intExtra);

                // A playState of 0 while audio is active is reported as 3, which
                // getSendMusicObject maps to playing.
                if (AppMusicControl.playState==0&&volumeChangeObserver.isMusicActive()){
                    Log.e(TAG,"发送音乐信息到手表");
                    sendMusicInfo(AppMusicControl.MusicName,AppMusicControl.artistName,3,0,0);
                }else {
                    sendMusicInfo(AppMusicControl.MusicName,AppMusicControl.artistName,AppMusicControl.playState,0,0);
                }
            }
        }
    }

    private void sendMusicInfo(String MusicName,String artistName,int playState,long duration,long elapsedtime){
        EABleMusicRespond sendMusicObject = getSendMusicObject(MusicName, artistName, playState, duration, elapsedtime);
        // The response is sent only while a watch is bound.
        if (sendMusicObject!=null&& BackCommon.isBindSuccess){
            Log.e(TAG,"发送音乐信息给手表");
            EABleManager.getInstance().musicQueryResponse(sendMusicObject);
        }
    }

    private EABleMusicRespond getSendMusicObject(String MusicName,String artistName,int playState,long duration,long elapsedtime){
        EABleMusicRespond eaBleMusicRespond=new EABleMusicRespond();

        if (!TextUtils.isEmpty(MusicName)){
            // Names are capped at 128 UTF-8 bytes. The cut moves back to a character boundary, for
            // example 43 Chinese characters take 129 bytes and only the first 42 are kept.
            byte[] bytesMusicName= MusicName.getBytes(Charset.forName("utf-8"));

            if (bytesMusicName.length>128){
                // The 128-byte copy is not used further; the decode reads the first utf8CutLength
                // bytes of the full array, which is larger than 128 here.
                byte[] subBytesMusicName=new byte[128];
                System.arraycopy(bytesMusicName,0,subBytesMusicName,0,128);
                MusicName=new String(subBytesMusicName,0,utf8CutLength(bytesMusicName,128),Charset.forName("UTF-8"));
                eaBleMusicRespond.setContent(MusicName);
            }else {
                eaBleMusicRespond.setContent(MusicName);
            }
        }

        if (!TextUtils.isEmpty(artistName)){
            byte[] bytesArtistName= artistName.getBytes(Charset.forName("utf-8"));

            if (bytesArtistName.length>128){
                byte[] subBytesArtisetName=new byte[128];
                System.arraycopy(bytesArtistName,0,subBytesArtisetName,0,128);
                artistName=new String(subBytesArtisetName,0,utf8CutLength(bytesArtistName,128),Charset.forName("UTF-8"));
                eaBleMusicRespond.setArtist(artistName);
            }else {
                eaBleMusicRespond.setArtist(artistName);
            }
        }

        // Milliseconds become whole seconds, for example 215499 becomes 215, and negative values
        // become 0; the callers in this class pass 0 for both.
        eaBleMusicRespond.setDuration(duration>=0?(int)(duration/1000):0);
        eaBleMusicRespond.setElapsedtime(elapsedtime>=0?(int) (elapsedtime/1000):0);

        // Mapping: 0 is not_play, 1 and 2 are stop_play, and 3 to 6 and 8 to 11 are playing; 7 or
        // any other value leaves the status unset.
        if (playState==0){
            eaBleMusicRespond.setE_status(MusicStatus.not_play);
        }else if (playState==1||playState==2){
            eaBleMusicRespond.setE_status(MusicStatus.stop_play);
        }else if (playState==3||playState==4||playState==5||playState==6||playState==9||playState==10||playState==11||playState==8){
            eaBleMusicRespond.setE_status(MusicStatus.playing);
        }
        VolumeChangeObserver volumeChangeObserver=new VolumeChangeObserver(WatchApplication.getmContext());
        int deviceVolume = volumeChangeObserver.getCurrentMusicVolume();
        // The raw stream volume from getCurrentMusicVolume is converted by getVolumeNum before it
        // is sent.
        eaBleMusicRespond.setVolume(volumeChangeObserver.getVolumeNum(deviceVolume));
        return eaBleMusicRespond;
    }

    /**
     * Walks back from max past continuation bytes (10xxxxxx) to the lead byte of the character
     * that max would split. Decoding bytes 0 to end then keeps only whole characters: an ASCII
     * byte at max returns max unchanged. Requires bytes.length greater than max.
     */
    private int utf8CutLength(byte[] bytes, int max){
        int end=max;
        while (end>0&&(bytes[end]&0xC0)==0x80){
            end--;
        }
        return end;
    }

    /**
     * While a weight thread reference is held, a new request is only logged and no second thread
     * starts.
     */
    private synchronized void startSyncWeight(){
        if (weightData2LocalThread==null){
            Log.e(TAG,"开始同步账号信息:");
            weightData2LocalThread=new SyncData2Local(true);
            weightData2LocalThread.start();
        }else {
            Log.e(TAG,"账号信息正在同步中");
        }
    }

    private synchronized void startSyncData(){
        if (syncData2LocalThread==null){
            Log.e(TAG,"开始同步账号信息:");
            syncData2LocalThread=new SyncData2Local(false);
            syncData2LocalThread.start();
        }else {
            //其它界面正在同步数据
            Log.e(TAG,"账号信息正在同步中");
            // When a data sync is already running, a completion broadcast is sent back instead of
            // starting a second thread.
            SendBackBroad.sendDateSyncCompleteBroad(false,true);
        }
    }

    private synchronized void destroyDataUpdate(){
        if (syncData2LocalThread!=null){
            Log.e(TAG,"销毁数据更新线程");
            // interrupt only signals the thread to stop; clearing the reference right away lets
            // the next START_SYNC start a new thread even if the old one is still running.
            syncData2LocalThread.interrupt();
            syncData2LocalThread=null;
        }else {
            Log.e(TAG,"线程已销毁");
        }
    }

    private synchronized void destroyWeightUpdate(){
        if (weightData2LocalThread!=null){
            Log.e(TAG,"销毁体重更新线程");
            // Same as for the data thread: interrupt, then clear the reference so a later
            // START_WEIGHT can start again.
            weightData2LocalThread.interrupt();
            weightData2LocalThread=null;
        }else {
            Log.e(TAG,"体重线程已销毁");
        }
    }
}
