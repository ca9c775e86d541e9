/*
 * Provides typed references to the views of R.layout.activity_create_group: three TextViews, a
 * confirm button, a back ImageView and a RecyclerView under a LinearLayout root. inflate creates
 * the layout and hands it to bind, which finds each child by id in a fixed order and throws at the
 * first one missing. After construction the fields are final, so they keep pointing at the views
 * of this one inflated layout.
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

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final AppCompatButton confirmConfig;

  @NonNull
  public final ImageView createGroupBack;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView selectedNum;

  /**
   * Private; bind is the only caller, and it calls only once all six child views are found.
   */
  private ActivityCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allSelectTv, @NonNull AppCompatButton confirmConfig,
      @NonNull ImageView createGroupBack, @NonNull TextView groupName, @NonNull RecyclerView rv,
      @NonNull TextView selectedNum) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.confirmConfig = confirmConfig;
    this.createGroupBack = createGroupBack;
    this.groupName = groupName;
    this.rv = rv;
    this.selectedNum = selectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so root layout params are not resolved against a container and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; with attachToParent true the root is added by hand, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the id of the missing view for the error
    // message.
    missingId: {
      id = R.id.all_select_tv;
      TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.confirm_config;
      AppCompatButton confirmConfig = ViewBindings.findChildViewById(rootView, id);
      if (confirmConfig == null) {
        break missingId;
      }

      id = R.id.create_group_back;
      ImageView createGroupBack = ViewBindings.findChildViewById(rootView, id);
      if (createGroupBack == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.selected_num;
      TextView selectedNum = ViewBindings.findChildViewById(rootView, id);
      if (selectedNum == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ActivityCreateGroupBinding((LinearLayout) rootView, allSelectTv, confirmConfig,
          createGroupBack, groupName, rv, selectedNum);
    }
    // Example: if selected_num is the only view absent, the first five lookups pass, id stays at
    // R.id.selected_num, and the message names that full resource, such as
    // com.vellenia.bs_lamp1:id/selected_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
