/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.avchat.model;

/** Addresses of a private deployment of the media servers; none are used here. */
public class AVChatServerAddresses {
}
