package com.vellenia.bs_lamp1.ui.dialog;

import android.content.Context;

/**
 * Waiting popup shown while lamps are removed from a group (the same turning image as LoadingDialog).
 */
public class DeleteLoadingDialog extends LoadingDialog {

    public DeleteLoadingDialog(Context context) {
        super(context);
    }
}
