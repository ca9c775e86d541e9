/*
 * Builds the rename popup on BaseDialogBuild. The text to prefill waits in name until bindView
 * finds the EditText, so setEditText works before or after the first show. Clean empties the field
 * and cancel dismisses. Confirm leaves the popup open; the listener reads getModifyName and calls
 * dismiss itself.
 */
package com.vellenia.bs_lamp1.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.vellenia.bs_lamp1.R;

/**
 * Popup that edits a name. Confirm only notifies the listener; the caller checks the name and
 * closes it.
 */
public class RenameDialog extends BaseDialogBuild {
    private EditText etRename;
    /**
     * Starts empty, so a popup shown without setEditText opens with a blank field.
     */
    private String name = "";
    private OnItemClick listener;

    public RenameDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rename;
    }

    @Override
    public void bindView(View v) {
        etRename = v.findViewById(R.id.et_rename);
        setEditText(name);
        v.findViewById(R.id.rename_clean).setOnClickListener(view -> etRename.setText(""));
        v.findViewById(R.id.rename_cancel).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.rename_comfirm).setOnClickListener(view -> {
            if (listener != null) {
                listener.setConfirm();
            }
        });
    }

    /**
     * Prefills the field; may be called before the first show.
     */
    public void setEditText(String text) {
        name = text;
        if (etRename != null) {
            etRename.setText(text);
        }
    }

    public String getModifyName() {
        // etRename is only set once bindView has run, so call this only after the first show().
        return etRename.getText().toString();
    }

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    public interface OnItemClick {
        void setConfirm();
    }
}
