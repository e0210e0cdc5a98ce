// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file on the configured client, reporting start, progress (0-100), completion
 * or error, and end on the main thread. With an MD5 given, a file whose digest differs is an error.
 */
public final class DownloadRequest {
    private final LifecycleOwner mLifecycleOwner;
    private Object mTag;
    private File mFile;
    private HttpMethod mMethod = HttpMethod.GET;
    private String mUrl;
    private String mMd5;
    private OnDownloadListener mListener;

    /**
     * The owner is only stored and handed back by getLifecycleOwner. No observer is added, so in
     * this stub a download keeps running and its listener is still called after the owner is
     * destroyed. EasyHttp instead binds each request to its owner's lifecycle and cancels it when
     * the owner is destroyed.
     */
    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public DownloadRequest tag(Object tag) {
        mTag = tag;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest file(String path) {
        mFile = new File(path);
        return this;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest md5(String md5) {
        mMd5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void start() {
        final File file = mFile;
        Call call;
        try {
            String url = mUrl;
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                url = EasyConfig.getInstance().getServer() + url;
            }
            Request.Builder builder = new Request.Builder().url(url);
            if (mTag != null) builder.tag(mTag);
            if (mMethod == HttpMethod.POST) builder.post(RequestBody.create(new byte[0], null));
            call = EasyConfig.getInstance().getClient().newCall(builder.build());
        } catch (Exception e) {
            post(null, () -> {
                mListener.onStart(file);
                mListener.onError(file, e);
                mListener.onEnd(file);
            });
            return;
        }
        post(call, () -> mListener.onStart(file));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                error(c, file, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    save(c, response, file);
                } catch (Exception e) {
                    error(c, file, e);
                    return;
                } finally {
                    response.close();
                }
                post(c, () -> {
                    mListener.onComplete(file);
                    mListener.onEnd(file);
                });
            }
        });
    }

    private void save(Call call, Response response, File file) throws Exception {
        if (!response.isSuccessful()) throw new ResponseException("HTTP " + response.code() + " " + response.message(), response);
        ResponseBody body = response.body();
        if (body == null) throw new NullBodyException("The download has no body");
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        long total = body.contentLength();
        long done = 0;
        int last = -1;
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (call.isCanceled()) throw new IOException("Canceled");
                out.write(buffer, 0, n);
                digest.update(buffer, 0, n);
                done += n;
                if (total > 0) {
                    final int progress = (int) (done * 100 / total);
                    if (progress != last) {
                        last = progress;
                        post(call, () -> mListener.onProgress(file, progress));
                    }
                }
            }
        }
        if (mMd5 != null && !mMd5.isEmpty()) {
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            if (!hex.toString().equalsIgnoreCase(mMd5)) {
                throw new DataException("MD5 of the downloaded file (" + hex + ") differs from " + mMd5, null);
            }
        }
    }

    private void error(Call call, File file, Exception e) {
        post(call, () -> {
            mListener.onError(file, e);
            mListener.onEnd(file);
        });
    }

    private void post(Call call, Runnable r) {
        if (mListener == null) return;
        HttpRequest.MAIN.post(() -> {
            if (call == null || !call.isCanceled()) r.run();
        });
    }
}
