/*
 * Sends the app's internal broadcasts for device binding, reconnection, disconnection, weather and
 * AGPS refresh, firmware-update checks, account removal and Strava authorization. Every method
 * builds an Intent with a fixed action and limits it with setPackage to the application's own
 * package, so only receivers in this app get it. It then adds any extras and sends the Intent
 * through WatchApplication's context. Receivers must use the same action strings and extra keys,
 * so renaming either one silently stops delivery.
 */
package com.pelrorel.watch_app.utils;

import android.content.Intent;

import com.common.lib.WatchApplication;

public class UiSendBroadcast {
    //重连广播
    public static void sendBindDeviceBroadcast(String deviceName, String deviceAddress) {
        Intent intent = new Intent("com.east.apex.bluetooth.reconnect");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.putExtra("bluetoothAddr", deviceAddress);
        intent.putExtra("bluetoothName", deviceName);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    //更新缓存天气和AGPS
    public static void sendBackUpdateWeatherAndAgpsBroadcast(double longitude, double latitude, double altitude, String cityName, boolean isDaily, int chacheLenth) {
        Intent intent = new Intent("com.east.apex.back.update.weather.agps");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("altitude", altitude);
        intent.putExtra("cache_weather", chacheLenth);
        intent.putExtra("cityName", cityName);
        intent.putExtra("isDaily", isDaily);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    public static void sendBindEndBroadcast(){
        Intent intent=new Intent("com.east.apex.bind.end");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        WatchApplication.getmContext().sendBroadcast(intent);
    }
    //解绑设备
    public static void sendUnbindBroadcast() {
        Intent intent = new Intent("com.east.apex.delete.device");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        WatchApplication.getmContext().sendBroadcast(intent);
    }
    //注销
    public static void sendDeleteAccountBroadcast() {
        Intent intent = new Intent("com.east.apex.delete.account");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    public static void sendCheckFirmUpdate() {
        Intent intent = new Intent("com.east.apex.bluetooth.check.ota.update");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    public static void sendReconnectBroadcast() {
        Intent intent = new Intent("com.east.apex.login.reconnect");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    /**
     * The string goes out as the "data" extra. sendStravaAuthSuccessBroadcast and
     * sendStartConnBroadcast use the same key, so receivers tell these broadcasts apart only by
     * action.
     */
    public static void sendDisconnectBroadcast(String data) {
        Intent intent = new Intent("com.east.apex.disconnect.bluetooth");
        intent.putExtra("data", data);
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    public static void sendServiceDestroyDisconnectBroadcast() {
        Intent intent = new Intent("com.east.apex.bluetooth.state.disconnect");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    public static void sendStravaAuthSuccessBroadcast(String url) {
        Intent intent = new Intent("com.east.apex.strava.auth.success");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.putExtra("data", url);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

    public static void sendStartConnBroadcast(String data){
        Intent intent=new Intent("com.east.apex.start.connect");
        intent.setPackage(WatchApplication.getmContext().getPackageName());
        intent.putExtra("data",data);
        WatchApplication.getmContext().sendBroadcast(intent);
    }

}
