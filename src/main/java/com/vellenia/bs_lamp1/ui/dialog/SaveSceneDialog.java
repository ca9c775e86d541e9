/*
 * Dialog that collects a scene name: cancel only dismisses, while confirm hands control to the
 * registered OnItemClick and leaves validation and dismissal to it. The caller then reads the
 * typed text back through getModifyName.
 */
package com.vellenia.bs_lamp1.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellenia.bs_lamp1.R;

public class SaveSceneDialog extends BaseDialogBuild {
    private static final String TAG = "ddddSaveSceneDialog";
    private TextView saveSceneCancel;
    private TextView saveSceneConfirm;
    private EditText saveSceneEdit;
    private Context context;


    public SaveSceneDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_save_scene;
    }


    @Override
    public void bindView(View v) {
        saveSceneCancel = v.findViewById(R.id.save_scene_cancel);
        saveSceneConfirm = v.findViewById(R.id.save_scene_comfirm);
        saveSceneEdit = v.findViewById(R.id.et_scene_name);

        saveSceneCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        saveSceneConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (listener!=null){
                    listener.setConfirm();
                }
            }
        });
    }

    /**
     * Read only at click time, so it may be set after show().
     */
    private OnItemClick listener;

    public void setOnItemClick(OnItemClick listener){
     this.listener=listener;
    }
    public interface OnItemClick{
        void setConfirm();
    }

    /**
     * Returns the raw field text, untrimmed; saveSceneEdit is only assigned in bindView, so this
     * needs the view bound first.
     */
    public String getModifyName(){
        return saveSceneEdit.getText().toString();
    }
}
