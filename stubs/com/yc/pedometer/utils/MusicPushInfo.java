// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the song information the app sends to the watch (the app builds none
// itself; the watch keeps whatever it is sent).
package com.yc.pedometer.utils;

public class MusicPushInfo {
}
