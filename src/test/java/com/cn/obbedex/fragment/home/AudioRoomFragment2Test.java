package com.cn.obbedex.fragment.home;

import com.cn.obbedex.audioroom.RoomTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: the home list shows the rooms the backend holds, and a room card opens the room. */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomFragment2Test {

    @Test
    public void roomCardOpensTheRoom() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13400134001", "周末唱歌房");
        RoomTestSupport.visit(RoomTestSupport.home("13400134002").get(), room);
    }
}
