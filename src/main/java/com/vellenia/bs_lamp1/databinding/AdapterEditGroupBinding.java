/*
 * Inflates the adapter_edit_group layout, or wraps an existing tree from it, and exposes a
 * TextView and an ImageView found under a RelativeLayout root. The inflate overloads delegate to
 * bind, which looks both ids up in order. bind throws with the resource name of the first missing
 * one. Once constructed, both fields are non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

public final class AdapterEditGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editDeviceName;

  @NonNull
  public final ImageView editDeviceSelect;

  /**
   * Private; only bind calls it, with views it has already found.
   */
  private AdapterEditGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editDeviceName, @NonNull ImageView editDeviceSelect) {
    this.rootView = rootView;
    this.editDeviceName = editDeviceName;
    this.editDeviceSelect = editDeviceSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true then adds the root to parent, which must not
    // be null.
    View root = inflater.inflate(R.layout.adapter_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEditGroupBinding bind(@NonNull View rootView) {
    int id;
    // edit_device_name is searched first, then edit_device_select; id holds whichever was being
    // searched, so a break reports that one below.
    missingId: {
      id = R.id.edit_device_name;
      TextView editDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceName == null) {
        break missingId;
      }

      id = R.id.edit_device_select;
      ImageView editDeviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceSelect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of most other bindings
      // here, or the cast throws ClassCastException.
      return new AdapterEditGroupBinding((RelativeLayout) rootView, editDeviceName,
          editDeviceSelect);
    }
    // getResourceName gives the readable "package:type/entry" name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
