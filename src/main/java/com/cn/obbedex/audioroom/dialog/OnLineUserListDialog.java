package com.cn.obbedex.audioroom.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog of the users online in a room. OnlineAdapter keeps a reference to the dialog that hosts
 * it; the list itself is built by OnlineAdapter, and nothing opens this dialog in the current
 * screens (the room pager's UserListDialogFragment shows the online list instead).
 */
public class OnLineUserListDialog extends DialogFragment {
}
