/*
 * Wraps the fragment_pick_up_colors layout and gives typed access to its RelativeLayout root and
 * twelve named child views. Both inflate overloads end in bind, and bind can also be called
 * directly on a view tree that was inflated elsewhere. bind looks up each child by id in a fixed
 * order and calls the private constructor only when every lookup succeeds, so every public field
 * of an instance is non-null. A missing child ends binding with a NullPointerException naming its
 * resource. A root that is not a RelativeLayout ends it with a ClassCastException.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.widgets.BitmapColorView;
import com.vellenia.bs_lamp1.widgets.RectangleBackgroundView;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

/**
 * 取色界面
 */
public final class FragmentPickUpColorsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same reference that was passed to
     * bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextureView aftvPreview;

    @NonNull
    public final AppCompatButton btGetColor;

    @NonNull
    public final BitmapColorView ivImage;

    @NonNull
    public final LinearLayout llHue;

    @NonNull
    public final ImageView pickUpColorDevicePower;

    /**
     * A separate view from pickUpColorDevicePower, bound through its own id
     * pick_up_color_device_power1, so each needs its own handling.
     */
    @NonNull
    public final ImageView pickUpColorDevicePower1;

    @NonNull
    public final RectangleBackgroundView rbvColor;

    @NonNull
    public final RelativeLayout rlNoClick;

    @NonNull
    public final RelativeLayout rlPickupColor;

    @NonNull
    public final SeekBarView seekbarBrightness;

    @NonNull
    public final TextView tvHue;

    @NonNull
    public final TextView tvSaturation;

    /**
     * Private, so bind is the only way to build an instance, and its null checks stand guard over
     * every argument stored here.
     */
    private FragmentPickUpColorsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextureView aftvPreview, @NonNull AppCompatButton btGetColor,
            @NonNull BitmapColorView ivImage, @NonNull LinearLayout llHue,
            @NonNull ImageView pickUpColorDevicePower,
            @NonNull ImageView pickUpColorDevicePower1,
            @NonNull RectangleBackgroundView rbvColor, @NonNull RelativeLayout rlNoClick,
            @NonNull RelativeLayout rlPickupColor, @NonNull SeekBarView seekbarBrightness,
            @NonNull TextView tvHue, @NonNull TextView tvSaturation) {
        this.rootView = rootView;
        this.aftvPreview = aftvPreview;
        this.btGetColor = btGetColor;
        this.ivImage = ivImage;
        this.llHue = llHue;
        this.pickUpColorDevicePower = pickUpColorDevicePower;
        this.pickUpColorDevicePower1 = pickUpColorDevicePower1;
        this.rbvColor = rbvColor;
        this.rlNoClick = rlNoClick;
        this.rlPickupColor = rlPickupColor;
        this.seekbarBrightness = seekbarBrightness;
        this.tvHue = tvHue;
        this.tvSaturation = tvSaturation;
    }

    /**
     * Returns the root that bind received; each child field was found by a lookup inside this
     * tree.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params of the root element in the XML are not
     * resolved against any container. Use the three-argument form when the container is known.
     */
    @NonNull
    public static FragmentPickUpColorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPickUpColorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below. The parent is used
        // only to build layout params, and inflate then returns the layout root, which is what
        // bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_pick_up_colors, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPickUpColorsBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported below.
        int id;
        // Labeled block: each break jumps straight to the error path after the block. The success
        // path returns from inside it, so the code after the block runs only when a view is
        // missing.
        missingId:
        {
            // id is assigned before each lookup so that after a break it still holds the failing
            // id. For example, if only iv_image is absent, the first two lookups pass, id becomes
            // R.id.iv_image, and that name is reported.
            id = R.id.aftv_preview;
            // The generic lookup result is cast to TextureView on assignment, so a view with this
            // id but of another class throws a ClassCastException instead of giving null.
            TextureView aftvPreview = ViewBindings.findChildViewById(rootView, id);
            if (aftvPreview == null) {
                break missingId;
            }

            id = R.id.btGetColor;
            AppCompatButton btGetColor = ViewBindings.findChildViewById(rootView, id);
            if (btGetColor == null) {
                break missingId;
            }

            id = R.id.iv_image;
            BitmapColorView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ll_hue;
            LinearLayout llHue = ViewBindings.findChildViewById(rootView, id);
            if (llHue == null) {
                break missingId;
            }

            id = R.id.pick_up_color_device_power;
            ImageView pickUpColorDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (pickUpColorDevicePower == null) {
                break missingId;
            }

            id = R.id.pick_up_color_device_power1;
            ImageView pickUpColorDevicePower1 = ViewBindings.findChildViewById(rootView, id);
            if (pickUpColorDevicePower1 == null) {
                break missingId;
            }

            id = R.id.rbv_color;
            RectangleBackgroundView rbvColor = ViewBindings.findChildViewById(rootView, id);
            if (rbvColor == null) {
                break missingId;
            }

            id = R.id.rl_no_click;
            RelativeLayout rlNoClick = ViewBindings.findChildViewById(rootView, id);
            if (rlNoClick == null) {
                break missingId;
            }

            id = R.id.rl_pickup_color;
            RelativeLayout rlPickupColor = ViewBindings.findChildViewById(rootView, id);
            if (rlPickupColor == null) {
                break missingId;
            }

            id = R.id.seekbar_brightness;
            SeekBarView seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBrightness == null) {
                break missingId;
            }

            id = R.id.tv_hue;
            TextView tvHue = ViewBindings.findChildViewById(rootView, id);
            if (tvHue == null) {
                break missingId;
            }

            id = R.id.tv_saturation;
            TextView tvSaturation = ViewBindings.findChildViewById(rootView, id);
            if (tvSaturation == null) {
                break missingId;
            }

            // The root is cast only after all twelve children are found, so a missing child is
            // reported before a wrong root type would be.
            return new FragmentPickUpColorsBinding((RelativeLayout) rootView, aftvPreview,
                    btGetColor, ivImage, llHue, pickUpColorDevicePower, pickUpColorDevicePower1,
                    rbvColor, rlNoClick, rlPickupColor, seekbarBrightness, tvHue, tvSaturation);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry,
        // which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
