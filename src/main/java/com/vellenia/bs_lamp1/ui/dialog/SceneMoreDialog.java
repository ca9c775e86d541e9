/*
 * Scene action sheet offering delete, rename and cancel; delete and rename forward to the
 * registered OnItemClick and then dismiss, so the sheet closes after either action whether or not
 * a listener is set.
 */
package com.vellenia.bs_lamp1.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vellenia.bs_lamp1.R;

public class SceneMoreDialog extends BaseDialogBuild {
    private static final String TAG = "ddddSceneMoreDialog";
    private TextView deleteScene;
    private TextView cancelTv;
    private TextView renameTv;
    private Context context;


    public SceneMoreDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The width and height overloads pass the sizes straight to BaseDialogBuild; this class keeps
     * only the context.
     */
    public SceneMoreDialog(Context context, int width) {
        super(context, width);
        this.context = context;
    }

    public SceneMoreDialog(Context context, int width, int height) {
        super(context, width, height);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_scene_more;
    }


    @Override
    public void bindView(View v) {
        deleteScene = v.findViewById(R.id.delete_scene);
        cancelTv = v.findViewById(R.id.cancel_tv);
        renameTv = v.findViewById(R.id.rename_scene);

        deleteScene.setOnClickListener(v1 -> {
            // The listener runs before dismiss, so its handler still sees the dialog showing.
            if (listener!=null){
                listener.delete();
            }
            dismiss();
        });
        // Cancel never reaches the listener.
        cancelTv.setOnClickListener(view -> dismiss());
        renameTv.setOnClickListener(v1 -> {
            if (listener!=null){
                listener.rename();
            }
            dismiss();
        });
    }
    /**
     * Optional; when null, delete and rename only close the sheet.
     */
    private OnItemClick listener;

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }
    public interface OnItemClick{
        void delete();
        void rename();
    }
}
