/*
 * Wraps the fragment_hsl layout in a holder of twenty-two typed, final child references plus its
 * RelativeLayout root. Both inflate overloads funnel into bind, which resolves each child by ID in
 * a fixed order and then hands them all to the private constructor. If any child is absent, bind
 * throws a NullPointerException naming the first missing ID, so a returned binding never holds a
 * null field. Callers may inflate fresh or bind an already inflated tree; either way the same
 * checks apply.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.widgets.HaloColorPicker;
import com.vellenia.bs_lamp1.widgets.HueSeekbarView;
import com.vellenia.bs_lamp1.widgets.RectangleColorView;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

/**
 * HSL 界面
 */
public final class FragmentHslBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editB;

    @NonNull
    public final EditText editG;

    @NonNull
    public final EditText editR;

    @NonNull
    public final HaloColorPicker haloColorPicker;

    @NonNull
    public final ImageView hslDeviceFan;

    @NonNull
    public final ImageView hslDevicePower;

    @NonNull
    public final ImageView hslDevicePower1;

    @NonNull
    public final TextView hslSave;

    /**
     * First of ten RectangleColorView fields, rcvAzure through rcvYellow, each bound to its own
     * rcv_ ID and checked separately in bind.
     */
    @NonNull
    public final RectangleColorView rcvAzure;

    @NonNull
    public final RectangleColorView rcvBlue;

    @NonNull
    public final RectangleColorView rcvCyan;

    @NonNull
    public final RectangleColorView rcvGreen;

    @NonNull
    public final RectangleColorView rcvIndigo;

    @NonNull
    public final RectangleColorView rcvOrange;

    @NonNull
    public final RectangleColorView rcvPink;

    @NonNull
    public final RectangleColorView rcvRed;

    @NonNull
    public final RectangleColorView rcvWhite;

    @NonNull
    public final RectangleColorView rcvYellow;

    @NonNull
    public final RelativeLayout rlNoClick;

    /**
     * seekbar2 is a HueSeekbarView while seekbar1 and seekbar3 are SeekBarView, so the three
     * slider fields are not interchangeable.
     */
    @NonNull
    public final SeekBarView seekbar1;

    @NonNull
    public final HueSeekbarView seekbar2;

    @NonNull
    public final SeekBarView seekbar3;

    /**
     * Private and only called from bind after every lookup has returned non-null; argument order
     * must match the call there.
     */
    private FragmentHslBinding(@NonNull RelativeLayout rootView, @NonNull EditText editB,
            @NonNull EditText editG, @NonNull EditText editR,
            @NonNull HaloColorPicker haloColorPicker, @NonNull ImageView hslDeviceFan,
            @NonNull ImageView hslDevicePower, @NonNull ImageView hslDevicePower1,
            @NonNull TextView hslSave, @NonNull RectangleColorView rcvAzure,
            @NonNull RectangleColorView rcvBlue, @NonNull RectangleColorView rcvCyan,
            @NonNull RectangleColorView rcvGreen, @NonNull RectangleColorView rcvIndigo,
            @NonNull RectangleColorView rcvOrange, @NonNull RectangleColorView rcvPink,
            @NonNull RectangleColorView rcvRed, @NonNull RectangleColorView rcvWhite,
            @NonNull RectangleColorView rcvYellow, @NonNull RelativeLayout rlNoClick,
            @NonNull SeekBarView seekbar1, @NonNull HueSeekbarView seekbar2,
            @NonNull SeekBarView seekbar3) {
        this.rootView = rootView;
        this.editB = editB;
        this.editG = editG;
        this.editR = editR;
        this.haloColorPicker = haloColorPicker;
        this.hslDeviceFan = hslDeviceFan;
        this.hslDevicePower = hslDevicePower;
        this.hslDevicePower1 = hslDevicePower1;
        this.hslSave = hslSave;
        this.rcvAzure = rcvAzure;
        this.rcvBlue = rcvBlue;
        this.rcvCyan = rcvCyan;
        this.rcvGreen = rcvGreen;
        this.rcvIndigo = rcvIndigo;
        this.rcvOrange = rcvOrange;
        this.rcvPink = rcvPink;
        this.rcvRed = rcvRed;
        this.rcvWhite = rcvWhite;
        this.rcvYellow = rcvYellow;
        this.rlNoClick = rlNoClick;
        this.seekbar1 = seekbar1;
        this.seekbar2 = seekbar2;
        this.seekbar3 = seekbar3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout passed to bind, which is also what inflate attached to
        // its parent.
        return rootView;
    }

    @NonNull
    public static FragmentHslBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes have no ViewGroup to
        // resolve against and are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHslBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, because with attachToRoot true it would return parent
        // rather than the inflated view, and bind needs the latter.
        View root = inflater.inflate(R.layout.fragment_hsl, parent, false);
        if (attachToParent) {
            // Manual attach; requires a non-null parent, else NullPointerException.
            parent.addView(root);
        }
        // Both inflate paths reuse bind, so a layout missing a required ID fails here rather than
        // on first use of a field.
        return bind(root);
    }

    @NonNull
    public static FragmentHslBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception below.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // naming the view that was not found.
        missingId:
        {
            // IDs are checked in alphabetical order of their names, from edit_b to seekbar3. That
            // order decides which ID is reported when several are missing; for example, edit_g is
            // reported before seekbar3.
            id = R.id.edit_b;
            // findChildViewById searches only the descendants of rootView. It returns null when
            // rootView is not a ViewGroup, in which case edit_b is the ID reported.
            EditText editB = ViewBindings.findChildViewById(rootView, id);
            if (editB == null) {
                break missingId;
            }

            id = R.id.edit_g;
            EditText editG = ViewBindings.findChildViewById(rootView, id);
            if (editG == null) {
                break missingId;
            }

            id = R.id.edit_r;
            EditText editR = ViewBindings.findChildViewById(rootView, id);
            if (editR == null) {
                break missingId;
            }

            id = R.id.haloColorPicker;
            HaloColorPicker haloColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (haloColorPicker == null) {
                break missingId;
            }

            id = R.id.hsl_device_fan;
            ImageView hslDeviceFan = ViewBindings.findChildViewById(rootView, id);
            if (hslDeviceFan == null) {
                break missingId;
            }

            id = R.id.hsl_device_power;
            ImageView hslDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (hslDevicePower == null) {
                break missingId;
            }

            id = R.id.hsl_device_power1;
            ImageView hslDevicePower1 = ViewBindings.findChildViewById(rootView, id);
            if (hslDevicePower1 == null) {
                break missingId;
            }

            id = R.id.hsl_save;
            TextView hslSave = ViewBindings.findChildViewById(rootView, id);
            if (hslSave == null) {
                break missingId;
            }

            // The ten rcv_ lookups follow the same pattern, and each must succeed before the next
            // runs.
            id = R.id.rcv_azure;
            RectangleColorView rcvAzure = ViewBindings.findChildViewById(rootView, id);
            if (rcvAzure == null) {
                break missingId;
            }

            id = R.id.rcv_blue;
            RectangleColorView rcvBlue = ViewBindings.findChildViewById(rootView, id);
            if (rcvBlue == null) {
                break missingId;
            }

            id = R.id.rcv_cyan;
            RectangleColorView rcvCyan = ViewBindings.findChildViewById(rootView, id);
            if (rcvCyan == null) {
                break missingId;
            }

            id = R.id.rcv_green;
            RectangleColorView rcvGreen = ViewBindings.findChildViewById(rootView, id);
            if (rcvGreen == null) {
                break missingId;
            }

            id = R.id.rcv_indigo;
            RectangleColorView rcvIndigo = ViewBindings.findChildViewById(rootView, id);
            if (rcvIndigo == null) {
                break missingId;
            }

            id = R.id.rcv_orange;
            RectangleColorView rcvOrange = ViewBindings.findChildViewById(rootView, id);
            if (rcvOrange == null) {
                break missingId;
            }

            id = R.id.rcv_pink;
            RectangleColorView rcvPink = ViewBindings.findChildViewById(rootView, id);
            if (rcvPink == null) {
                break missingId;
            }

            id = R.id.rcv_red;
            RectangleColorView rcvRed = ViewBindings.findChildViewById(rootView, id);
            if (rcvRed == null) {
                break missingId;
            }

            id = R.id.rcv_white;
            RectangleColorView rcvWhite = ViewBindings.findChildViewById(rootView, id);
            if (rcvWhite == null) {
                break missingId;
            }

            id = R.id.rcv_yellow;
            RectangleColorView rcvYellow = ViewBindings.findChildViewById(rootView, id);
            if (rcvYellow == null) {
                break missingId;
            }

            id = R.id.rl_no_click;
            // rl_no_click is the same ID constant used by the effect and music bindings; each
            // binding resolves it within its own root only.
            RelativeLayout rlNoClick = ViewBindings.findChildViewById(rootView, id);
            if (rlNoClick == null) {
                break missingId;
            }

            id = R.id.seekbar1;
            SeekBarView seekbar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar1 == null) {
                break missingId;
            }

            // Typed as HueSeekbarView, so if the view under seekbar2 is of another class, the
            // assignment from the generic lookup fails with ClassCastException instead of a
            // missing-view error.
            id = R.id.seekbar2;
            HueSeekbarView seekbar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar2 == null) {
                break missingId;
            }

            id = R.id.seekbar3;
            SeekBarView seekbar3 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar3 == null) {
                break missingId;
            }

            // All twenty-two views exist; the cast throws ClassCastException if the root is not a
            // RelativeLayout, even though every child was found.
            return new FragmentHslBinding((RelativeLayout) rootView, editB, editG, editR,
                    haloColorPicker, hslDeviceFan, hslDevicePower, hslDevicePower1, hslSave,
                    rcvAzure, rcvBlue, rcvCyan, rcvGreen, rcvIndigo, rcvOrange, rcvPink, rcvRed,
                    rcvWhite, rcvYellow, rlNoClick, seekbar1, seekbar2, seekbar3);
        }
        // Reached only via break; getResourceName gives package:id/entry, for example entry edit_g
        // when edit_g is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
