/*
 * A shared user's id and the needSharedHealth flag that save runs set.
 */
package com.common.lib.green_db.shared_rate;

public class SharedUser{
    public String sharedUserId;
    public boolean needSharedHealth;
    public SharedUser() {
    }
}
