/*
 * Pairs a Person record with a flag named hasNick.
 */
package com.pelrorel.watch_app.been;

import com.common.lib.green_db.user.Person;

public class LoginSaveUserInfo {
    public Person person;
    public boolean hasNick;
}
