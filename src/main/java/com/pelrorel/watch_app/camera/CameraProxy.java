/*
 * Drives one Camera2 device for a preview-and-still screen. openCamera picks a camera by facing,
 * sizes a JPEG ImageReader and the preview, and opens the device. onOpened stores the device,
 * reports success and calls startPreview, whose session then runs updatePreview to start the
 * repeating request. The torch and still capture go through that session and the shared
 * previewBuilder, so they do nothing or report false until it is configured. releaseCamera undoes
 * one open and may be followed by another, while onDestroy ends the background thread.
 */
package com.pelrorel.watch_app.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * Camera2 access for the remote-camera screen: opens the back or front camera, shows its preview
 * on a SurfaceTexture, takes JPEG stills (delivered to the image listener), switches camera and
 * turns the torch on and off. Camera work runs on a background thread; the result of opening is
 * reported to the DeviceConnectCallback.
 */
public class CameraProxy {

    private static final String TAG = "CameraProxy";

    /**
     * Receives true once the device opens. It receives false when no camera id is found, when
     * opening throws, or when the device reports an error. Device events call it on the background
     * thread; early failures call it on the caller's thread.
     */
    public interface DeviceConnectCallback {
        void connectSuccess(boolean isSuccess);
    }

    private final Context context;
    private final CameraManager cameraManager;
    /**
     * Facing used by the next openCamera. It starts at the back camera and only switchCamera flips
     * it.
     */
    private int lensFacing = CameraCharacteristics.LENS_FACING_BACK;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewBuilder;
    private ImageReader imageReader;
    private ImageReader.OnImageAvailableListener imageAvailableListener;
    private DeviceConnectCallback deviceConnectCallback;
    /**
     * Kept so startPreview can run later from onOpened, which receives no surface of its own.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Chosen by aspect ratio in openCamera and applied as the SurfaceTexture buffer size in
     * startPreview.
     */
    private Size previewSize;
    private int sensorOrientation;
    private boolean flashSupported;
    /**
     * Desired torch state. It is written into each repeating preview request and each still, and
     * releaseCamera resets it to off.
     */
    private boolean flashState;
    private HandlerThread backgroundThread;
    /**
     * Camera callbacks, image deliveries and repeating requests are all posted here. It is null
     * until the first openCamera and again after onDestroy.
     */
    private Handler backgroundHandler;

