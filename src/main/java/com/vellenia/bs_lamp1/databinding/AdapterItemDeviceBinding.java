/*
 * Inflates the adapter_item_device layout, or wraps an existing tree from it, and exposes a nested
 * LinearLayout, a TextView and three ImageViews under a LinearLayout root. The inflate overloads
 * delegate to bind. bind checks each id once in a fixed order and throws on the first absent one.
 * A binding therefore always has every field set.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

public final class AdapterItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout connectDeviceLl;

  @NonNull
  public final TextView deivceName;

  @NonNull
  public final ImageView deviceStatus;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView select;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private AdapterItemDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout connectDeviceLl, @NonNull TextView deivceName,
      @NonNull ImageView deviceStatus, @NonNull ImageView ivMore, @NonNull ImageView select) {
    this.rootView = rootView;
    this.connectDeviceLl = connectDeviceLl;
    this.deivceName = deivceName;
    this.deviceStatus = deviceStatus;
    this.ivMore = ivMore;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true addView does it below, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.adapter_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Search order is connect_device_ll, deivce_name, device_status, iv_more, select; id holds the
    // id being searched, so after a break the exception names the first missing view.
    missingId: {
      id = R.id.connect_device_ll;
      LinearLayout connectDeviceLl = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceLl == null) {
        break missingId;
      }

      id = R.id.deivce_name;
      TextView deivceName = ViewBindings.findChildViewById(rootView, id);
      if (deivceName == null) {
        break missingId;
      }

      id = R.id.device_status;
      ImageView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // connectDeviceLl is itself a LinearLayout, but it is found by id; only the root passed in
      // is cast here, and a non-LinearLayout root throws ClassCastException.
      return new AdapterItemDeviceBinding((LinearLayout) rootView, connectDeviceLl, deivceName,
          deviceStatus, ivMore, select);
    }
    // Converts the missing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
