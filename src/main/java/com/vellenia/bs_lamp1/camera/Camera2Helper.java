/*
 * Streams the first back camera to a TextureView and hands each captured frame, JPEG-encoded, to a
 * listener. The constructor reads camera info only when CAMERA permission is already granted. It
 * also watches the TextureView: a ready surface triggers SurfaceTextureInit and a destroyed one
 * closes the camera. openCamera starts a worker thread and an ImageReader, then opens the device
 * with callbacks on the main thread; onOpened builds one capture session that feeds both the
 * preview and the reader. mThread doubles as the open flag: openCamera refuses while it is set and
 * closeCamera clears it, which also lets late callbacks see that a close happened.
 */
package com.vellenia.bs_lamp1.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Back camera through Camera2: preview on the TextureView, and each frame as JPEG bytes to
 * ImageColorListener (on a camera thread).
 */
public class Camera2Helper {

    private static final String TAG = "Camera2Helper";

    /**
     * Called from onSurfaceTextureAvailable each time the TextureView's surface is created, which
     * is when openCamera can pass its isAvailable check.
     */
    public interface SurfaceTextureInit {
        /** The TextureView's surface is ready. */
        void toOpenCamera();
    }

    public interface ImageColorListener {
        /**
         * Runs on the camera worker thread with one whole JPEG frame in a freshly allocated array;
         * the Image is already closed by then, so the array may be kept.
         */
        void imgByte(byte[] data);
    }

    private final TextureView mTextureView;
    private final CameraManager mCameraManager;
    /** The camera may be opened (permission given, camera info read). */
    public boolean isOpenCamera;
    /**
     * Id of the first back-facing camera; it stays null when there is none or permission was
     * missing, and openCamera then does nothing.
     */
    private String mCameraId;
    /**
     * Smallest qualifying JPEG output size, used to size the ImageReader.
     */
    private Size mSize;
    private CameraDevice mCameraDevice;
    private ImageReader mImageReader;
    /**
     * Non-null from openCamera until closeCamera; it marks a session as started and blocks a
     * second openCamera.
     */
    private HandlerThread mThread;
    private Handler mHandler;
    /** Device and session callbacks come on the main thread. */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SurfaceTextureInit mSurfaceTextureInit;
    private ImageColorListener mImageColorListener;

    public Camera2Helper(Activity activity, TextureView textureView) {
        mTextureView = textureView;
        mCameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isOpenCamera = true;
            // With 0 x 0 every size qualifies, so the smallest JPEG size by area is chosen; for
            // example, among 4000x3000, 1920x1080 and 640x480 it picks 640x480.
            initCameraInfo(0, 0);
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mSurfaceTextureInit != null) {
                    mSurfaceTextureInit.toOpenCamera();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                closeCamera();
                // Returning true lets the TextureView release the SurfaceTexture itself;
                // closeCamera runs first so the device is closed before the surface goes away.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void setSurfaceTextureInit(SurfaceTextureInit surfaceTextureInit) {
        mSurfaceTextureInit = surfaceTextureInit;
    }

    public void setImageColorListener(ImageColorListener imageColorListener) {
        mImageColorListener = imageColorListener;
    }

    public boolean isOpenCamera() {
        return isOpenCamera;
    }

    /** Picks the back camera and its smallest JPEG size of at least width x height. */
    public void initCameraInfo(int width, int height) {
        try {
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics info = mCameraManager.getCameraCharacteristics(id);
                Integer facing = info.get(CameraCharacteristics.LENS_FACING);
                // Front and external cameras are skipped, and so is any camera that reports no
                // facing.
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }
                mCameraId = id;
                StreamConfigurationMap map = info.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                for (Size size : map.getOutputSizes(ImageFormat.JPEG)) {
                    // Keeps the smallest area among sizes at least width x height. For a request
                    // of 1280x720 against 4000x3000, 1920x1080 and 640x480, only the first two
                    // qualify and 1920x1080 (2,073,600 px) wins.
                    if (size.getWidth() >= width && size.getHeight() >= height && (mSize == null
                            || size.getWidth() * size.getHeight() < mSize.getWidth() * mSize.getHeight())) {
                        mSize = size;
                    }
                }
                // Only the first back camera found is used; later ids are not examined.
                return;
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "initCameraInfo: " + e);
        }
    }

    /** Opens the camera once the TextureView's surface exists (else SurfaceTextureInit calls back). */
    public void openCamera() {
        // A non-null mThread means the camera is already opening or open; an unavailable surface
        // waits for onSurfaceTextureAvailable instead.
        if (mCameraId == null || mThread != null || !mTextureView.isAvailable()) {
            return;
        }
        mThread = new HandlerThread(TAG);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        // maxImages is 2 so that acquireLatestImage below has room to hold a newer frame while it
        // discards stale ones.
        mImageReader = ImageReader.newInstance(mSize.getWidth(), mSize.getHeight(), ImageFormat.JPEG, 2);
        mImageReader.setOnImageAvailableListener(reader -> {
            // Takes the newest queued frame and drops older ones, so a slow listener skips frames
            // instead of backing up; the result is null when nothing is queued.
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            // A JPEG Image has a single plane that holds the whole compressed file.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // Closed before the callback so the buffer goes back to the reader even if the
            // listener is slow or throws; the bytes were already copied.
            image.close();
            if (mImageColorListener != null) {
                mImageColorListener.imgByte(data);
            }
        }, mHandler);
        try {
            mCameraManager.openCamera(mCameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCameraDevice = camera;
                    // closeCamera may have run between openCamera and this callback; in that case
                    // the freshly opened device is closed instead of previewed.
                    if (mThread == null) {
                        closeCamera();
                    } else {
                        startPreview();
                    }
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    closeCamera();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "onError: " + error);
                    closeCamera();
                }
            }, mMainHandler);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "openCamera: " + e);
            // Frees the worker thread and reader created above and leaves mThread null, so
            // openCamera can be tried again.
            closeCamera();
        }
    }

    private void startPreview() {
        // Preview frames go straight into the TextureView's SurfaceTexture.
        Surface preview = new Surface(mTextureView.getSurfaceTexture());
        try {
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(preview);
            // Every target of a request must also be one of the session's surfaces, so both are
            // passed again to createCaptureSession.
            builder.addTarget(mImageReader.getSurface());
            mCameraDevice.createCaptureSession(Arrays.asList(preview, mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The camera may have been closed while the session was being configured.
                    if (mCameraDevice == null) {
                        return;
                    }
                    try {
                        // Repeats the preview request until the session or device closes; a null
                        // callback and handler mean no per-frame capture results are delivered.
                        session.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException e) {
                        Log.e(TAG, "setRepeatingRequest: " + e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.e(TAG, "onConfigureFailed");
                }
            }, mMainHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "startPreview: " + e);
        }
    }

    /**
     * Safe to call any number of times, since each release is guarded by a null check; openCamera
     * may run again afterwards.
     */
    public void closeCamera() {
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mThread != null) {
            // The reader is closed on its own thread, after the frame it may be reading
            mHandler.post(mImageReader::close);
            mImageReader = null;
            // quitSafely still runs messages already queued, including the reader close posted
            // just above, before the looper stops.
            mThread.quitSafely();
            mThread = null;
        }
    }
}