    public CameraProxy(Context context) {
        this.context = context;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void setDeviceConnectCallback(DeviceConnectCallback deviceConnectCallback) {
        this.deviceConnectCallback = deviceConnectCallback;
    }

    public void setImageAvailableListener(ImageReader.OnImageAvailableListener listener) {
        this.imageAvailableListener = listener;
        // If the reader already exists, the listener is attached at once; otherwise openCamera
        // attaches it when it builds the reader, so either call order works.
        if (imageReader != null) {
            imageReader.setOnImageAvailableListener(listener, backgroundHandler);
        }
    }

    private void startBackgroundThread() {
        // Started once and then reused across releaseCamera and switchCamera, so reopening does
        // not create another thread.
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("CameraBackground");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
    }

    /**
     * Opens the camera of the current facing for a preview of about width x height on the given
     * surface; the preview starts once the camera is open.
     */
    @SuppressLint("MissingPermission")
    public void openCamera(int width, int height, SurfaceTexture surface) {
        // The surface is stored before anything can fail, so a later startPreview can use it.
        surfaceTexture = surface;
        startBackgroundThread();
        try {
            String cameraId = findCamera(lensFacing);
            // Null only when the device lists no cameras at all, because findCamera falls back to
            // the first id of any facing.
            if (cameraId == null) {
                notifyConnect(false);
                return;
            }
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // A camera that reports no orientation is treated as 0 degrees, and one with no flash
            // info as having no flash.
            sensorOrientation = orientation == null ? 0 : orientation;
            Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            flashSupported = flash != null && flash;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Both sizes start as the view size and stay that way when the camera reports no
            // stream map or no sizes for that output.
            Size pictureSize = new Size(width, height);
            previewSize = new Size(width, height);
            if (map != null) {
                Size[] jpegSizes = map.getOutputSizes(ImageFormat.JPEG);
                if (jpegSizes != null && jpegSizes.length > 0) {
                    // Stills use the largest JPEG size by pixel count, whatever the preview's
                    // aspect ratio.
                    pictureSize = largest(jpegSizes);
                }
                Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
                if (previewSizes != null && previewSizes.length > 0) {
                    previewSize = closest(previewSizes, width, height);
                }
            }
            // With maxImages 2, the reader can hold at most two unclosed images, so the listener
            // must close each image it acquires.
            imageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 2);
            if (imageAvailableListener != null) {
                imageReader.setOnImageAvailableListener(imageAvailableListener, backgroundHandler);
            }
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    // Stored before startPreview runs, because startPreview returns early while
                    // the device is null.
                    cameraDevice = camera;
                    notifyConnect(true);
                    startPreview();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    // The device is closed and dropped without calling the connect callback; the
                    // old session is left for releaseCamera to close.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                    cameraDevice = null;
                    notifyConnect(false);
                }
            }, backgroundHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            // SecurityException covers a missing camera permission, which lint is told not to flag
            // above. Every failure caught here is reported as false.
            Log.e(TAG, "open camera failed: " + e.getMessage());
            notifyConnect(false);
        }
    }

    private void notifyConnect(boolean success) {
        if (deviceConnectCallback != null) {
            deviceConnectCallback.connectSuccess(success);
        }
    }

    /**
     * Returns the first camera id whose lens faces the given way. If none does, it returns the
     * first id listed, or null when the list is empty. For example, with id 0 on the back and id 1
     * on the front, asking for front makes 0 the fallback and returns 1.
     */
    private String findCamera(int facing) throws CameraAccessException {
        String fallback = null;
        for (String id : cameraManager.getCameraIdList()) {
            Integer lens = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lens != null && lens == facing) {
                return id;
            }
            if (fallback == null) {
                fallback = id;
            }
        }
        return fallback;
    }

    /**
     * Picks the size with the most pixels, multiplying as long so large dimensions cannot overflow
     * an int. On ties the earlier entry stays. The array must not be empty.
     */
    private static Size largest(Size[] sizes) {
        Size best = sizes[0];
        for (Size size : sizes) {
            if ((long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight()) {
                best = size;
            }
        }
        return best;
    }

    /**
     * The size whose aspect ratio is nearest to the view's (sensor sizes are landscape).
     */
    private static Size closest(Size[] sizes, int width, int height) {
        // The target ratio is long side over short side, so a portrait view can be compared with
        // landscape sensor sizes; Math.max(1, …) keeps a zero dimension from dividing by zero. For
        // example, a 1080 x 1920 view gives about 1.78, so 1920 x 1080 (1.78) beats 1440 x 1080
        // (1.33).
        float target = (float) Math.max(width, height) / Math.max(1, Math.min(width, height));
        Size best = sizes[0];
        float bestDiff = Float.MAX_VALUE;
        for (Size size : sizes) {
            float ratio = (float) size.getWidth() / size.getHeight();
            float diff = Math.abs(ratio - target);
            // On an equal ratio the wider size wins, so among 16:9 sizes 1920 x 1080 is chosen
            // over 1280 x 720.
            if (diff < bestDiff || (diff == bestDiff && size.getWidth() > best.getWidth())) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * Starts the preview; does nothing until the camera is open and a surface is set.
     */
    public void startPreview() {
        // The reader is required too, because the session is built with both the preview surface
        // and the reader's surface.
        if (cameraDevice == null || surfaceTexture == null || imageReader == null) {
            return;
        }
        try {
            // The buffer size is set before the texture is wrapped in a Surface, so the camera's
            // preview frames come at previewSize rather than at the view's size.
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(surfaceTexture);
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewBuilder.addTarget(surface);
            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The device is captured here so that a session configured after a release or a switch
            // can tell it belongs to an older device.
            final CameraDevice device = cameraDevice;
            device.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // If the camera was released or reopened in the meantime, this stale session
                    // is closed instead of replacing the current one.
                    if (cameraDevice != device) {
                        session.close();
                        return;
                    }
                    captureSession = session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    // Only logged. captureSession stays null, so torch calls return false and
                    // still capture does nothing.
                    Log.e(TAG, "preview session failed");
                }
            }, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "start preview failed: " + e.getMessage());
        }
    }

    /**
     * Rebuilds the repeating preview request with the current flashState. It returns false when no
     * session exists yet or the request is refused, which lets the flash methods roll back their
     * state.
     */
    private boolean updatePreview() {
        if (captureSession == null || previewBuilder == null) {
            return false;
        }
        // The torch is set through FLASH_MODE on the repeating request, so it stays on for as long
        // as that request keeps running.
        previewBuilder.set(CaptureRequest.FLASH_MODE, flashState ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        try {
            captureSession.setRepeatingRequest(previewBuilder.build(), null, backgroundHandler);
            return true;
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "update preview failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Takes one JPEG still; it arrives at the image listener.
     */
    public void captureStillPicture() throws CameraAccessException {
        // Returns quietly when the session is not ready, so a tap before the camera opens produces
        // neither an image nor an exception.
        if (cameraDevice == null || captureSession == null || imageReader == null) {
            return;
        }
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
        // Only the reader is targeted, so the still goes to the image listener and not to the
        // screen.
        builder.addTarget(imageReader.getSurface());
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        // Carries the current torch state into the still request as well.
        builder.set(CaptureRequest.FLASH_MODE, flashState ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        captureSession.capture(builder.build(), null, backgroundHandler);
    }

    /**
     * Closes the current camera and opens the one facing the other way on the given surface.
     */
    public void switchCamera(int width, int height, SurfaceTexture surface) {
        // Releasing first closes the session, the device and the reader and clears the torch, so
        // the new camera always starts with the torch off.
        releaseCamera();
        lensFacing = lensFacing == CameraCharacteristics.LENS_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        // Reuses the background thread from the first open.
        openCamera(width, height, surface);
    }

    public boolean isFrontCamera() {
        return lensFacing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    /**
     * Clockwise angle in degrees by which the sensor image must be turned to stand upright.
     */
    public int getOrientation() {
        // Read from the sensor at the last openCamera. It is 0 before any camera has opened, or
        // when the camera reports no orientation.
        return sensorOrientation;
    }

    /**
     * Current display rotation in degrees (0, 90, 180 or 270).
     */
    public int getShowDegree() {
        // Mapped from the Surface.ROTATION_* constant; for example, ROTATION_90 yields 90. A
        // missing window service also gives 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public boolean isFlashState() {
        return flashState;
    }

    /**
     * Turns the torch on; false when the camera has none or the preview is not running.
     */
    public boolean startFlash() {
        // flashSupported comes from the last opened camera, so this returns false before any
        // camera has opened.
        if (!flashSupported) {
            return false;
        }
        flashState = true;
        // On failure the flag is set back, so flashState keeps matching the last request the
        // session accepted.
        if (!updatePreview()) {
            flashState = false;
            return false;
        }
        return true;
    }

    public boolean closeFlash() {
        // A torch that is already off counts as success, without touching the session.
        if (!flashState) {
            return true;
        }
        flashState = false;
        // Failure puts the flag back to on, matching the request still running.
        if (!updatePreview()) {
            flashState = true;
            return false;
        }
        return true;
    }

    /**
     * Closes the session, the camera and the image reader; the camera can be opened again.
     */
    public void releaseCamera() {
        // The session is closed before its device and the reader last, the reverse of the order
        // they were set up in.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        // Cleared so that the next open starts with the torch off, matching its fresh session.
        flashState = false;
    }

    /**
     * Ends the background thread and drops the listeners; the proxy is not used after this.
     */
    public void onDestroy() {
        if (backgroundThread != null) {
            // quitSafely lets messages that are already due run before the looper stops.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
        // Clearing the connect callback stops notifyConnect from reporting. The camera and reader
        // are closed only by releaseCamera, and a listener already attached to a live reader stays
        // attached.
        imageAvailableListener = null;
        deviceConnectCallback = null;
        surfaceTexture = null;
    }
}
