// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.ResponseClass;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request built from an {@link IRequestApi}: the URL is the configured server plus getApi(), the
 * non-static, non-transient fields of the api object are the parameters (fields holding null are left
 * out) and fields marked {@link HttpHeader} are headers. The call runs on the configured OkHttpClient
 * and its response goes through the configured {@link IRequestHandler}.
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private Object mTag;

    /**
     * The owner is only stored here and never observed, so in this stub a request is not cancelled
     * when the owner is destroyed, and its listener still runs. EasyHttp instead binds each
     * request to its owner's lifecycle and cancels it on destroy.
     */
    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        mTag = tag;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public Object getTag() {
        return mTag;
    }

    /** True for GET, whose parameters go into the query string. */
    protected abstract boolean isGet();

    /** A builder for this URL that carries the tag (the given one, else the request's), for callers that add headers and body themselves. */
    public Request.Builder createRequestBuilder(String url, String tag) {
        Request.Builder builder = new Request.Builder().url(url);
        Object t = tag != null ? tag : mTag;
        if (t != null) builder.tag(t);
        return builder;
    }

    /** Sends the request and delivers the handler's result (or failure) to the listener on the main thread. */
    public void request(final OnHttpListener<?> listener) {
        final Type type = listenerType(listener);
        final Call call;
        try {
            call = EasyConfig.getInstance().getClient().newCall(buildRequest());
        } catch (Exception e) {
            fail(null, listener, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(c, listener, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                final Object result;
                try {
                    result = handler().requestSuccess(HttpRequest.this, response, type);
                } catch (Exception e) {
                    fail(c, listener, e);
                    return;
                } finally {
                    response.close();
                }
                MAIN.post(() -> {
                    if (c.isCanceled()) return;
                    succeed(listener, result);
                });
            }
        });
    }

    /** Sends the request on this thread and returns the handler's result; failures come back through the handler's requestFail. */
    @SuppressWarnings("unchecked")
    public <Bean> Bean execute(ResponseClass<Bean> responseClass) throws Exception {
        try {
            Call call = EasyConfig.getInstance().getClient().newCall(buildRequest());
            try (Response response = call.execute()) {
                return (Bean) handler().requestSuccess(this, response, responseClass.getType());
            }
        } catch (Exception e) {
            throw handler().requestFail(this, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <R> void succeed(OnHttpListener<R> listener, Object result) {
        if (listener != null) listener.onSucceed((R) result);
    }

    private void fail(Call call, OnHttpListener<?> listener, Exception e) {
        if (call != null && call.isCanceled()) return;
        final Exception mapped = handler().requestFail(this, e);
        MAIN.post(() -> {
            if (call != null && call.isCanceled()) return;
            if (listener != null) listener.onFail(mapped);
        });
    }

    private static IRequestHandler handler() {
        return EasyConfig.getInstance().getHandler();
    }

    private static Type listenerType(Object listener) {
        for (Class<?> c = listener == null ? null : listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }

    /** Builds the OkHttp request from the api object. */
    protected Request buildRequest() throws IllegalAccessException {
        if (mRequestApi == null) throw new IllegalArgumentException("No request api was given");
        String path = mRequestApi.getApi() == null ? "" : mRequestApi.getApi();
        String url = path;
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            String server = EasyConfig.getInstance().getServer();
            server = server == null ? "" : server;
            if (server.endsWith("/") && path.startsWith("/")) path = path.substring(1);
            url = server + path;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        for (Class<?> c = mRequestApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                field.setAccessible(true);
                Object value = field.get(mRequestApi);
                if (value == null) continue;
                if (field.isAnnotationPresent(HttpHeader.class)) headers.put(field.getName(), String.valueOf(value));
                else params.put(field.getName(), value);
            }
        }
        Request.Builder builder = createRequestBuilder(url, null);
        for (Map.Entry<String, String> h : headers.entrySet()) builder.addHeader(h.getKey(), h.getValue());
        if (isGet()) {
            okhttp3.HttpUrl.Builder query = okhttp3.HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                for (Object item : items(p.getValue())) query.addQueryParameter(p.getKey(), String.valueOf(item));
            }
            return builder.url(query.build()).get().build();
        }
        return builder.post(createBody(params)).build();
    }

    private RequestBody createBody(Map<String, Object> params) {
        boolean hasFile = false;
        for (Object value : params.values()) {
            for (Object item : items(value)) hasFile |= item instanceof File;
        }
        BodyType type = mRequestApi instanceof IRequestType ? ((IRequestType) mRequestApi).getBodyType() : BodyType.FORM;
        if (hasFile) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> p : params.entrySet()) {
                for (Object item : items(p.getValue())) {
                    if (item instanceof File) {
                        File file = (File) item;
                        String mime = URLConnection.guessContentTypeFromName(file.getName());
                        multipart.addFormDataPart(p.getKey(), file.getName(),
                                RequestBody.create(file, MediaType.parse(mime == null ? "application/octet-stream" : mime)));
                    } else {
                        multipart.addFormDataPart(p.getKey(), String.valueOf(item));
                    }
                }
            }
            return multipart.build();
        }
        if (type == BodyType.JSON) {
            Gson gson = new Gson();
            JsonObject json = new JsonObject();
            for (Map.Entry<String, Object> p : params.entrySet()) json.add(p.getKey(), gson.toJsonTree(p.getValue()));
            return RequestBody.create(json.toString(), JSON);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            for (Object item : items(p.getValue())) form.add(p.getKey(), String.valueOf(item));
        }
        return form.build();
    }

    /** A collection or array as its elements (a repeated parameter), anything else as itself. */
    private static List<Object> items(Object value) {
        if (value instanceof Collection) return new ArrayList<Object>((Collection<?>) value);
        if (value != null && value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) list.add(Array.get(value, i));
            return list;
        }
        return Collections.singletonList(value);
    }
}
