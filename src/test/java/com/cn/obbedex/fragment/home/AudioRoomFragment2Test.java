package com.cn.obbedex.fragment.home;

import static com.cn.obbedex.TestSupport.shownText;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.acsc.main.SignedIn;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: the home list shows the rooms the backend holds, and a room card opens the room. */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomFragment2Test {

    @Test
    public void roomCardOpensTheRoom() throws Exception {
        SignedIn.roomOf("13400134001", "周末唱歌房");
        MainActivity main = SignedIn.main("13400134002");
        View root = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.my_super_recycler);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shownText(root, "周末唱歌房") != null;
        });
        View card = shownText(root, "周末唱歌房");
        while (card.getId() != R.id.card) {
            card = (View) card.getParent();
        }
        card.performClick();
        assertEquals(AudioRoomAudienceActivity.class.getName(), SignedIn.nextScreen(main));
    }
}
