// Stand-in for Huawei HMS Scan Kit, which no registry here serves: there is no camera scanning engine in this build; only the members this app calls.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
