/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk;

/** Texts of the SDK's own notifications; this stand-in shows none, so it holds nothing. */
public class NimStrings {
}
