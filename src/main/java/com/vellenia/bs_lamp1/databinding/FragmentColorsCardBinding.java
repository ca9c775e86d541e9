/*
 * Gives typed access to the seven required views of the fragment_colors_card layout. Both inflate
 * overloads end in bind, which looks each view up by id in a fixed order, reports the first one
 * missing by resource name, and casts the root to RelativeLayout.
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
 * 色卡界面
 */
public final class FragmentColorsCardBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; the public fields are all found beneath
     * it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView colorsCardDevicePower;

    @NonNull
    public final ImageView colorsCardDevicePower1;

    @NonNull
    public final TextView lee;

    @NonNull
    public final RecyclerView rcvColorCard;

    @NonNull
    public final RelativeLayout rlNoClick;

    @NonNull
    public final TextView rosco;

    @NonNull
    public final SeekBarView seekbarBrightness;

    /**
     * Private, so callers go through bind, which calls this only once all seven views are
     * non-null.
     */
    private FragmentColorsCardBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView colorsCardDevicePower, @NonNull ImageView colorsCardDevicePower1,
            @NonNull TextView lee, @NonNull RecyclerView rcvColorCard,
            @NonNull RelativeLayout rlNoClick, @NonNull TextView rosco,
            @NonNull SeekBarView seekbarBrightness) {
        this.rootView = rootView;
        this.colorsCardDevicePower = colorsCardDevicePower;
        this.colorsCardDevicePower1 = colorsCardDevicePower1;
        this.lee = lee;
        this.rcvColorCard = rcvColorCard;
        this.rlNoClick = rlNoClick;
        this.rosco = rosco;
        this.seekbarBrightness = seekbarBrightness;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorsCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters from the XML root are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned view is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_colors_card, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorsCardBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception below.
        int id;
        // Any failed lookup breaks out of this block to the error path, skipping the constructor.
        missingId:
        {
            // id tracks the view being looked up; for example, if rosco is missing, the first five
            // lookups succeed and id is left at R.id.rosco for the message.
            id = R.id.colors_card_device_power;
            ImageView colorsCardDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (colorsCardDevicePower == null) {
                break missingId;
            }

            id = R.id.colors_card_device_power1;
            ImageView colorsCardDevicePower1 = ViewBindings.findChildViewById(rootView, id);
            if (colorsCardDevicePower1 == null) {
                break missingId;
            }

            id = R.id.lee;
            TextView lee = ViewBindings.findChildViewById(rootView, id);
            if (lee == null) {
                break missingId;
            }

            id = R.id.rcv_color_card;
            RecyclerView rcvColorCard = ViewBindings.findChildViewById(rootView, id);
            if (rcvColorCard == null) {
                break missingId;
            }

            id = R.id.rl_no_click;
            RelativeLayout rlNoClick = ViewBindings.findChildViewById(rootView, id);
            if (rlNoClick == null) {
                break missingId;
            }

            id = R.id.rosco;
            TextView rosco = ViewBindings.findChildViewById(rootView, id);
            if (rosco == null) {
                break missingId;
            }

            id = R.id.seekbar_brightness;
            SeekBarView seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBrightness == null) {
                break missingId;
            }

            // Casting requires the layout root to be a RelativeLayout, or a ClassCastException is
            // thrown.
            return new FragmentColorsCardBinding((RelativeLayout) rootView, colorsCardDevicePower,
                    colorsCardDevicePower1, lee, rcvColorCard, rlNoClick, rosco, seekbarBrightness);
        }
        // Turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with the missing view's name rather than handing back a binding with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
