/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.api.wrapper;

/** Options of a chat screen's tool bar; the stand-in uses none. */
public class NimToolBarOptions {
}
