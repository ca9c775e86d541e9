/*
 * Entry screen for adding a device or creating a group. On create it inflates the layout,
 * registers with ActivityCollector and runs the IBleCheck prerequisite check. The add and
 * create-group buttons get their listeners only once that check completes or all permissions are
 * granted. The add button then opens ConnectDeviceActivity and the create-group button opens
 * CreateGroupActivity.
 */
package com.vellenia.bs_lamp1.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.vellenia.blelibrary.IBleCheck;
import com.vellenia.bs_lamp1.ActivityCollector;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.ble.BlueToothUtils;
import com.vellenia.bs_lamp1.databinding.ActivityAddDeviceBinding;

import java.util.List;

/**
 * 添加设备
 */
public class AddDeviceActivity extends BaseActivity implements IBleCheck {
    /**
     * Set in onCreate to the latest instance and used as the Context for the toasts and for the
     * intents built in initView.
     */
    public static AddDeviceActivity instance;
    private ActivityAddDeviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        // Registering here lets ActivityCollector.finishAll, which ConnectDeviceActivity calls
        // from its connect button, close this screen as well.
        ActivityCollector.addActivity(this);
        //检查权限
        checkPrerequisiteAndCompletion(this);

        binding.addDeviceBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called from checkPrerequisiteCompletioned and when all permissions are granted, so the add
     * and create-group buttons do nothing until then.
     */
    private void initView() {
        binding.addDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddDeviceActivity.instance, ConnectDeviceActivity.class);
                startActivity(intent);
            }
        });
        binding.createGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddDeviceActivity.instance, CreateGroupActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void checkPrerequisiteCompletioned() {
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The interface default is called explicitly after the normal activity dispatch so that
        // IBleCheck's own handling also sees the result.
        IBleCheck.super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public OnPermissionCallback getOnPermissionCallback() {

        return new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // Only a full grant enables the buttons. MainActivity.isOpenBlue records whether
                // checkBlue passed, but initView runs either way.
                if (allGranted) {
                    BlueToothUtils blueToothUtils = new BlueToothUtils();
                    if (blueToothUtils.checkBlue(instance)) {
                        MainActivity.isOpenBlue = true;
                    } else {
                        MainActivity.isOpenBlue = false;
                    }
                    initView();
                } else {
                    // A partial grant only shows the allow_permissions toast, so the buttons stay
                    // without listeners until the check succeeds on a later launch.
                    Toast.makeText(instance, getString(R.string.allow_permissions), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // A denial behaves like a partial grant: a toast and no listeners on the buttons.
                Toast.makeText(instance, getString(R.string.allow_permissions), Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
