/*
 * Callback receiving a list position and an int id for an action.
 */
package com.pelrorel.watch_app.api;

public interface AdapterViewActionListener {
    public void actionListener(int position, int id);
}
