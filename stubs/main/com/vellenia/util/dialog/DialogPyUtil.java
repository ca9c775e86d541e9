package com.vellenia.util.dialog;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.vellenia.bs_lamp1.R;
import com.vellenia.util.SPUtil;

/**
 * Stand-in for the maker's util library: the privacy consent dialog shown at start. Its text links
 * to the user agreement and the privacy policy; Agree is remembered (SPUtil), so later starts go
 * straight on to sure(); Disagree calls cancel().
 */
public class DialogPyUtil {
    private static final String KEY_AGREED = "py_agreed";

    public interface IPyCallback {
        void sure();

        void cancel();
    }

    public interface ISeeContent {
        void goAgreement();

        void goPrivacy();
    }

    public static void showPy(Activity activity, IPyCallback callback, ISeeContent seeContent) {
        if (SPUtil.getBoolean(KEY_AGREED)) {
            callback.sure();
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(activity.getString(R.string.text_privacy_policy));
        link(text, activity.getString(R.string.title_user_agreement), seeContent::goAgreement);
        text.append(" & ");
        link(text, activity.getString(R.string.title_privacy_policy), seeContent::goPrivacy);
        text.append(activity.getString(R.string.text_privacy_policy2));
        TextView textView = new TextView(activity);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, 0);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setView(textView)
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> {
                    SPUtil.putBoolean(KEY_AGREED, true);
                    callback.sure();
                })
                .setNegativeButton("Disagree", (dialog, which) -> callback.cancel())
                .show();
    }

    private static void link(SpannableStringBuilder text, String title, Runnable onClick) {
        int start = text.length();
        text.append("《").append(title).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
