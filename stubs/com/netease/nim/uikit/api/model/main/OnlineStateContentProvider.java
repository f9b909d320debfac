/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.api.model.main;

/** Text that describes a contact's online state. */
public interface OnlineStateContentProvider {
    String getDetailDisplay(String account);
}
