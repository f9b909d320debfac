/*
 * Hosts two RecommendUserAndConcernFragment lists for the same user-page url, one UNPAID and one
 * PAID, in fl_content, and switches between them with two header tabs. Only the first list is
 * added at start; the second is added on its first selection. After that, the lists are hidden and
 * shown rather than replaced, so each keeps its state. current records the visible tab, and the hi
 * button posts a HOME_HI event carrying that index, which only the matching list answers.
 */
package com.cn.obbedex.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseFragment;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserFragment extends BaseFragment {


    FrameLayout fl_content;
    TextView tv_new_user;
    TextView tv_member;
    /**
     * Index of the visible list, 0 for UNPAID and 1 for PAID; only the ll_new_user and ll_member
     * clicks change it.
     */
    int current = 0;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {
        // The isEmpty check stops the children from being rebuilt when initData runs again on the
        // same instance, and the isAdded check stops the first child from being added twice.
        if (fragments.isEmpty()) {
            fragments.add(RecommendUserAndConcernFragment.getInstance("http://203.0.113.10:81/user/page", "UNPAID"));
            fragments.add(RecommendUserAndConcernFragment.getInstance("http://203.0.113.10:81/user/page", "PAID"));
        }
        // Uses the child fragment manager, so both lists are tied to this fragment's lifecycle.
        fragmentManager = getChildFragmentManager();
        if (!fragments.get(0).isAdded()) {
            fragmentManager.beginTransaction().add(fl_content.getId(), fragments.get(0)).commit();
        }

    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_user;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_new_user:
                tv_new_user.setTextColor(getResources().getColor(R.color.color_9354EE));
                tv_new_user.setBackground(getResources().getDrawable(R.drawable.select_bg));
                tv_member.setTextColor(getResources().getColor(R.color.color_999999));
                tv_member.setBackground(getResources().getDrawable(R.color.white));
                //user 新用户
                if (!fragments.get(0).isAdded()) {
                    // The tag is the class name, which both children share, because both are
                    // RecommendUserAndConcernFragment.
                    fragmentManager.beginTransaction().hide(fragments.get(1)).add(fl_content.getId(), fragments.get(0), fragments.get(0).getClass().getName()).commit();
                } else {
                    fragmentManager.beginTransaction().hide(fragments.get(1)).show(fragments.get(0)).commit();
                }
                current = 0;
                break;
            case R.id.ll_member:
              tv_member.setTextColor(getResources().getColor(R.color.color_9354EE));
              tv_member.setBackground(getResources().getDrawable(R.drawable.select_bg));
              tv_new_user.setTextColor(getResources().getColor(R.color.color_999999));
              tv_new_user.setBackground(getResources().getDrawable(R.color.white));
                current = 1;
                //user 会员
                if (!fragments.get(1).isAdded()) {
                    fragmentManager.beginTransaction().hide(fragments.get(0)).add(fl_content.getId(), fragments.get(1), fragments.get(1).getClass().getName()).commit();
                } else {
                    fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).commit();
                }
                break;
            case R.id.bt_hi:
                // Any index other than 0 sends "1".
                if (current == 0) {
                    EventBus.getDefault().post(new MessageEvent(EventConstants.MAIN_HOME, EventConstants.HOME_HI, "0"));
                } else {
                    EventBus.getDefault().post(new MessageEvent(EventConstants.MAIN_HOME, EventConstants.HOME_HI, "1"));
                }
                break;
        }
    }

}
