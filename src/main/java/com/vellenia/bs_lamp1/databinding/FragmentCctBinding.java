/*
 * Holds typed references to the views of the fragment_cct layout, so code can reach them without
 * looking each one up. inflate builds the layout, optionally attaches it, then passes it to bind.
 * bind finds the eleven required child views by id and throws if any one is absent. The root must
 * be a RelativeLayout, since bind casts it.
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
 * CCT 界面
 */
public final class FragmentCctBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; every public field is a descendant found
     * under it in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cctDeviceFan;

    @NonNull
    public final ImageView cctDevicePower;

    @NonNull
    public final ImageView cctDevicePower1;

    @NonNull
    public final TextView cctSave;

    @NonNull
    public final RelativeLayout rlNoClick;

    @NonNull
    public final RecyclerView rv1;

    @NonNull
    public final RecyclerView rv2;

    @NonNull
    public final RecyclerView rv3;

    @NonNull
    public final SeekBarView seekbar1;

    @NonNull
    public final SeekBarView seekbar2;

    @NonNull
    public final SeekBarView seekbar3;

    /**
     * Private, so instances come only from bind, which reaches this constructor only after every
     * view has been found.
     */
    private FragmentCctBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cctDeviceFan,
            @NonNull ImageView cctDevicePower, @NonNull ImageView cctDevicePower1,
            @NonNull TextView cctSave, @NonNull RelativeLayout rlNoClick, @NonNull RecyclerView rv1,
            @NonNull RecyclerView rv2, @NonNull RecyclerView rv3, @NonNull SeekBarView seekbar1,
            @NonNull SeekBarView seekbar2, @NonNull SeekBarView seekbar3) {
        this.rootView = rootView;
        this.cctDeviceFan = cctDeviceFan;
        this.cctDevicePower = cctDevicePower;
        this.cctDevicePower1 = cctDevicePower1;
        this.cctSave = cctSave;
        this.rlNoClick = rlNoClick;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.rv3 = rv3;
        this.seekbar1 = seekbar1;
        this.seekbar2 = seekbar2;
        this.seekbar3 = seekbar3;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters on the XML root are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here; attaching is done by hand below so that bind still
        // receives the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.fragment_cct, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCctBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception below.
        int id;
        // Labelled block: each break skips the constructor call and reaches the error path with id
        // still naming the view that was not found.
        missingId:
        {
            // id is set before each lookup so the error names the exact view that failed; for
            // example, if cct_save is absent, the three lookups before it succeed and the message
            // names cct_save.
            id = R.id.cct_device_fan;
            ImageView cctDeviceFan = ViewBindings.findChildViewById(rootView, id);
            if (cctDeviceFan == null) {
                break missingId;
            }

            id = R.id.cct_device_power;
            ImageView cctDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (cctDevicePower == null) {
                break missingId;
            }

            id = R.id.cct_device_power1;
            ImageView cctDevicePower1 = ViewBindings.findChildViewById(rootView, id);
            if (cctDevicePower1 == null) {
                break missingId;
            }

            id = R.id.cct_save;
            TextView cctSave = ViewBindings.findChildViewById(rootView, id);
            if (cctSave == null) {
                break missingId;
            }

            id = R.id.rl_no_click;
            RelativeLayout rlNoClick = ViewBindings.findChildViewById(rootView, id);
            if (rlNoClick == null) {
                break missingId;
            }

            id = R.id.rv1;
            RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
            if (rv1 == null) {
                break missingId;
            }

            id = R.id.rv2;
            RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
            if (rv2 == null) {
                break missingId;
            }

            id = R.id.rv3;
            RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
            if (rv3 == null) {
                break missingId;
            }

            id = R.id.seekbar1;
            SeekBarView seekbar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar1 == null) {
                break missingId;
            }

            id = R.id.seekbar2;
            SeekBarView seekbar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar2 == null) {
                break missingId;
            }

            id = R.id.seekbar3;
            SeekBarView seekbar3 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar3 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new FragmentCctBinding((RelativeLayout) rootView, cctDeviceFan, cctDevicePower,
                    cctDevicePower1, cctSave, rlNoClick, rv1, rv2, rv3, seekbar1, seekbar2,
                    seekbar3);
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a layout lacking a required view fails here at
        // bind time instead of at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
