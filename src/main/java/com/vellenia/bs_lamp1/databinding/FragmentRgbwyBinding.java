/*
 * Binds the fragment_rgbwy layout, giving typed access to its RelativeLayout root and its child
 * views. These are five LinearLayouts named for blue, green, red, white and yellow, five SeekBars
 * and five value TextViews named for the same colours, two RectangleBackgroundViews, one
 * SeekBarView, two ImageViews, and the containers rlNoClick and seekbarLl. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and hands the results to the
 * private constructor only when all lookups succeed. Unlike the other fields, rgbwyLl is not
 * looked up: bind takes it from the root itself, so rgbwyLl and getRoot return the same object. A
 * missing child aborts binding with a NullPointerException naming its id.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.widgets.RectangleBackgroundView;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

/**
 * RGBWY 界面
 */
public final class FragmentRgbwyBinding implements ViewBinding {
    /**
     * Same object as rgbwyLl; both hold the view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBlue;

    @NonNull
    public final LinearLayout llGreen;

    @NonNull
    public final LinearLayout llRed;

    @NonNull
    public final LinearLayout llWhite;

    @NonNull
    public final LinearLayout llYellow;

    @NonNull
    public final RectangleBackgroundView rbvColor;

    @NonNull
    public final RectangleBackgroundView rbvHue;

    @NonNull
    public final ImageView rgbwyDevicePower;

    @NonNull
    public final ImageView rgbwyDevicePower1;

    /**
     * Holds the root view rather than a looked-up child, so it is identical to rootView. Setting
     * properties on it affects the view returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rgbwyLl;

    @NonNull
    public final RelativeLayout rlNoClick;

    /**
     * This is the app's SeekBarView, while the five colour sliders below are platform SeekBar
     * instances, so the two kinds need different APIs.
     */
    @NonNull
    public final SeekBarView sbvBrightness;

    @NonNull
    public final SeekBar seekbarBlue;

    @NonNull
    public final SeekBar seekbarGreen;

    /**
     * A LinearLayout despite its name, found by id seekbar_ll; it is a container and not one of
     * the five SeekBar fields.
     */
    @NonNull
    public final LinearLayout seekbarLl;

    @NonNull
    public final SeekBar seekbarRed;

    @NonNull
    public final SeekBar seekbarWhite;

    @NonNull
    public final SeekBar seekbarYellow;

    @NonNull
    public final TextView tvBlueValue;

    @NonNull
    public final TextView tvGreenValue;

    @NonNull
    public final TextView tvRedValue;

    @NonNull
    public final TextView tvWhiteValue;

    @NonNull
    public final TextView tvYellowValue;

