/*
 * Binds the item_colour_atla layout, whose LinearLayout root holds one ColourAtlaView found by id
 * cav_view. Both inflate overloads end in bind, which throws a NullPointerException naming
 * cav_view if it is absent and otherwise wraps the root and that view.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.widgets.ColourAtlaView;

/**
 * 色卡列表子项
 */
public final class ItemColourAtlaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ColourAtlaView cavView;

    private ItemColourAtlaBinding(@NonNull LinearLayout rootView, @NonNull ColourAtlaView cavView) {
        this.rootView = rootView;
        this.cavView = cavView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColourAtlaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColourAtlaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and the parent, when given, only supplies layout params. A
        // true attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_colour_atla, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColourAtlaBinding bind(@NonNull View rootView) {
        // Looks up the required child view; a missing one is reported below.
        int id;
        // Labeled block: the single break leads to the error path, and success returns from inside
        // it.
        missingId:
        {
            id = R.id.cav_view;
            ColourAtlaView cavView = ViewBindings.findChildViewById(rootView, id);
            if (cavView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws a ClassCastException here, after the child
            // has been found.
            return new ItemColourAtlaBinding((LinearLayout) rootView, cavView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
