package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.ViewModel;

import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.watch_app.been.Combination;
import com.google.gson.Gson;

/**
 * Sends vibration settings to the watch off the main thread; both overloads share one thread slot.
 */
public class VibrateModel extends ViewModel {
    private Thread mThread;

    /**
     * Interrupting the previous send does not abort UiSendDeviceOrder, so two commands may still
     * go out; each send waits for the previous one, so they go out in order.
     */
    public void sync2Watch(final int mode) {
        final Thread previous = mThread;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Wait for the previous send to finish so commands reach the watch in order.
                while (previous != null && previous.isAlive()) {
                    try {
                        previous.join();
                    } catch (InterruptedException ignored) {
                    }
                }
                UiSendDeviceOrder.setVibrateMode(mode);
            }
        };
        mThread.start();
    }

    /**
     * The combination is serialized to JSON on the worker thread.
     */
    public void sync2Watch(final Combination eaBleCombination) {
        final Thread previous = mThread;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                while (previous != null && previous.isAlive()) {
                    try {
                        previous.join();
                    } catch (InterruptedException ignored) {
                    }
                }
                UiSendDeviceOrder.setCombination(new Gson().toJson(eaBleCombination));
            }
        };
        mThread.start();
    }


    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        super.onCleared();
    }
}
