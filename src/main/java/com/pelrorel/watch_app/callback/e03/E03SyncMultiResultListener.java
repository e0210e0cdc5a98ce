/*
 * Callback with one method run when a sync succeeds and one run when it fails.
 */
package com.pelrorel.watch_app.callback.e03;

/**
 * 同步返回结果监听
 */
public interface E03SyncMultiResultListener {
    void syncSuccess();

    void syncFailed();
}
