/*
 * Extends Dial707 by adding one public string field, path.
 */
package com.pelrorel.watch_app.been;

import com.common.lib.green_db.dial707.Dial707;

public class Jieli707Dial extends Dial707 {
    public String path;//表盘本地地址
}
