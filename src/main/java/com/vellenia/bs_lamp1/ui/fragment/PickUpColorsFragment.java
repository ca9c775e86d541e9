/*
 * Shows a live camera preview and samples the colour at the centre of each frame, turning it into
 * a whole-number hue and saturation shown on screen. Camera2Helper hands each frame to the image
 * listener as encoded bytes. Unless the pick is frozen, the listener decodes them and updates hue,
 * saturation and the colour swatch. The pick button toggles pickup: switching it on freezes
 * sampling and sends the frozen hue and saturation, with Constant.BRIGHTNESS, to the device.
 * sendPage is the page entry point: it unfreezes sampling, opens the camera when permission is
 * granted and refreshes power state, while onPause closes the camera.
 */
package com.vellenia.bs_lamp1.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.camera.Camera2Helper;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.FragmentPickUpColorsBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.utils.DeviceUtils;
import com.vellenia.bs_lamp1.utils.PermissionUtils;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

import java.util.Collection;

public class PickUpColorsFragment extends Fragment {

    /**
     * The TextureView that toOpenCamera last built mCamera2Helper for. Comparing it with
     * binding.aftvPreview tells whether the helper can be reused or a new one is needed. It starts
     * null, so the first toOpenCamera call always builds a new helper even though initView already
     * made one.
     */
    TextureView view;
    FragmentPickUpColorsBinding binding;
    /**
     * Last sampled hue in whole degrees, 0 to 359, from Color.colorToHSV cut down by the int cast.
     */
    private int hue;
    /**
     * Last sampled saturation as a percentage from 0 to 100; for example an HSV saturation of
     * 0.456 becomes 45.
     */
    private int saturation;

    /**
     * Scratch array that colorToHSV reuses for every frame: index 0 is hue, 1 saturation, 2 value.
     */
    private final float[] mHsv = new float[3];

    /**
     * Device whose power state this page shows and toggles. It starts as an empty DeviceInfo so
     * changePower has an object before refreshDeviceInfo finds one.
     */
    DeviceInfo deviceInfo = new DeviceInfo();
    private boolean isGetData = false;
    /**
     * True while the sampled colour is frozen; the frame listener then skips updates, so hue and
     * saturation keep the values that were sent.
     */
    private boolean pickup = false;


