// Stand-in for Huawei HMS Scan Kit, which no registry here serves: there is no camera scanning engine in this build; only the members this app calls.
package com.huawei.hms.ml.scan;

/** One decoded code: its format and the text it holds. */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;

    private final int mScanType;
    private final String mOriginalValue;

    public HmsScan(int scanType, String originalValue) {
        mScanType = scanType;
        mOriginalValue = originalValue;
    }

    public int getScanType() {
        return mScanType;
    }

    public String getOriginalValue() {
        return mOriginalValue;
    }
}
