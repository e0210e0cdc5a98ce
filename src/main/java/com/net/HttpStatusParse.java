/*
 * Translates server results into Android string resource ids for display, and never builds the
 * text itself. parseHttpStatus maps a status string to a message id. parseHttpException maps a
 * thrown exception to one, including the TokenException and ResponseException that ResponseHandler
 * throws. Only the unknown-host case reads device state, through the connectivity service of the
 * given Application.
 */
package com.net;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.hjq.http.exception.ResponseException;
import com.net.lib.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpStatusParse {
	
	/**
	 * Returns 0 for "000000", so a caller can treat 0 as no message, and a resource id for every
	 * other input; null, empty or unlisted codes such as "404" all yield http_code_unknown.
	 */
	public int parseHttpStatus(String status){
		if(!TextUtils.isEmpty(status)){
			if("000000".equalsIgnoreCase(status)){
				return 0;
			}else if("401".equalsIgnoreCase(status)){
				return R.string.http_code_401;
			}else if("403".equalsIgnoreCase(status)){
				return R.string.http_code_403;
			}else if("100401".equalsIgnoreCase(status)){
				return R.string.http_code_100401;
			}else if("100001".equalsIgnoreCase(status)){
				return R.string.http_code_100001;
			}else if("100002".equalsIgnoreCase(status)){
				return R.string.http_code_100002;
			}else if("100003".equalsIgnoreCase(status)){
				return R.string.http_code_100003;
			}else if("100004".equalsIgnoreCase(status)){
				return R.string.http_code_100004;
			}else if("100005".equalsIgnoreCase(status)){
				return R.string.http_code_100005;
			}else if("100006".equalsIgnoreCase(status)){
				return R.string.http_code_100006;
			}else if("100007".equalsIgnoreCase(status)){
				return R.string.http_code_100007;
			}else if("100008".equalsIgnoreCase(status)){
				return R.string.http_code_100008;
			}else if("100009".equalsIgnoreCase(status)){
				return R.string.http_code_100009;
			}else if("500".equalsIgnoreCase(status)){
				return R.string.http_code_500;
			}else{
				return R.string.http_code_unknown;
			}
		}
		return R.string.http_code_unknown;
	}

	/**
	 * Branch order matters because SocketTimeoutException, UnknownHostException, ConnectException
	 * and ConnectTimeoutException are all IOException subclasses: placed after the IOException
	 * test they would collapse into the generic network error.
	 */
	public int parseHttpException(Exception e, Application application){
		if(e instanceof SocketTimeoutException){
			return R.string.http_server_out_time;
		}else if(e instanceof UnknownHostException){
			// An unresolved host is blamed on the device when no active network is connected, and
			// on the server otherwise.
			ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if(networkInfo==null || !networkInfo.isConnected()){
				return R.string.http_network_error;
			}
			return R.string.http_server_error;
		}else if(e instanceof ConnectTimeoutException || e instanceof ConnectException){
			return R.string.http_network_error;
		}else if(e instanceof ResponseException){
			return R.string.http_response_error;
		}else if(e instanceof IOException){
			return R.string.http_network_error;
		}else if(e instanceof TokenException){
			return R.string.http_token_error;
		}else {
			return R.string.http_unknown_error;
		}
	}

}
