/*
 * Callback with one no-argument submit method that carries no data.
 */
package com.pelrorel.watch_app.api;

public interface DialogSubmitListener {
    public void submit();
}
