/*
 * Inflates the activity_privacy layout, or wraps a view tree already built from it, and keeps
 * typed references to a PDFView from the barteksc pdf viewer library, a NestedScrollView and two
 * TextViews under a LinearLayout root. The inflate overloads delegate to bind. bind checks the ids
 * in a fixed order and throws on the first one it cannot find, so a returned binding has every
 * field set.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.vellenia.bs_lamp1.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull NestedScrollView scrollView, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.scrollView = scrollView;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Order is pdf_view, scrollView, text, title; id keeps the id being searched, so a break
    // leaves it pointing at the first missing view for the message below.
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, pdfView, scrollView, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