    private Bitmap mBitmap;
    private Camera2Helper mCamera2Helper;
    private int currColor;
    /**
     * Set true once initView has wired the view, and false again in onDestroyView and onDestroy.
     */
    public boolean loaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPickUpColorsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initView();
        return root;
    }


    /**
     * Chooses the device this page controls, then mirrors its power state onto the view. The
     * device comes from ControlActivity's static list or, when that list is null, from the stored
     * records of connected devices. With a null list each connected device overwrites deviceInfo,
     * so the last one iterated wins; if none is connected the previous value stays.
     */
    private void refreshDeviceInfo() {
        if (ControlActivity.deviceInfos == null) {
            Collection<SjtyBleDevice> connectedDevices = DeviceConnectedBus2.getInstance(App.getInstance())
                    .getAllConnectDevice();
            for (SjtyBleDevice device : connectedDevices) {
                deviceInfo = MMLEDRepository.getInstance(getContext()).findDeviceInfo(device.mMac);
            }
        } else {
            if (ControlActivity.one) {
                // This is the same object as the list entry, so changePower's setStatus also
                // changes that entry.
                deviceInfo = ControlActivity.deviceInfos.get(0);
            } else {
                // The break leaves only the inner loop, so every list entry is checked and the
                // last one whose address matches a connected device is kept.
                for (DeviceInfo deviceInfo1 : ControlActivity.deviceInfos) {
                    Collection<SjtyBleDevice> connectedDevices = DeviceConnectedBus2.getInstance(App.getInstance())
                            .getAllConnectDevice();
                    for (SjtyBleDevice device : connectedDevices) {
                        if (deviceInfo1.getAddress().equals(device.mMac)) {
                            deviceInfo = deviceInfo1;
                            break;
                        }
                    }
                }
            }
        }
        // Device selection runs even before the view exists; only the view updates need the
        // binding.
        if (binding == null) {
            return;
        }
        binding.pickUpColorDevicePower.setSelected(deviceInfo.isStatus());
        binding.btGetColor.setText(pickup ? getResources().getString(R.string.again) : getResources().getString(R.string.color_selection));
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }


    private void initView() {
        refreshDeviceInfo();
        binding.seekbarBrightness.setSeekBarProgress(Constant.BRIGHTNESS, false);
        binding.aftvPreview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.aftvPreview.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // The helper is created here without recording the view field; toOpenCamera records it
        // later.
        mCamera2Helper = new Camera2Helper(getActivity(), binding.aftvPreview);
        initListener();
        loaded = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loaded = false;
    }

    private void initListener() {
        // Giving the overlay a click listener makes it clickable, so taps on it are consumed and
        // do not reach the controls beneath it while the device is off.
        binding.rlNoClick.setOnClickListener(view -> {

        });
        binding.pickUpColorDevicePower.setOnClickListener(view -> {
            changePower();
        });
        binding.pickUpColorDevicePower1.setOnClickListener(view -> {
            changePower();
        });

        binding.btGetColor.setOnClickListener(view -> {
            // Each tap flips between sampling and frozen. Only the switch into frozen sends a
            // colour; switching back just resumes sampling.
            pickup = !pickup;
            if (pickup) {
                DeviceUtils.DeviceHSL(hue, saturation, Constant.BRIGHTNESS, false);
            }
            binding.btGetColor.setText(pickup ? getResources().getString(R.string.again) : getResources().getString(R.string.color_selection));
        });

        mCameraListener();
        binding.seekbarBrightness.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int rate, boolean isTouch) {
                // Brightness is sent only for a change the user made. Constant.BRIGHTNESS follows
                // every change so the next colour send uses it.
                if (isTouch) {
                    DeviceUtils.DeviceBrightness(rate);
                }
                Constant.BRIGHTNESS = rate;
            }
        });
    }

    private void changePower() {
        // Flips the cached power state, sends it, and updates the power button and overlay from
        // the new value; the overlay shows exactly when the device is off.
        boolean status = !deviceInfo.isStatus();
        DeviceUtils.DeviceSwitch(status);
        binding.pickUpColorDevicePower.setSelected(status);
        deviceInfo.setStatus(status);
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }

    private void mCameraListener(){
        mCamera2Helper.setSurfaceTextureInit(new Camera2Helper.SurfaceTextureInit() {
            @Override
            public void toOpenCamera() {
                Log.d("ddddd", "toOpenCamera: 111 "+mCamera2Helper.isOpenCamera());
                // Clears the still image, then opens the camera only if the helper's flag says it
                // is meant to be open.
                binding.ivImage.setBitmap(null);
                if (mCamera2Helper.isOpenCamera()) {
                    mCamera2Helper.openCamera();
                }
            }
        });
        mCamera2Helper.setImageColorListener(new Camera2Helper.ImageColorListener() {
            @Override
            public void imgByte(byte[] data) {
                // Each frame is decoded into a full bitmap and only its centre pixel is read; for
                // a 640 by 480 frame that is pixel (320, 240).
                mBitmap = BitmapFactory.decodeByteArray(data,0,data.length);
                binding.ivImage.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                int picHeight = mBitmap.getHeight();
                int picWidth = mBitmap.getWidth();
                int   pixel = mBitmap.getPixel(picWidth / 2, picHeight / 2);

                if (!pickup) {
                    // Worked example: an opaque pure green pixel gives HSV (120, 1.0, 1.0), so hue
                    // becomes 120 and saturation 100.
                    Color.colorToHSV(pixel, mHsv); // 0 = hue
                    hue = (int) mHsv[0];
                    saturation = (int) (mHsv[1] * 100);
                    currColor = pixel;
                    binding.rbvColor.setBGCurrentColor(currColor);
                    // The text fields are updated through post, which runs the update from the
                    // main thread's message queue.
                    binding.tvHue.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvHue.setText( hue + "°");
                            binding.tvSaturation.setText( saturation + "%");
                        }
                    });
                }
            }
        });
    }

    /**
     * Called when the page is shown. Without camera permission it only requests permission and
     * skips the camera, refresh and slider reset. Page number 7 is sent to the device in both
     * cases.
     */
    public void sendPage() {
        Log.d("dddddddd", "onResume: pickup");
        if (PermissionUtils.checkCameraPermission(getContext())) {
            pickup = false;
            toOpenCamera(false);
            refreshDeviceInfo();
            if (binding.seekbarBrightness != null) {
                binding.seekbarBrightness.setSeekBarProgress(Constant.BRIGHTNESS, false);
            }
        } else {
            PermissionUtils.requestCameraPermission(getContext());
        }
        DeviceUtils.DevicePage(7);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause releases the camera; sendPage is the path that calls toOpenCamera
        // again.
        if (mCamera2Helper != null) {
            mCamera2Helper.closeCamera();
        }
    }

    @Override
    public void onDestroyView() {
        Log.d("dddddddddd", "onDestroyView: ");
        super.onDestroyView();
        loaded = false;
    }

    /**
     * Reuses the helper when it was built for the current preview view, and openCamera is then
     * called whether or not the flag was set. For a reused helper that is not open yet, the flag
     * is set and camera info initialised first. Otherwise a new helper is built; isAllow only
     * matters there, marking the camera as wanted before the open check.
     */
    public void toOpenCamera(boolean isAllow){
        Log.d("dddddd", "binding.aftvPreview:"+binding.aftvPreview);
        if (binding == null) {
            return;
        }
        if (mCamera2Helper != null&&view == binding.aftvPreview) {
            Log.d("dddddd", "toOpenCamera: !=null open = "+mCamera2Helper.isOpenCamera());
            if (mCamera2Helper.isOpenCamera()){
            mCamera2Helper.openCamera();
            }else{
                mCamera2Helper.isOpenCamera = true;
                mCamera2Helper.initCameraInfo(0, 0);
                mCamera2Helper.openCamera();
            }
        } else {
            Log.d("dddddd", "toOpenCamera: new Camera2Helper");
            view = binding.aftvPreview;
            mCamera2Helper = new Camera2Helper(getActivity(), binding.aftvPreview);
            if (isAllow) {
                mCamera2Helper.isOpenCamera = true;
                mCamera2Helper.initCameraInfo(0, 0);
            }
            if (mCamera2Helper.isOpenCamera()) {
                mCamera2Helper.openCamera();
            }
            // A new helper has no listeners, so the frame and surface callbacks must be attached
            // again or sampling would stop.
            mCameraListener();
        }
    }
}
