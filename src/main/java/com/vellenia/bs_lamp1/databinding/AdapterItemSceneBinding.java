/*
 * Inflates the adapter_item_scene layout, or wraps an existing tree from it, and exposes four
 * TextViews and one ImageView under a RelativeLayout root. The inflate overloads delegate to bind,
 * which resolves each id in a fixed order. bind throws with the resource name of the first one
 * missing, so a returned binding holds all five views.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

public final class AdapterItemSceneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sceneData1;

  @NonNull
  public final TextView sceneData2;

  @NonNull
  public final TextView sceneData3;

  @NonNull
  public final ImageView sceneMore;

  @NonNull
  public final TextView sceneName;

  /**
   * Private; instances come only from bind after all lookups succeed.
   */
  private AdapterItemSceneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sceneData1, @NonNull TextView sceneData2, @NonNull TextView sceneData3,
      @NonNull ImageView sceneMore, @NonNull TextView sceneName) {
    this.rootView = rootView;
    this.sceneData1 = sceneData1;
    this.sceneData2 = sceneData2;
    this.sceneData3 = sceneData3;
    this.sceneMore = sceneMore;
    this.sceneName = sceneName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSceneBinding bind(@NonNull View rootView) {
    int id;
    // Order is scene_data1, scene_data2, scene_data3, scene_more, scene_name; id is assigned
    // before each search, so if, say, scene_data2 is missing, the loop stops there and the message
    // names scene_data2 even if later ids are absent too.
    missingId: {
      id = R.id.scene_data1;
      TextView sceneData1 = ViewBindings.findChildViewById(rootView, id);
      if (sceneData1 == null) {
        break missingId;
      }

      id = R.id.scene_data2;
      TextView sceneData2 = ViewBindings.findChildViewById(rootView, id);
      if (sceneData2 == null) {
        break missingId;
      }

      id = R.id.scene_data3;
      TextView sceneData3 = ViewBindings.findChildViewById(rootView, id);
      if (sceneData3 == null) {
        break missingId;
      }

      id = R.id.scene_more;
      ImageView sceneMore = ViewBindings.findChildViewById(rootView, id);
      if (sceneMore == null) {
        break missingId;
      }

      id = R.id.scene_name;
      TextView sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new AdapterItemSceneBinding((RelativeLayout) rootView, sceneData1, sceneData2,
          sceneData3, sceneMore, sceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
