package com.vellenia.bs_lamp1.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.vellenia.bs_lamp1.R;

/**
 * Waiting popup with a turning image, shown while a lamp connects or a record is deleted.
 */
public class LoadingDialog extends BaseDialogBuild {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_loading;
    }

    @Override
    public void bindView(View v) {
        View image = v.findViewById(R.id.loading_image);
        image.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_upload_progress));
    }
}
