/*
 * Announces device, connection, sync, OTA, AGPS and service events as broadcasts, with one static
 * method per event and no shared state. Each method builds an Intent with a fixed action, adds the
 * extras that receivers read, and sets FLAG_INCLUDE_STOPPED_PACKAGES. It then sends the Intent
 * through the context from WatchApplication.getmContext(), which must be available before any
 * call. Most methods limit delivery to this app's package with setPackage; sendCloseServiceBroad
 * and the two AGPS download methods do not. Receivers depend only on the action strings and extra
 * keys written here, so renaming either silently stops delivery to them.
 */
package com.common.lib.utils;

import android.content.Intent;

import com.common.lib.WatchApplication;

public class SendBackBroad {

    /**
     * AGPS更新完成广播
     */
    public static void sendAgpsUpdateCompleteBroad(){
        Intent intent = new Intent();
        // The action string is the whole contract with receivers and must match their IntentFilter
        // exactly.
        intent.setAction("com.east.apex.agps.complete");
        // setPackage makes the broadcast explicit to this app's own package, so receivers in other
        // packages do not get it.
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach a package in the stopped state,
        // which Android otherwise skips by default.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 手环连接成功
     */
    public static void sendDeviceConnectedBroad(){
        Intent intent = new Intent();
        // Uses the same action as sendBindSuccessBroad, so a receiver cannot tell the two calls
        // apart from the intent.
        intent.setAction("com.east.apex.bluetooth.bind.success");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }


    /**
     * 手环连接中断广播
     */
    public static void sendDeviceDisconnectBroad(){
        Intent intent = new Intent();
        intent.setAction("com.east.apex.bluetooth.state.disconnect");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 手环未找到
     */
    public static void sendDeviceNotFindBroad(){
        Intent intent = new Intent();
        intent.setAction("com.east.apex.bluetooth.state.no.device");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 蓝牙未开启
     */
    public static void sendBluetoothUnopened(){
        Intent intent = new Intent();
        intent.setAction("com.east.apex.bluetooth.state.unopened");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 连接失败的广播
     */
    public static void sendConnectErrorBroad(String errorInfo, int errorCode){
        Intent intent = new Intent();
        intent.setAction("com.east.apex.connect.error");
        // Receivers read these by the keys "errorInfo" and "errorCode"; errorCode arrives as an
        // int extra.
        intent.putExtra("errorInfo",errorInfo);
        intent.putExtra("errorCode",errorCode);
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 发送不支持BLE设备
     */
    public static void sendUnsupportedBLEBroad(){
        Intent intent = new Intent();
        // The order of setPackage and setAction does not matter; both are applied before sending.
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.setAction("com.east.apex.unsuport.ble");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 定位未开启
     */
    public static void sendUnopenedLocationBroad(){
        Intent intent = new Intent();
        intent.setAction("com.east.apex.bluetooth.state.disconnect");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 拒绝绑定广播
     */
    public static void sendRefusePairBroad(){
        Intent intent = new Intent();
        intent.setAction("com.east.apex.bluetooth.refuse.pair");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 关闭或取消连接的广播
     */
    public static void sendStopServiceBroad(){
        // The Intent(String) constructor sets the action directly, which is equivalent to the
        // setAction calls above.
        Intent intent = new Intent("com.east.apex.stop.service");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 更新ota失败
     */
    public static void sendOTAVersionFailBroad(){
        Intent intent = new Intent("com.east.apex.bluetooth.update.ota.version.fail");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 配对id不同的广播
     */
    public static void sendDeviceIdDifferentBroad() {
        Intent intent = new Intent("com.east.apex.bluetooth.state.open.id.different");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 绑定成功
     */
    public static void sendBindSuccessBroad(){
        Intent intent = new Intent("com.east.apex.bluetooth.bind.success");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 关闭服务的广播
     */
    public static void sendCloseServiceBroad(){
        Intent intent = new Intent("com.east.apex.bluetooth.state.disconnect.blue");
        // No setPackage here, so unlike most senders in this class, delivery is not limited to
        // this app's package.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * ota更新结果
     */
    public static void sendOTAUpdatedBroad(boolean forceUpdate, int code){
        Intent intent = new Intent("com.east.apex.bluetooth.update.ota.version.result");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("forceUpdate",forceUpdate);
        // The code travels under the key "sCode", not "code", so receivers must read that key.
        intent.putExtra("sCode",code);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 更新设备状态结果回调
     */
    public static void sendWatchStatusParamBroad(int code, int sW){
        Intent intent = new Intent("com.east.apex.watch.status.param");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Both ints are passed unchanged, under "code" and "sw".
        intent.putExtra("code",code);
        intent.putExtra("sw",sW);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 解压文件
     */
    public static void sendUnzipFileBroad(boolean forceUpdate, String filePath, boolean needUpdate,int sCode){
        Intent intent = new Intent("com.east.apex.file.unzip");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("forceUpdate",forceUpdate);
        // The keys differ from the parameter names: filePath goes under "zipFile" and needUpdate
        // under "hasUpdate".
        intent.putExtra("zipFile",filePath);
        intent.putExtra("hasUpdate",needUpdate);
        intent.putExtra("code",sCode);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 同步完成的结果回调
     */
    public static void sendDateSyncCompleteBroad(boolean syncFlag,boolean syncStatus){
        Intent intent = new Intent("com.east.apex.bluetooth.sync.data.complete.from.service");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("syncFlag",syncFlag);
        // syncStatus is stored under "updateStatus", so receivers must use that key rather than
        // the parameter name.
        intent.putExtra("updateStatus",syncStatus);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 下载Agps失败
     */
    public static void sendAgpsDownFailBroad(){
        Intent intent = new Intent("com.east.apex.bluetooth.agps.fail");
        // Like sendCloseServiceBroad, this sets no package, so delivery is not restricted to this
        // app.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }
    /**
     * Counterpart of sendAgpsDownFailBroad, likewise without setPackage; agpF is passed as a
     * String under "frontGps".
     */
    public static void sendAgpsDownSuccessBroad(String agpF){
        Intent intent = new Intent("com.east.apex.bluetooth.agps.success");
        intent.putExtra("frontGps",agpF);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 数据同步完成
     */
    public static void sendDataSyncComplete(){
        Intent intent = new Intent("com.east.apex.data.complete");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }


    /**
     * 通知界面BK连接成功
     */
    public static void notifyBKConnect(String address,int platform){
        Intent intent = new Intent("com.east.apex.bk.connect");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        // The address goes under "mac_address" and the platform int under "platform".
        intent.putExtra("mac_address",address);
        intent.putExtra("platform",platform);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * Sends a fixed action with no extras, limited to this app's package.
     */
    public static void serviceDestroyDisconnectBroadcast(){
        Intent intent = new Intent("com.east.apex.service.destroy.disconnect");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 后台存活通知
     */
    public static void serviceKeepLiveBroadcast(){
        Intent intent = new Intent("com.east.apex.service.live");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        WatchApplication.getmContext().sendBroadcast(intent);
    }


    /**
     * 开始更新Agps
     */
    public static void startUpdateAgps(int key){
        Intent intent = new Intent("com.east.apex.bluetooth.update.agps");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        // key is sent as the "status" int. downAGpsBroadcast uses the same action and key, so
        // receivers tell the two requests apart only by the status value.
        intent.putExtra("status", key);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 携带经纬度和海拔下载Agps
     */
    public static void downAGpsBroadcast(double la, double lo, double al) {
        Intent intent = new Intent("com.east.apex.bluetooth.update.agps");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        // The coordinates are doubles under "la", "lo" and "al", so receivers must read them with
        // getDoubleExtra.
        intent.putExtra("la",la);
        intent.putExtra("lo",lo);
        intent.putExtra("al",al);
        // A fixed status on the action shared with startUpdateAgps; it is what separates this
        // request from the ones sent there.
        intent.putExtra("status", 8);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 删除设备
     */
    public static void sendDeleteDeviceBroad(boolean data){
        Intent intent = new Intent("com.east.apex.delete.device");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // The boolean goes under "data"; sendMusicVoiceControl reuses that key for an int.
        intent.putExtra("data",data);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 开始执行同步所有历史数据
     */
    public static void startSyncDataFromService(){
        // Start and stop use separate actions with no extras, so a receiver tracking sync state
        // needs both in its filter.
        Intent intent = new Intent("com.east.apex.sync.data");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 开始同步体重数据
     */
    public static void startSyncWeightFromService(){
        Intent intent = new Intent("com.east.apex.sync.weight.data");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 停止同步所有历史数据
     */
    public static void stopSyncDataFromService(){
        Intent intent = new Intent("com.east.apex.stop.sync.data");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * 发送音乐声音控制通知
     */
    public static void sendMusicVoiceControl(int key){
        // This action has a different prefix from the rest of the class; the caller's int goes
        // under "data".
        Intent intent = new Intent("com.evvirio.music.control");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("data",key);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

}
