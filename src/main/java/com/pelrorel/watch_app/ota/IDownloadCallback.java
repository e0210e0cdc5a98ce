package com.pelrorel.watch_app.ota;

import java.io.File;

/**
 * Reports a file download (firmware, AGPS or dial file): progress in percent, each finished
 * file, a failure, and the end of a download chain of several files.
 */
public interface IDownloadCallback {

    /**
     * One file has been downloaded completely.
     */
    void onSuccess(File file);

    /**
     * Download progress in percent.
     */
    void progress(int progress);

    /**
     * The download failed; no further file of the chain follows.
     */
    void onFailure(Throwable error);

    /**
     * Every file of the chain has been downloaded.
     */
    void onAllSuccess();
}
