/*
 * Classic pull-to-refresh header that adds a way to replace the text shown while refreshing.
 */
package com.pelrorel.watch_app.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class MyHeader extends ClassicsHeader{

	
	public MyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public MyHeader(Context context) {
        super(context);
    }
	
	public void setRefreshTxt(String txt) {
		// Null or empty text restores the header's default loading text.
		if(TextUtils.isEmpty(txt)) {
			mTextRefreshing = REFRESH_HEADER_LOADING;
		} else {
			mTextRefreshing = txt;
		}
	}
	
}
