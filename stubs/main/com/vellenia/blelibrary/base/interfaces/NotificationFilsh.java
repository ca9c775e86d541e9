// Stand-in for the maker's BLE library (com.vellenia.blelibrary): told when notifications are on.
package com.vellenia.blelibrary.base.interfaces;

public interface NotificationFilsh {
    void notificationFilsh(String mac);
}
