package com.example.custom_dial;

/**
 * Builds the fixed head that starts every custom dial bin. The bin is this head, then the
 * 8192-byte element table, then the image pool that the table's offsets point into.
 */
public class ImageHeadUtils {

    /**
     * Kind of custom dial: timeTxt draws the time from digit images, timePoint from hand images.
     */
    public enum DataType {
        timeTxt(1),
        timePoint(2);

        private final int value;

        DataType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The head is 256 bytes: byte 0 is the dial kind, byte 1 the pixel platform type, bytes 2-3
     * the head length and bytes 4-7 the element table length, both low byte first. The rest stays
     * zero, including the 32-byte dial ID at 108, so a custom dial carries no ID.
     */
    public byte[] getFixHeaderInfo(int platformType, DataType dataType) {
        int headLength = 256;
        int tableLength = 8192;
        byte[] head = new byte[headLength];
        head[0] = (byte) dataType.getValue();
        head[1] = (byte) platformType;
        head[2] = (byte) headLength;
        head[3] = (byte) (headLength >> 8);
        head[4] = (byte) tableLength;
        head[5] = (byte) (tableLength >> 8);
        head[6] = (byte) (tableLength >> 16);
        head[7] = (byte) (tableLength >> 24);
        return head;
    }
}
