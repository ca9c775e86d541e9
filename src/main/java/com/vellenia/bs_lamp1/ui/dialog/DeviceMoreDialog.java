/*
 * Builds the lamp action popup on BaseDialogBuild. Tapping the outer layout dismisses it, and the
 * rename and delete entries call the optional listener, then dismiss.
 */
package com.vellenia.bs_lamp1.ui.dialog;

import android.content.Context;
import android.view.View;

import com.vellenia.bs_lamp1.R;

/**
 * Popup with rename and delete actions for a lamp; a tap outside the panel closes it.
 */
public class DeviceMoreDialog extends BaseDialogBuild {
    private OnItemClick listener;

    public DeviceMoreDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_device_more;
    }

    @Override
    public void bindView(View v) {
        // Tapping rl_deviceMoreDialog closes the popup without calling the listener.
        v.findViewById(R.id.rl_deviceMoreDialog).setOnClickListener(view -> dismiss());
        // A null listener is allowed; the popup still closes after the tap.
        v.findViewById(R.id.rename_tv).setOnClickListener(view -> {
            if (listener != null) {
                listener.rename();
            }
            dismiss();
        });
        v.findViewById(R.id.delete_tv).setOnClickListener(view -> {
            if (listener != null) {
                listener.delete();
            }
            dismiss();
        });
    }

    /**
     * The click handlers read this field at tap time, so it may be set before or after show().
     */
    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    public interface OnItemClick {
        void rename();

        void delete();
    }
}
