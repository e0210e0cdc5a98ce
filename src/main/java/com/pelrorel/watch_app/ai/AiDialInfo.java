/*
 * Public-field data holder for a dial: its type, image address and size, text colour and
 * component-position pairs.
 */
package com.pelrorel.watch_app.ai;

import java.util.List;

public class AiDialInfo {
	public int dialType;
	public String imageUrl;
	public int imageWidth;
	public int imageHigh;
	public int txtColor;
	public String functionComponent;
	public List<Function> functionList;

	public static class Function {
		public String component;
		public String position;
	}
}
