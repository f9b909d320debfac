/*
 * Callback asking the wallet screen to reload; WalletActivity does this by reloading both
 * fragments.
 */
package com.cn.obbedex.activity;

public interface WalletListener {
    void refreshData();
}
