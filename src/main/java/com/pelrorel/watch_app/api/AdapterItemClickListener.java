/*
 * Generic callback receiving a clicked position and the item object of type T.
 */
package com.pelrorel.watch_app.api;

public interface AdapterItemClickListener<T> {
    public void itemClick(int position, T object);
}
