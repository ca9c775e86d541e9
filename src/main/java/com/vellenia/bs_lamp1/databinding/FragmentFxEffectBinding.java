/*
 * Wraps the fragment_fx_effect layout in a holder of nine typed, final child references plus its
 * root. Callers either inflate the layout through one of the inflate methods or pass an existing
 * root to bind. Both paths end in bind, which looks up every required child by ID and only then
 * calls the private constructor. An instance therefore exists only when all nine child views were
 * found. A missing one stops construction with a NullPointerException naming that view's resource.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

/**
 * 特效界面
 */
public final class FragmentFxEffectBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which types it as the layout's
     * RelativeLayout root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView fxDeviceFan;

    @NonNull
    public final ImageView fxDevicePower;

    @NonNull
    public final ImageView fxDevicePower1;

    @NonNull
    public final RecyclerView rcvSpecialEffectList;

    @NonNull
    public final TextView rgb;

    @NonNull
    public final RelativeLayout rlNoClick;

    @NonNull
    public final SeekBarView seekbarBrightness;

    @NonNull
    public final SeekBarView seekbarSpeed;

    @NonNull
    public final TextView temp1;

    /**
     * Private, so bind is the sole way to create an instance; it stores the arguments unchanged.
     */
    private FragmentFxEffectBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView fxDeviceFan, @NonNull ImageView fxDevicePower,
            @NonNull ImageView fxDevicePower1, @NonNull RecyclerView rcvSpecialEffectList,
            @NonNull TextView rgb, @NonNull RelativeLayout rlNoClick,
            @NonNull SeekBarView seekbarBrightness, @NonNull SeekBarView seekbarSpeed,
            @NonNull TextView temp1) {
        this.rootView = rootView;
        this.fxDeviceFan = fxDeviceFan;
        this.fxDevicePower = fxDevicePower;
        this.fxDevicePower1 = fxDevicePower1;
        this.rcvSpecialEffectList = rcvSpecialEffectList;
        this.rgb = rgb;
        this.rlNoClick = rlNoClick;
        this.seekbarBrightness = seekbarBrightness;
        this.seekbarSpeed = seekbarSpeed;
        this.temp1 = temp1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFxEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so layout_*
        // attributes on the root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFxEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because LayoutInflater would
        // otherwise return the parent rather than the inflated root, and bind needs the root. The
        // parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_fx_effect, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; with a null parent this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFxEffectBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception below.
        int id;
        // Each failed lookup breaks out of this block with id still set to the ID that failed.
        // Lookups run in order, so if both rgb and temp1 are absent the message names rgb.
        missingId:
        {
            id = R.id.fx_device_fan;
            ImageView fxDeviceFan = ViewBindings.findChildViewById(rootView, id);
            if (fxDeviceFan == null) {
                break missingId;
            }

            id = R.id.fx_device_power;
            ImageView fxDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (fxDevicePower == null) {
                break missingId;
            }

            id = R.id.fx_device_power1;
            ImageView fxDevicePower1 = ViewBindings.findChildViewById(rootView, id);
            if (fxDevicePower1 == null) {
                break missingId;
            }

            id = R.id.rcv_special_effect_list;
            RecyclerView rcvSpecialEffectList = ViewBindings.findChildViewById(rootView, id);
            if (rcvSpecialEffectList == null) {
                break missingId;
            }

            id = R.id.rgb;
            TextView rgb = ViewBindings.findChildViewById(rootView, id);
            if (rgb == null) {
                break missingId;
            }

            id = R.id.rl_no_click;
            RelativeLayout rlNoClick = ViewBindings.findChildViewById(rootView, id);
            if (rlNoClick == null) {
                break missingId;
            }

            id = R.id.seekbar_brightness;
            SeekBarView seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBrightness == null) {
                break missingId;
            }

            id = R.id.seekbar_speed;
            SeekBarView seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
            if (seekbarSpeed == null) {
                break missingId;
            }

            id = R.id.temp1;
            TextView temp1 = ViewBindings.findChildViewById(rootView, id);
            if (temp1 == null) {
                break missingId;
            }

            // Every child was found, but the cast still requires rootView itself to be a
            // RelativeLayout, otherwise ClassCastException is thrown.
            return new FragmentFxEffectBinding((RelativeLayout) rootView, fxDeviceFan,
                    fxDevicePower, fxDevicePower1, rcvSpecialEffectList, rgb, rlNoClick,
                    seekbarBrightness, seekbarSpeed, temp1);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
