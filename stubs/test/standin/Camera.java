// Stand-in for the phone's back camera (device), played through Robolectric's camera shadows: it
// registers camera "0" (facing back, JPEG output 640x480) with ShadowCameraManager, gives a
// TextureView the SurfaceTexture a drawn screen would, and frame(colour) sends one frame to every
// output of the open camera's capture session; the ImageReader image it makes holds a real JPEG of
// that colour. Tests using it add @Config(shadows = {Camera.Device.class, Camera.Jpeg.class}).
package standin;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.List;

public class Camera {
    /** The open camera's session outputs (preview and ImageReader), null while it is closed. */
    private static List<Surface> outputs;
    private static byte[] jpeg;

    public static void install() {
        outputs = null;
        CameraCharacteristics info = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(info).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // 0x21 is the HAL's BLOB format, what getOutputSizes(ImageFormat.JPEG) lists
        shadowOf(info).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21, new Size(640, 480)).build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", info);
    }

    public static boolean isOpen() {
        return outputs != null;
    }

    /** Gives each TextureView under view that has no surface yet one, as drawing it on a screen would. */
    public static void show(View view) {
        if (view instanceof TextureView && !((TextureView) view).isAvailable()) {
            TextureView textureView = (TextureView) view;
            SurfaceTexture surface = new SurfaceTexture(0);
            textureView.setSurfaceTexture(surface);
            textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 480);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** One frame of a single colour (ARGB) from the open camera; a closed camera sends nothing. */
    public static void frame(int color) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        jpeg = out.toByteArray();
        if (outputs != null) {
            for (Surface surface : outputs) {
                Canvas canvas = surface.lockCanvas(null);
                canvas.drawColor(color);
                surface.unlockCanvasAndPost(canvas);
            }
        }
        // the app reads frames on its camera thread, then shows them on the main thread
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The camera device: remembers its session's outputs until it is closed. */
    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class Device extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> surfaces, CameraCaptureSession.StateCallback callback,
                                            Handler handler) throws CameraAccessException {
            super.createCaptureSession(surfaces, callback, handler);
            outputs = surfaces;
        }

        @Implementation
        @Override
        protected void close() {
            super.close();
            outputs = null;
        }
    }

    /** An ImageReader image: its one plane holds the last frame's JPEG bytes. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Jpeg extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws ClassNotFoundException {
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object[] planes = (Object[]) Array.newInstance(plane, 1);
            planes[0] = ReflectionHelpers.callConstructor(plane, from(image.getClass(), image),
                    from(int.class, 0), from(int.class, 0), from(ByteBuffer.class, ByteBuffer.wrap(jpeg)));
            return planes;
        }
    }
}
