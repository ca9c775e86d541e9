/*
 * Base for the app's screens. Each onCreate applies StatusBarUtils.fitSystemBar with false and
 * passes MainActivity.class to LanguageUtils.isLanguageChanged, and every view the layout inflater
 * creates requests portrait orientation first.
 */
package com.vellenia.bs_lamp1.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.vellenia.bs_lamp1.utils.LanguageUtils;
import com.vellenia.bs_lamp1.utils.StatusBarUtils;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.fitSystemBar(this,false);
        LanguageUtils.isLanguageChanged(this,MainActivity.class);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // This hook runs for each view created during inflation, so portrait is requested as
        // setContentView builds the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return super.onCreateView(parent, name, context, attrs);
    }
}
