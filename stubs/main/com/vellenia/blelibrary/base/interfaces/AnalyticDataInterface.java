// Stand-in for the maker's BLE library (com.vellenia.blelibrary): how a command's answer is read.
package com.vellenia.blelibrary.base.interfaces;

public interface AnalyticDataInterface<T> {
    String notifiUuId();

    T analyticData(String data);

    String getTopString();

    /** Receiver of a command's answer; the app passes null everywhere, so it declares nothing. */
    interface ReturnDataInterface<T> {
    }
}
