/*
 * Holds one component's type, position number and hex string as public fields.
 */
package com.pelrorel.watch_app.ai;

public class ComponentInfo {
    /**
     * 控件类型
     */
    public int type;
    public int position;//序号
    public String hex;
}
