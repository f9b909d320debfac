package com.cn.obbedex.acsc.personal;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J34: my level and charm level pages show my profile's levels from the backend. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void levelPagesShowMyLevels() throws Exception {
        String name = TestSupport.signIn("13700000041").getName();
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class).setup().get();
        waitFor(() -> {
            TextView shown = level.findViewById(R.id.name);
            return shown != null && name.equals(shown.getText().toString());
        });
        assertEquals("LV.0", ((TextView) level.findViewById(R.id.new_level)).getText().toString());
    }
}
