/*
 * Wraps an Android Dialog for the app's popups. Subclasses supply a layout and wire its views in
 * bindView. show() inflates and binds only once, guarded by bound, so later shows reuse the same
 * views and listeners. The stored width and height are applied to the window after every show. By
 * default the popup spans the parent's width and wraps its content's height.
 */
package com.vellenia.bs_lamp1.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellenia.bs_lamp1.R;

/**
 * Base of the app's popups: the layout is inflated and bindView runs on the first show.
 */
public abstract class BaseDialogBuild {
    protected Dialog dialog;
    private int width;
    private int height;
    private boolean bound;

    public BaseDialogBuild(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BaseDialogBuild(Context context, int width) {
        this(context, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BaseDialogBuild(Context context, int width, int height) {
        dialog = new Dialog(context, R.style.Dialog_BaseDialog);
        this.width = width;
        this.height = height;
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public void show() {
        if (!bound) {
            bound = true;
            View v = LayoutInflater.from(dialog.getContext()).inflate(getLayoutRes(), null);
            dialog.setContentView(v);
            bindView(v);
        }
        dialog.show();
        // The size is set after dialog.show() on every call, so a size stored by fullEdging also
        // holds for later shows.
        dialog.getWindow().setLayout(width, height);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    /**
     * 铺满整个屏幕 (the activity's screen size)
     */
    public void fullEdging(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        dialog.getWindow().setLayout(width, height);
    }
}
