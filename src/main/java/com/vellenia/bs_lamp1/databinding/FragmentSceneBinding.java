/*
 * Binds the fragment_scene layout, giving typed access to its RelativeLayout root, a RecyclerView,
 * the RelativeLayout rlNoClick and two ImageViews. Both inflate overloads end in bind, which looks
 * up the four children in order and builds an instance only if all of them exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

/**
 * 场景页面
 */
public final class FragmentSceneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlNoClick;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ImageView sceneDevicePower;

    /**
     * A distinct view from sceneDevicePower, bound through its own id scene_device_power1.
     */
    @NonNull
    public final ImageView sceneDevicePower1;

    private FragmentSceneBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlNoClick, @NonNull RecyclerView rv,
            @NonNull ImageView sceneDevicePower, @NonNull ImageView sceneDevicePower1) {
        this.rootView = rootView;
        this.rlNoClick = rlNoClick;
        this.rv = rv;
        this.sceneDevicePower = sceneDevicePower;
        this.sceneDevicePower1 = sceneDevicePower1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container.
     */
    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below, so bind receives
        // the layout root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported below.
        int id;
        // Labeled block: a break skips to the error path, and success returns from inside it.
        missingId:
        {
            // id is set before each lookup. If rv were the only absent view, id would hold R.id.rv
            // at the break and rv would be named in the exception.
            id = R.id.rl_no_click;
            RelativeLayout rlNoClick = ViewBindings.findChildViewById(rootView, id);
            if (rlNoClick == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.scene_device_power;
            ImageView sceneDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (sceneDevicePower == null) {
                break missingId;
            }

            id = R.id.scene_device_power1;
            ImageView sceneDevicePower1 = ViewBindings.findChildViewById(rootView, id);
            if (sceneDevicePower1 == null) {
                break missingId;
            }

            // The root is cast only after all four children are found; a root of another class
            // throws a ClassCastException here.
            return new FragmentSceneBinding((RelativeLayout) rootView, rlNoClick, rv,
                    sceneDevicePower, sceneDevicePower1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
