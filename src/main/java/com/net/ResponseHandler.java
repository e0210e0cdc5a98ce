/*
 * Plugs into the HTTP library as its request handler: requestSuccess turns each OkHttp Response
 * into either the raw body text or a thrown exception, and requestFail returns failures unchanged.
 * Its TokenException for 401 and ResponseException for other failing codes are types
 * HttpStatusParse.parseHttpException maps to messages.
 */
package com.net;

import android.app.Application;
import android.util.Log;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.request.HttpRequest;
import com.net.lib.R;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseHandler implements IRequestHandler {
    final String TAG = getClass().getSimpleName();

    Application mApplication;

    public ResponseHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        if (response != null && (response.isSuccessful() || response.code() == 200)) {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                throw new NullBodyException(mApplication.getString(R.string.http_response_null_body));
            } else {
                try {
                    // string() reads the whole body at once; an IOException while reading is
                    // rethrown as DataException with the original cause attached.
                    String info = responseBody.string();
                    Log.e(TAG, "网络请求获取到的结果:" + info);
                    return info;
                } catch (IOException e) {
                    Log.e(TAG, "网络数据解析出现异常:" + e.getMessage());
                    throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
                }
            }
        } else if (response == null) {
            throw new UnknownHostException(mApplication.getString(R.string.http_unknown_error));
        } else if (response.code() == 401) {
            throw new TokenException(mApplication.getString(R.string.http_token_error));
        } else {
            throw new ResponseException(String.format(mApplication.getString(R.string.http_response_error), response.code(), response.message()), response);
        }
    }

    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        return e;
    }
}
