/*
 * Pairs an EABleReminderIndex with an isExpand flag, which starts false and changes only through
 * setExpand.
 */
package com.pelrorel.watch_app.been;

import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;

public class RemindEvent {
    /**
     * Stored by reference exactly as given to the setter, and null until it is set.
     */
    private EABleReminderIndex eaBleReminderIndex;
    private boolean isExpand;

    public EABleReminderIndex getEaBleReminderIndex() {
        return eaBleReminderIndex;
    }

    public void setEaBleReminderIndex(EABleReminderIndex eaBleReminderIndex) {
        this.eaBleReminderIndex = eaBleReminderIndex;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
