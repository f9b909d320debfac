/*
 * Callback interface taking QueueInfo entries, an int for link cancellation, and a chat-room id
 * string.
 */
package com.cn.obbedex.audioroom.Audiointerface;

import com.cn.obbedex.audioroom.model.QueueInfo;

public interface IAudience {

    void beMutedAudio(QueueInfo i);

    void removed(QueueInfo i);

    void queueLinkNormal(QueueInfo i);

    void cancelLink(int i);

    void enterChatRoom(String chatRoomId);
}
