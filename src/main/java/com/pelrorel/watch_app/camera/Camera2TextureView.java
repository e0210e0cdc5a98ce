/*
 * Ties a camera preview to the lifetime of its drawing surface. Each view makes its own
 * CameraProxy, opens it at the surface's size when the surface becomes available, and releases it
 * when the surface is destroyed. Size changes and frame updates are ignored, so the preview size
 * is fixed when the camera opens. Callers reach the proxy through getCameraProxy to set callbacks,
 * take pictures or switch cameras.
 */
package com.pelrorel.watch_app.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

/**
 * Camera preview: a TextureView that opens the camera through its CameraProxy as soon as its
 * surface exists, and releases the camera when the surface goes away.
 */
public class Camera2TextureView extends TextureView {

    /**
     * Created before the listener is installed, so the callbacks never see it as null.
     */
    private final CameraProxy cameraProxy;

    public Camera2TextureView(Context context) {
        this(context, null);
    }

    public Camera2TextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Camera2TextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cameraProxy = new CameraProxy(context);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Runs on each new surface, so returning to a screen whose surface was rebuilt
                // reopens the camera.
                cameraProxy.openCamera(width, height, surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                cameraProxy.releaseCamera();
                // Returning true tells TextureView it may release the SurfaceTexture now; the
                // camera was already closed on the line before.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
    }

    /**
     * The same instance is used for the view's whole life, so callbacks set on it survive each
     * reopen.
     */
    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }
}
