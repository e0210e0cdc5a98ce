/*
 * Contract for channel parsers: decode one raw frame, report through the given response, and
 * return a status code.
 */
package com.pelrorel.taihe_bluetooth.data_parse;

import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract interface ParseData {
    public abstract int parseContent(byte[] bytes, EABleResponse response)
            throws InvalidProtocolBufferException;
}
