/*
 * Holds typed references to the views of R.layout.activity_add_device: a LinearLayout root with
 * two RelativeLayouts, a back ImageView and two TextViews. inflate builds the layout and hands it
 * to bind, which looks up each child by id in a fixed order and stops at the first one that is
 * absent. A caller uses getRoot as the content view and the public fields to reach the children.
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

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addDevice;

  @NonNull
  public final ImageView addDeviceBack;

  @NonNull
  public final TextView addDeviceTv;

  @NonNull
  public final TextView addDeviceTv2;

  @NonNull
  public final RelativeLayout createGroup;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addDevice,
      @NonNull ImageView addDeviceBack, @NonNull TextView addDeviceTv,
      @NonNull TextView addDeviceTv2, @NonNull RelativeLayout createGroup) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.addDeviceBack = addDeviceBack;
    this.addDeviceTv = addDeviceTv;
    this.addDeviceTv2 = addDeviceTv2;
    this.createGroup = createGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root tag are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand; passing true for attachToParent
    // with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so leaving this block early reports exactly the view that
    // was not found.
    missingId: {
      id = R.id.add_device;
      RelativeLayout addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.add_device_back;
      ImageView addDeviceBack = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBack == null) {
        break missingId;
      }

      id = R.id.add_device_tv;
      TextView addDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTv == null) {
        break missingId;
      }

      id = R.id.add_device_tv2;
      TextView addDeviceTv2 = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTv2 == null) {
        break missingId;
      }

      id = R.id.create_group;
      RelativeLayout createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, addDevice, addDeviceBack,
          addDeviceTv, addDeviceTv2, createGroup);
    }
    // Example: with add_device_tv absent, id is R.id.add_device_tv and the message ends with its
    // full resource name, such as com.vellenia.bs_lamp1:id/add_device_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
