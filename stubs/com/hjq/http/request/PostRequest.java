// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

/** A POST request; its parameters go into a form, multipart or JSON body. */
public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected boolean isGet() {
        return false;
    }
}
