/*
 * Inflates the adapter_cct_button layout, or wraps an existing tree from it, and exposes its
 * single AppCompatButton under a LinearLayout root. The inflate overloads delegate to bind, which
 * throws if the button id is absent.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

/**
 * cct调色温按钮
 */
public final class AdapterCctButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cctButton;

  /**
   * Private; only bind creates instances, after finding the button.
   */
  private AdapterCctButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cctButton) {
    this.rootView = rootView;
    this.cctButton = cctButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCctButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCctButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_cct_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCctButtonBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: a failed lookup throws right here with the
    // id's resource name.
    int id = R.id.cct_button;
    AppCompatButton cctButton = ViewBindings.findChildViewById(rootView, id);
    if (cctButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new AdapterCctButtonBinding((LinearLayout) rootView, cctButton);
  }
}
