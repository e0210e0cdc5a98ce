/*
 * Record of a long stamp, body and environment temperature ints, and a userId.
 */
package com.pelrorel.watch_app.been;

public class BodyTemp {

    public long stamp;
    public int bodyTemp;
    public int envTemp;
    public String userId;
}
