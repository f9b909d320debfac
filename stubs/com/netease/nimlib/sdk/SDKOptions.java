/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk;

/** Options for {@link NIMClient#init}; the in-process stand-in needs none. */
public class SDKOptions {
}
