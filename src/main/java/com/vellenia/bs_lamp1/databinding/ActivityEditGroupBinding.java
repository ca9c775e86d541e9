/*
 * Inflates the activity_edit_group layout, or wraps a view tree already built from it, and holds
 * typed references to five of its child views alongside the root LinearLayout. Both inflate
 * overloads end in bind, which looks each view up by id once. Callers then read the public fields
 * instead of searching the hierarchy again. A binding exists only after bind has found all five
 * views, so every field is non-null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

public final class ActivityEditGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addDevice;

  @NonNull
  public final ImageView editGroupBack;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final AppCompatButton removeDevice;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null.
   */
  private ActivityEditGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView addDevice,
      @NonNull ImageView editGroupBack, @NonNull TextView groupName,
      @NonNull AppCompatButton removeDevice, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.editGroupBack = editGroupBack;
    this.groupName = groupName;
    this.removeDevice = removeDevice;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent can still
    // supply layout params while the attach is done explicitly below; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing and break leaves the
    // block, id still holds that view's id and the message below names the first missing view in
    // this order.
    missingId: {
      id = R.id.add_device;
      ImageView addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.edit_group_back;
      ImageView editGroupBack = ViewBindings.findChildViewById(rootView, id);
      if (editGroupBack == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.remove_device;
      AppCompatButton removeDevice = ViewBindings.findChildViewById(rootView, id);
      if (removeDevice == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditGroupBinding((LinearLayout) rootView, addDevice, editGroupBack,
          groupName, removeDevice, rv);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name so the
    // exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
