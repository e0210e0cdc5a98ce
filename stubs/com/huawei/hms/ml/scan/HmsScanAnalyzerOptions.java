// Stand-in for Huawei HMS Scan Kit, which no registry here serves: there is no camera scanning engine in this build; only the members this app calls.
package com.huawei.hms.ml.scan;

/** Scan options; only whether a guide is shown. */
public class HmsScanAnalyzerOptions {
    public final boolean showGuide;

    private HmsScanAnalyzerOptions(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public static class Creator {
        private boolean mShowGuide;

        public Creator setShowGuide(boolean showGuide) {
            mShowGuide = showGuide;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mShowGuide);
        }
    }
}
