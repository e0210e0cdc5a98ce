/*
 * Callback interface that reports a single boolean result through changeResult.
 */
package com.pelrorel.watch_app.ai;

public interface InitResultListener {
    void changeResult(boolean result);
}
