/*
 * Public-field data holder pairing an image string with watch hex, type, position and widget
 * entries.
 */
package com.pelrorel.watch_app.ai;

import java.util.List;

public class AiDialNet {
	public WatchInfo watch;
	public String image;

	public static class WatchInfo {
		public String hex;
		public String type;
		public String position;
		public List<ComponentInfo> widget;
	}
}
