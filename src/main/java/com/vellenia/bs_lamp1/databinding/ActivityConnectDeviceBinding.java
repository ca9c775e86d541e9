/*
 * Gives typed access to the views of R.layout.activity_connect_device: a tips LinearLayout, a
 * connect button, two ImageViews and a RecyclerView under a LinearLayout root. inflate creates the
 * layout and delegates to bind, which checks each child id in turn and stops with an exception at
 * the first missing one. Once built, the fields and getRoot are final and keep pointing at the
 * same views.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

public final class ActivityConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addTipsLl;

  @NonNull
  public final AppCompatButton connect;

  @NonNull
  public final ImageView connectDeviceBack;

  @NonNull
  public final ImageView renewList;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this, after every field's view has been found, so none of the fields is null.
   */
  private ActivityConnectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addTipsLl, @NonNull AppCompatButton connect,
      @NonNull ImageView connectDeviceBack, @NonNull ImageView renewList,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addTipsLl = addTipsLl;
    this.connect = connect;
    this.connectDeviceBack = connectDeviceBack;
    this.renewList = renewList;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent adds the root afterwards and needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries the id of the missing view to the error
    // below.
    missingId: {
      id = R.id.add_tips_ll;
      LinearLayout addTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (addTipsLl == null) {
        break missingId;
      }

      id = R.id.connect;
      AppCompatButton connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connect_device_back;
      ImageView connectDeviceBack = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceBack == null) {
        break missingId;
      }

      id = R.id.renew_list;
      ImageView renewList = ViewBindings.findChildViewById(rootView, id);
      if (renewList == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityConnectDeviceBinding((LinearLayout) rootView, addTipsLl, connect,
          connectDeviceBack, renewList, rv);
    }
    // For example, if renew_list is missing, the lookups for add_tips_ll, connect and
    // connect_device_back succeed, and the message names renew_list's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
