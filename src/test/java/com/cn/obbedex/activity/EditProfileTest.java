package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.touch;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;

/** Edit my nickname and birthday from my profile on a phone-sized screen, scrolling the form to its rows and 保存; both are read back after the screen restarts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EditProfileTest {

    private static EditAuthActivity openEdit(String me) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("uid", me);
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        touch(profile.findViewById(R.id.ed_profile_bt));
        EditAuthActivity edit = next(profile, EditAuthActivity.class);
        TextView id = edit.findViewById(R.id.id_txt);
        waitFor(() -> me.equals(id.getText().toString()));
        return edit;
    }

    private static void save(SetNicknameActivity nickname) {
        ViewGroup titleBar = nickname.findViewById(R.id.title_bar);
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
    }

    @Test
    public void nicknameAndBirthdayAreReadBack() throws Exception {
        String me = TestSupport.signIn("13700000011").getUserId();
        EditAuthActivity edit = openEdit(me);

        touch(edit.findViewById(R.id.parent_nickname));
        SetNicknameActivity nickname = next(edit, SetNicknameActivity.class);
        ((EditText) nickname.findViewById(R.id.edit_nickname)).setText("小明");
        save(nickname);
        waitFor(nickname::isFinishing);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("小明", ((TextView) edit.findViewById(R.id.nickname)).getText().toString());

        touch(edit.findViewById(R.id.parent_age2));
        android.app.Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(R.id.wheel_view1)).setCurrentItem(1990 - 1950);
        ((WheelView) date.findViewById(R.id.wheel_view2)).setCurrentItem(5);
        ((WheelView) date.findViewById(R.id.wheel_view3)).setCurrentItem(14);
        tap(date.findViewById(R.id.commit));
        touch(edit.findViewById(R.id.tv_finish));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The backend keeps the chosen day, so the age read back is the one it gives.
        EditAuthActivity again = openEdit(me);
        waitFor(() -> "小明".equals(((TextView) again.findViewById(R.id.nickname)).getText().toString()));
        int age = Period.between(LocalDate.of(1990, 6, 15), LocalDate.now()).getYears();
        assertEquals(String.valueOf(age), ((TextView) again.findViewById(R.id.age_txt)).getText().toString());
    }

    @Test
    public void emptyNicknameIsRefusedOnTheScreen() throws Exception {
        String me = TestSupport.signIn("13700000012").getUserId();
        EditAuthActivity edit = openEdit(me);
        touch(edit.findViewById(R.id.parent_nickname));
        SetNicknameActivity nickname = next(edit, SetNicknameActivity.class);
        tap(nickname.findViewById(R.id.clear));
        ((EditText) nickname.findViewById(R.id.edit_nickname)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入字符", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(nickname).getResultIntent());
    }
}
