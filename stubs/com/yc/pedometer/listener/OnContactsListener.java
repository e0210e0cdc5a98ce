// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: progress of a phone-book sync to the watch.
package com.yc.pedometer.listener;

import com.yc.pedometer.info.ContactsInfo;

import java.util.List;

public interface OnContactsListener {
    /** type 1: the watch has stored the list (value: how many entries); type 2: it refused it. */
    void onContactsStatusListener(int type, int value);

    void onContactSelectListener(List<ContactsInfo> list);
}
