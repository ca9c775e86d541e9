/*
 * Declares a BroadcastReceiver subclass whose onReceive override takes the delivered context and
 * intent and returns without acting on either.
 */
package com.vellenia.bs_lamp1.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络变化广播（PrivacyActivity 只声明了字段，没有注册）。
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
