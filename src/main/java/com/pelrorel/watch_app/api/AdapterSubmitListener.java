/*
 * Generic callback that receives one submitted value of type T.
 */
package com.pelrorel.watch_app.api;

public interface AdapterSubmitListener<T> {
    public void submit(T o);

}
