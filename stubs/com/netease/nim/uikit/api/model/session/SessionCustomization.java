/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

/** How a chat screen is set up; the stand-in chat screen has nothing to set. */
public class SessionCustomization implements Serializable {
}
