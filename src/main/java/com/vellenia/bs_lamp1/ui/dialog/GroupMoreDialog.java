/*
 * Builds the group action popup on BaseDialogBuild. A tap on the outer layout only dismisses it.
 * Rename, edit and delete each call the matching listener method when one is set, and then
 * dismiss.
 */
package com.vellenia.bs_lamp1.ui.dialog;

import android.content.Context;
import android.view.View;

import com.vellenia.bs_lamp1.R;

/**
 * Popup with rename, edit and delete actions for a group; a tap outside the panel closes it.
 */
public class GroupMoreDialog extends BaseDialogBuild {
    private OnItemClick listener;

    public GroupMoreDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_group_more;
    }

    @Override
    public void bindView(View v) {
        // Closes without notifying the listener.
        v.findViewById(R.id.rl_groupMoreDialog).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.group_rename).setOnClickListener(view -> {
            if (listener != null) {
                listener.rename();
            }
            dismiss();
        });
        // Edit closes the popup right after the callback, so the listener must not expect it to
        // stay open.
        v.findViewById(R.id.group_edit).setOnClickListener(view -> {
            if (listener != null) {
                listener.edit();
            }
            dismiss();
        });
        v.findViewById(R.id.group_delete).setOnClickListener(view -> {
            if (listener != null) {
                listener.delete();
            }
            dismiss();
        });
    }

    /**
     * The handlers read this at tap time, so it may be set after show().
     */
    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    public interface OnItemClick {
        void rename();

        void edit();

        void delete();
    }
}
