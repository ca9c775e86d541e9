package com.vellenia.bs_lamp1.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.vellenia.bs_lamp1.R;

/**
 * Waiting popup shown while lamps are removed from a group.
 */
public class DeleteLoadingDialog extends BaseDialogBuild {

    public DeleteLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_delete_loading;
    }

    @Override
    public void bindView(View v) {
        View image = v.findViewById(R.id.loadView);
        image.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_upload_progress));
    }
}
