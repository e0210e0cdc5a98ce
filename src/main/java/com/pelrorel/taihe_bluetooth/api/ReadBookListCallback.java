/*
 * Delivers the contact book as a list of EABleContact entries.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleContact;

import java.util.List;

public interface ReadBookListCallback extends EABleResponse {
    void bookList(List<EABleContact> eaBleContactList);
}
