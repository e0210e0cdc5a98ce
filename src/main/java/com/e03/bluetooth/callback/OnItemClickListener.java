package com.e03.bluetooth.callback;

/**
 * 点击匹配按键推送照相。
 */

public interface OnItemClickListener {
	/**
	 * click_count（点击匹配按键推送照相）
	 */
	void itemClickListener(int click_count);
}
