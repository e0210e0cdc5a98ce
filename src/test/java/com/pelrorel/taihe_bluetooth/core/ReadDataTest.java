/*
 * Checks how ReadData splits one notification buffer into frames and rejects frames whose first or
 * last byte is off. The tests use two hand-built frames and a helper that joins byte arrays.
 */
package com.pelrorel.taihe_bluetooth.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** How 8803 notifications are cut into frames (EA len16 id16 payload EF) before they are parsed. */
@RunWith(RobolectricTestRunner.class)
public class ReadDataTest {
    /**
     * A carries id bytes B9 0B (0x0BB9) and one payload byte, and B carries id 0x0BBB and two
     * payload bytes, so their length fields read 3 and 4.
     */
    static final byte[] A = {(byte) 0xEA, 3, 0, (byte) 0xB9, 0x0B, 7, (byte) 0xEF};
    static final byte[] B = {(byte) 0xEA, 4, 0, (byte) 0xBB, 0x0B, 1, 2, (byte) 0xEF};

    /**
     * Sums the lengths first, then copies each part at the running offset, so join(A, B) gives 7 +
     * 8 = 15 bytes.
     */
    static byte[] join(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) n += p.length;
        byte[] all = new byte[n];
        n = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, all, n, p.length);
            n += p.length;
        }
        return all;
    }

    @Test
    public void framesThatArriveTogetherAreSplitAndACutFrameIsKeptForTheRest() {
        ReadData read = new ReadData();
        List<byte[]> two = read.checkBigData(join(A, B));
        assertEquals(2, two.size());
        assertArrayEquals(A, two.get(0));
        assertArrayEquals(B, two.get(1));
        assertEquals(0x0BBB, read.getReceiveDataId(two.get(1)));

        // Cutting B to 5 bytes keeps only its head EA 4 0 BB 0B, so the second piece has neither
        // payload nor tail.
        List<byte[]> withHalf = read.checkBigData(join(A, java.util.Arrays.copyOf(B, 5)));
        assertEquals(2, withHalf.size());
        assertFalse(read.dataCheck(withHalf.get(1))); // joined with the next notification by the caller
    }

    @Test
    public void garbledFramesAreRejected() {
        ReadData read = new ReadData();
        // A leading 0x11 instead of EA makes checkBigData return null, just as a zeroed last byte
        // does below.
        assertNull(read.checkBigData(new byte[]{0x11, 3, 0, (byte) 0xB9, 0x0B, 7, (byte) 0xEF}));
        byte[] badTail = A.clone();
        badTail[6] = 0x00;
        assertNull(read.checkBigData(badTail));
        assertFalse(read.dataCheck(badTail));
    }
}
