// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

import java.util.Objects;

import okhttp3.Call;
import okhttp3.Dispatcher;

/** Entry point: starts GET, POST and download requests and cancels them by tag. */
public final class EasyHttp {
    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner lifecycleOwner) {
        return new GetRequest(lifecycleOwner);
    }

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    public static DownloadRequest download(LifecycleOwner lifecycleOwner) {
        return new DownloadRequest(lifecycleOwner);
    }

    /** Cancels the queued and running requests made with this tag; their listeners hear nothing more. */
    public static void cancel(Object tag) {
        EasyConfig config = EasyConfig.sInstance;
        if (tag == null || config == null) return;
        Dispatcher dispatcher = config.getClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (Objects.equals(tag, call.request().tag())) call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (Objects.equals(tag, call.request().tag())) call.cancel();
        }
    }
}
