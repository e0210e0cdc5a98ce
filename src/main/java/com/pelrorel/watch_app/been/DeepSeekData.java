/*
 * Holds a think flag, an int process, a session id and text.
 */
package com.pelrorel.watch_app.been;

public class DeepSeekData {

    public boolean isThink;
    public int process;
    public String sessionId;
    public String txt;
}
