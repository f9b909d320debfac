/*
 * Declares callbacks for QueueInfo entries, text muting, link cancellation and entering a chat
 * room identified by a string id.
 */
package com.cn.obbedex.audioroom.Audiointerface;

import com.cn.obbedex.audioroom.model.QueueInfo;

public interface AnchorIAudience {

    void openAudio(QueueInfo i);

    void closeAudio(QueueInfo i);

    void mutedAudio(QueueInfo i);

    void mutedText();

    void invitedLink(QueueInfo i);

    void removeLink(QueueInfo i);

    void linkCanceled();

    void muteTextAll();

    void enterChatRoom(String chatRoomId);
}
