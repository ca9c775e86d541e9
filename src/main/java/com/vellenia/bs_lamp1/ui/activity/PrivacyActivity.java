/*
 * Shows one of two legal documents, chosen by the "type" intent extra. Type 0 loads a privacy
 * policy PDF from the app assets into a PDF view. Any other value hides the PDF view and shows the
 * user agreement title and text from string resources.
 */
package com.vellenia.bs_lamp1.ui.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.broadcast.NetworkChangeReceiver;
import com.vellenia.bs_lamp1.databinding.ActivityPrivacyBinding;
import com.vellenia.bs_lamp1.utils.StatusBarUtils;

public class PrivacyActivity extends BaseActivity {
    private ActivityPrivacyBinding binding;
    String TAG = "PrivacyActivity";
    int type = 0;//0:隐私政策 1:协议
    boolean network = false;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.fitSystemBar(this, true);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra defaults to 0, so the PDF is shown.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }


    private void initView() {
        // Only one of the two views is made visible, so the PDF view and the text view never show
        // at the same time.
        binding.scrollView.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        binding.title.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.text.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        binding.pdfView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            loadPDFFile();
        } else {
            binding.title.setText(getString(R.string.title_user_agreement));
            binding.text.setText(getString(R.string.text_user_agreement));

        }
    }

    private void loadPDFFile() {
        // Reads the file bundled in the app assets and renders it starting at the first page, with
        // annotations, a scroll handle and spacing between pages.
        binding.pdfView.fromAsset("privacy_policy.pdf")
                .defaultPage(0) // 显示第一页
                .enableAnnotationRendering(true) // 开启注释渲染
                .scrollHandle(new DefaultScrollHandle(this)) // 设置滚动条
                .spacing(10) // 设置页面之间的间隔
                .load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