    /**
     * Private, so only bind can build an instance; it receives the root twice, once as rootView
     * and once as rgbwyLl.
     */
    private FragmentRgbwyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBlue,
            @NonNull LinearLayout llGreen, @NonNull LinearLayout llRed,
            @NonNull LinearLayout llWhite, @NonNull LinearLayout llYellow,
            @NonNull RectangleBackgroundView rbvColor, @NonNull RectangleBackgroundView rbvHue,
            @NonNull ImageView rgbwyDevicePower, @NonNull ImageView rgbwyDevicePower1,
            @NonNull RelativeLayout rgbwyLl, @NonNull RelativeLayout rlNoClick,
            @NonNull SeekBarView sbvBrightness, @NonNull SeekBar seekbarBlue,
            @NonNull SeekBar seekbarGreen, @NonNull LinearLayout seekbarLl,
            @NonNull SeekBar seekbarRed, @NonNull SeekBar seekbarWhite,
            @NonNull SeekBar seekbarYellow, @NonNull TextView tvBlueValue,
            @NonNull TextView tvGreenValue, @NonNull TextView tvRedValue,
            @NonNull TextView tvWhiteValue, @NonNull TextView tvYellowValue) {
        this.rootView = rootView;
        this.llBlue = llBlue;
        this.llGreen = llGreen;
        this.llRed = llRed;
        this.llWhite = llWhite;
        this.llYellow = llYellow;
        this.rbvColor = rbvColor;
        this.rbvHue = rbvHue;
        this.rgbwyDevicePower = rgbwyDevicePower;
        this.rgbwyDevicePower1 = rgbwyDevicePower1;
        this.rgbwyLl = rgbwyLl;
        this.rlNoClick = rlNoClick;
        this.sbvBrightness = sbvBrightness;
        this.seekbarBlue = seekbarBlue;
        this.seekbarGreen = seekbarGreen;
        this.seekbarLl = seekbarLl;
        this.seekbarRed = seekbarRed;
        this.seekbarWhite = seekbarWhite;
        this.seekbarYellow = seekbarYellow;
        this.tvBlueValue = tvBlueValue;
        this.tvGreenValue = tvGreenValue;
        this.tvRedValue = tvRedValue;
        this.tvWhiteValue = tvWhiteValue;
        this.tvYellowValue = tvYellowValue;
    }

    /**
     * Returns the same reference that the rgbwyLl field holds.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container. Use the three-argument form when the container is known.
     */
    @NonNull
    public static FragmentRgbwyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRgbwyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below. The parent only
        // shapes the layout params, and bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_rgbwy, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRgbwyBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported below.
        int id;
        // Labeled block: any break leaves it for the error path. Success returns from inside it,
        // so the code after the block runs only for a missing view.
        missingId:
        {
            // id is set before each lookup so that after a break it names the view that failed.
            // For example, with ll_red absent, ll_blue and ll_green pass, id becomes R.id.ll_red,
            // and ll_red is reported.
            id = R.id.ll_blue;
            LinearLayout llBlue = ViewBindings.findChildViewById(rootView, id);
            if (llBlue == null) {
                break missingId;
            }

            id = R.id.ll_green;
            LinearLayout llGreen = ViewBindings.findChildViewById(rootView, id);
            if (llGreen == null) {
                break missingId;
            }

            id = R.id.ll_red;
            LinearLayout llRed = ViewBindings.findChildViewById(rootView, id);
            if (llRed == null) {
                break missingId;
            }

            id = R.id.ll_white;
            LinearLayout llWhite = ViewBindings.findChildViewById(rootView, id);
            if (llWhite == null) {
                break missingId;
            }

            id = R.id.ll_yellow;
            LinearLayout llYellow = ViewBindings.findChildViewById(rootView, id);
            if (llYellow == null) {
                break missingId;
            }

            id = R.id.rbv_color;
            RectangleBackgroundView rbvColor = ViewBindings.findChildViewById(rootView, id);
            if (rbvColor == null) {
                break missingId;
            }

            id = R.id.rbv_hue;
            RectangleBackgroundView rbvHue = ViewBindings.findChildViewById(rootView, id);
            if (rbvHue == null) {
                break missingId;
            }

            id = R.id.rgbwy_device_power;
            ImageView rgbwyDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (rgbwyDevicePower == null) {
                break missingId;
            }

            id = R.id.rgbwy_device_power1;
            ImageView rgbwyDevicePower1 = ViewBindings.findChildViewById(rootView, id);
            if (rgbwyDevicePower1 == null) {
                break missingId;
            }

            // The root fills rgbwyLl with no id assigned and no lookup, so it is never reported as
            // missing. If the root is not a RelativeLayout, this cast throws a ClassCastException
            // before the remaining children are checked.
            RelativeLayout rgbwyLl = (RelativeLayout) rootView;

            id = R.id.rl_no_click;
            RelativeLayout rlNoClick = ViewBindings.findChildViewById(rootView, id);
            if (rlNoClick == null) {
                break missingId;
            }

            id = R.id.sbv_brightness;
            SeekBarView sbvBrightness = ViewBindings.findChildViewById(rootView, id);
            if (sbvBrightness == null) {
                break missingId;
            }

            // The assignment casts the lookup result to SeekBar, so a view with this id but of
            // another class throws a ClassCastException instead of giving null.
            id = R.id.seekbar_blue;
            SeekBar seekbarBlue = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBlue == null) {
                break missingId;
            }

            id = R.id.seekbar_green;
            SeekBar seekbarGreen = ViewBindings.findChildViewById(rootView, id);
            if (seekbarGreen == null) {
                break missingId;
            }

            id = R.id.seekbar_ll;
            LinearLayout seekbarLl = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLl == null) {
                break missingId;
            }

            id = R.id.seekbar_red;
            SeekBar seekbarRed = ViewBindings.findChildViewById(rootView, id);
            if (seekbarRed == null) {
                break missingId;
            }

            id = R.id.seekbar_white;
            SeekBar seekbarWhite = ViewBindings.findChildViewById(rootView, id);
            if (seekbarWhite == null) {
                break missingId;
            }

            id = R.id.seekbar_yellow;
            SeekBar seekbarYellow = ViewBindings.findChildViewById(rootView, id);
            if (seekbarYellow == null) {
                break missingId;
            }

            id = R.id.tv_blue_value;
            TextView tvBlueValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBlueValue == null) {
                break missingId;
            }

            id = R.id.tv_green_value;
            TextView tvGreenValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGreenValue == null) {
                break missingId;
            }

            id = R.id.tv_red_value;
            TextView tvRedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRedValue == null) {
                break missingId;
            }

            id = R.id.tv_white_value;
            TextView tvWhiteValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWhiteValue == null) {
                break missingId;
            }

            id = R.id.tv_yellow_value;
            TextView tvYellowValue = ViewBindings.findChildViewById(rootView, id);
            if (tvYellowValue == null) {
                break missingId;
            }

            // Reached only after all twenty-two looked-up children are non-null. The root is cast
            // again for rootView and is the same reference as rgbwyLl.
            return new FragmentRgbwyBinding((RelativeLayout) rootView, llBlue, llGreen, llRed,
                    llWhite, llYellow, rbvColor, rbvHue, rgbwyDevicePower, rgbwyDevicePower1,
                    rgbwyLl, rlNoClick, sbvBrightness, seekbarBlue, seekbarGreen, seekbarLl,
                    seekbarRed, seekbarWhite, seekbarYellow, tvBlueValue, tvGreenValue, tvRedValue,
                    tvWhiteValue, tvYellowValue);
        }
        // getResourceName turns the numeric id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers of bind or inflate never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
