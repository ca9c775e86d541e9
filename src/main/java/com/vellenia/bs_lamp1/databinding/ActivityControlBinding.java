/*
 * Binds the views of R.layout.activity_control: an included menu layout, a RecyclerView, four
 * LinearLayout title rows and a ViewPager under a LinearLayout root. inflate creates the layout
 * and passes it to bind, which finds each child by id in order and fails on the first one absent.
 * The included layout is wrapped in its own MenuViewBinding, so include2 is a binding, not a raw
 * view.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.vellenia.bs_lamp1.R;

public final class ActivityControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding object for the included layout, built by MenuViewBinding.bind on the view found under
   * R.id.include2.
   */
  @NonNull
  public final MenuViewBinding include2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout title1;

  @NonNull
  public final LinearLayout title2;

  @NonNull
  public final LinearLayout title3;

  @NonNull
  public final LinearLayout title4;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only through bind, after every view, including the included layout's binding, has been
   * obtained.
   */
  private ActivityControlBinding(@NonNull LinearLayout rootView, @NonNull MenuViewBinding include2,
      @NonNull RecyclerView rv, @NonNull LinearLayout title1, @NonNull LinearLayout title2,
      @NonNull LinearLayout title3, @NonNull LinearLayout title4, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.include2 = include2;
    this.rv = rv;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent; the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachToParent then adds it to parent, which must
    // not be null in that case.
    View root = inflater.inflate(R.layout.activity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves the id of the missing
    // view for the exception.
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The included view is bound right after it is found, before rv and the titles are looked
      // up; its own checks run at that point.
      MenuViewBinding binding_include2 = MenuViewBinding.bind(include2);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title1;
      LinearLayout title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      LinearLayout title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      LinearLayout title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      LinearLayout title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if it is some other view
      // type.
      return new ActivityControlBinding((LinearLayout) rootView, binding_include2, rv, title1,
          title2, title3, title4, viewPager);
    }
    // Example: with title3 absent, include2, rv, title1 and title2 are found, id stays at
    // R.id.title3, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
