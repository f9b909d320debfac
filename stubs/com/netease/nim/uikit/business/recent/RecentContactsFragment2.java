/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.business.recent;

/** The second recent-contact list screen; it shows the same list. */
public class RecentContactsFragment2 extends RecentContactsFragment {
}
