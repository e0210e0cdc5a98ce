/*
 * Holds a language-setting support flag and a Person object, both public.
 */
package com.pelrorel.watch_app.been;

import com.common.lib.green_db.user.Person;

public class DeviceFunction {
    /**
     * 语言切换是否手机端设置
     */
    public boolean isSupportLanguageSet;
    public Person person;
}
