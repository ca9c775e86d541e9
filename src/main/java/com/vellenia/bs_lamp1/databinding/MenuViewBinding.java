/*
 * Holds typed references to the four child views of the menu_view layout, whose root is a
 * LinearLayout. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, and then call bind. bind resolves control_iv, control_ll, manager_iv and manager_ll in
 * that order. If any is absent, bind throws a NullPointerException naming it; otherwise the
 * private constructor stores all five references.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

/**
 * 底部菜单 (include1 / include2)
 */
public final class MenuViewBinding implements ViewBinding {
    /**
     * Unlike the fragment bindings, the root here is a LinearLayout, and getRoot returns that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView controlIv;

    @NonNull
    public final LinearLayout controlLl;

    @NonNull
    public final ImageView managerIv;

    @NonNull
    public final LinearLayout managerLl;

    private MenuViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView controlIv,
            @NonNull LinearLayout controlLl, @NonNull ImageView managerIv,
            @NonNull LinearLayout managerLl) {
        this.rootView = rootView;
        this.controlIv = controlIv;
        this.controlLl = controlLl;
        this.managerIv = managerIv;
        this.managerLl = managerLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the menu root itself; attaching, when
        // asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.menu_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuViewBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception below.
        int id;
        // If control_ll and manager_iv are both missing, the break at control_ll fires first, so
        // control_ll is named in the exception.
        missingId:
        {
            id = R.id.control_iv;
            ImageView controlIv = ViewBindings.findChildViewById(rootView, id);
            if (controlIv == null) {
                break missingId;
            }

            id = R.id.control_ll;
            LinearLayout controlLl = ViewBindings.findChildViewById(rootView, id);
            if (controlLl == null) {
                break missingId;
            }

            id = R.id.manager_iv;
            ImageView managerIv = ViewBindings.findChildViewById(rootView, id);
            if (managerIv == null) {
                break missingId;
            }

            id = R.id.manager_ll;
            LinearLayout managerLl = ViewBindings.findChildViewById(rootView, id);
            if (managerLl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new MenuViewBinding((LinearLayout) rootView, controlIv, controlLl, managerIv,
                    managerLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
