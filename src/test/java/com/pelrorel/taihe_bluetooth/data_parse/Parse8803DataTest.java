/*
 * Feeds Parse8803Data frames built around a protobuf heart record and watches a proxy callback
 * that logs each call. Frame id 3999 must return 1 with no callback. Id 3003 with a payload cut by
 * one byte must throw before any callback runs.
 */
package com.pelrorel.taihe_bluetooth.data_parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import allatec.EastapexS8800C8803.u8803_heart_data;

/** A broken 8803 burst: a batch the app does not know, a record cut short. */
@RunWith(RobolectricTestRunner.class)
public class Parse8803DataTest {
    /**
     * Every method of the proxy records its name and returns null, so an empty list means
     * parseContent reported nothing to the callback.
     */
    final List<String> calls = new ArrayList<>();
    final EABleSportDataCallback callback = (EABleSportDataCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{EABleSportDataCallback.class}, (p, m, a) -> {
                calls.add(m.getName());
                return null;
            });

    static byte[] frame(int id, byte[] payload) {
        byte[] f = new byte[payload.length + 6];
        f[0] = (byte) 0xEA;
        // The length counts the two id bytes plus the payload, low byte first, so a 3-byte payload
        // gives 5, 0.
        f[1] = (byte) (payload.length + 2);
        f[2] = (byte) ((payload.length + 2) >> 8);
        // Ids are also written low byte first, so 3003 becomes BB 0B, as in ReadDataTest's frame
        // B, and 3999 becomes 9F 0F.
        f[3] = (byte) id;
        f[4] = (byte) (id >> 8);
        System.arraycopy(payload, 0, f, 5, payload.length);
        f[f.length - 1] = (byte) 0xEF;
        return f;
    }

    @Test
    public void anUnknownBatchIsSkippedAndACutRecordIsAParseError() {
        byte[] heart = u8803_heart_data.newBuilder().setECommonFlagValue(3)
                .addSIndex(u8803_heart_data.index.newBuilder().setTimeStamp(1_700_000_000).setHrValue(77)).build().toByteArray();
        Parse8803Data parse = new Parse8803Data();
        try {
            assertEquals(1, parse.parseContent(frame(3999, heart), callback));
        } catch (InvalidProtocolBufferException e) {
            throw new AssertionError(e);
        }
        assertTrue(calls.isEmpty());
        assertThrows(InvalidProtocolBufferException.class,
                () -> parse.parseContent(frame(3003, Arrays.copyOf(heart, heart.length - 1)), callback));
        assertTrue(calls.isEmpty());
    }
}
