/*
 * Inflates the activity_main layout, or wraps a view tree already built from it, and holds typed
 * references to its child views under a ConstraintLayout root. The view under id include1 is
 * stored as a nested MenuViewBinding rather than a plain View. The inflate overloads delegate to
 * bind, which resolves each id in a fixed order. bind stops at the first absent id and throws with
 * that view's resource name. After a successful bind every public field is non-null.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

/**
 * 主页
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 加设备
   */
  @NonNull
  public final ImageView addDevice1;

  /**
   * 加设备
   */
  @NonNull
  public final ImageView addDevice2;

  @NonNull
  public final ImageView allPower;

  @NonNull
  public final ImageView appInfo;

  @NonNull
  public final RelativeLayout guidenceLl;

  /**
   * Holds a binding, not a View: bind hands the view found under include1 to MenuViewBinding.bind
   * and keeps the result.
   */
  @NonNull
  public final MenuViewBinding include1;

  @NonNull
  public final ImageView ivGuidence;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  /**
   * Reached only from bind, after all nine lookups have succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addDevice1,
      @NonNull ImageView addDevice2, @NonNull ImageView allPower, @NonNull ImageView appInfo,
      @NonNull RelativeLayout guidenceLl, @NonNull MenuViewBinding include1,
      @NonNull ImageView ivGuidence, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2) {
    this.rootView = rootView;
    this.addDevice1 = addDevice1;
    this.addDevice2 = addDevice2;
    this.allPower = allPower;
    this.appInfo = appInfo;
    this.guidenceLl = guidenceLl;
    this.include1 = include1;
    this.ivGuidence = ivGuidence;
    this.rv1 = rv1;
    this.rv2 = rv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching happens below only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and id always holds the id being searched, so after a
    // break the error reports the first missing view.
    missingId: {
      id = R.id.add_device_1;
      ImageView addDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (addDevice1 == null) {
        break missingId;
      }

      id = R.id.add_device_2;
      ImageView addDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (addDevice2 == null) {
        break missingId;
      }

      id = R.id.all_power;
      ImageView allPower = ViewBindings.findChildViewById(rootView, id);
      if (allPower == null) {
        break missingId;
      }

      id = R.id.app_info;
      ImageView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.guidence_ll;
      RelativeLayout guidenceLl = ViewBindings.findChildViewById(rootView, id);
      if (guidenceLl == null) {
        break missingId;
      }

      // Only the include's root view is checked here; it is then bound at once, before
      // iv_guidence, rv_1 and rv_2 are looked up, so MenuViewBinding.bind runs even when one of
      // those later views turns out to be missing.
      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      MenuViewBinding binding_include1 = MenuViewBinding.bind(include1);

      id = R.id.iv_guidence;
      ImageView ivGuidence = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidence == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, addDevice1, addDevice2, allPower,
          appInfo, guidenceLl, binding_include1, ivGuidence, rv1, rv2);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
