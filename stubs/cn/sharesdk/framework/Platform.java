// Stand-in for MobTech ShareSDK/MobSDK, which no registry here serves. There is no share service in this build: only the members this app calls.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * A share target by name. This build has no connection to any share service, so share() reports an
 * error to the listener saying so; nothing is sent anywhere.
 */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        if (mListener == null) return;
        mListener.onError(this, ACTION_SHARE,
                new UnsupportedOperationException("Sharing to " + mName + " is not available in this build"));
    }

    /** What to share: the kind of content and, for images, the picture. */
    public static class ShareParams {
        private Bitmap mImageData;
        private int mShareType;

        public void setImageData(Bitmap imageData) {
            mImageData = imageData;
        }

        public Bitmap getImageData() {
            return mImageData;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        public int getShareType() {
            return mShareType;
        }
    }
}
