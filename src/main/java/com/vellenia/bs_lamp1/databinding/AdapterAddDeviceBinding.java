/*
 * Inflates the adapter_add_device layout, or wraps an existing tree from it, and exposes two
 * TextViews, two ImageViews and a RelativeLayout found inside a LinearLayout root. The inflate
 * overloads hand their root to bind. bind looks up each id once in a fixed order. A missing id
 * aborts with an exception naming it, so a binding that exists has all five views. Holding the
 * binding avoids repeated id searches each time the row's views are read.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

public final class AdapterAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDeviceName;

  @NonNull
  public final RelativeLayout addDeviceRl;

  @NonNull
  public final ImageView addDeviceSelect;

  @NonNull
  public final TextView addDeviceType;

  @NonNull
  public final ImageView image;

  /**
   * Private constructor; bind calls it only after all five lookups have returned non-null views.
   */
  private AdapterAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView addDeviceName,
      @NonNull RelativeLayout addDeviceRl, @NonNull ImageView addDeviceSelect,
      @NonNull TextView addDeviceType, @NonNull ImageView image) {
    this.rootView = rootView;
    this.addDeviceName = addDeviceName;
    this.addDeviceRl = addDeviceRl;
    this.addDeviceSelect = addDeviceSelect;
    this.addDeviceType = addDeviceType;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches explicitly, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go add_device_name, add_device_rl, add_device_select, add_device_type, image; id is
    // set before each search, so after a break it names the first view not found.
    missingId: {
      id = R.id.add_device_name;
      TextView addDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceName == null) {
        break missingId;
      }

      id = R.id.add_device_rl;
      RelativeLayout addDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceRl == null) {
        break missingId;
      }

      id = R.id.add_device_select;
      ImageView addDeviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceSelect == null) {
        break missingId;
      }

      id = R.id.add_device_type;
      TextView addDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceType == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new AdapterAddDeviceBinding((LinearLayout) rootView, addDeviceName, addDeviceRl,
          addDeviceSelect, addDeviceType, image);
    }
    // Turns the missing numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
