/*
 * Shows a wallet screen with two tabs; selecting a tab makes FragNavController show the coin or
 * the integral fragment, in the same order as the tabs. The starting tab comes from the "name"
 * intent extra, and refreshData makes both fragments reload.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;
import com.cn.obbedex.fragment.CoinFragment;
import com.cn.obbedex.fragment.IntegralFragment;
import com.cn.obbedex.utils.FragNavController;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity implements WalletListener {
    XTabLayout mTabLayout;

    private FragNavController fragNavController;
    CoinFragment coinFragment;
    IntegralFragment integralFragment;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        coinFragment = new CoinFragment();
        integralFragment = new IntegralFragment();
        fragments.add(coinFragment);
        fragments.add(integralFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText("金币"));
        mTabLayout.addTab(mTabLayout.newTab().setText("积分"));
        // The listener uses fragNavController, which is only created below. The select calls that
        // follow can fire it, so the controller must exist before a tab is selected.
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                fragNavController.switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The extra must be present and equal "Coin" or "Integral": equals on a null extra throws,
        // and any other value creates no controller. The last constructor argument is the starting
        // index and matches the tab that gets selected.
        String name = getIntent().getStringExtra("name");
        if (name.equals("Coin")) {
            fragNavController = new FragNavController(null, getSupportFragmentManager(), R.id.fl_content, fragments, 0);
            mTabLayout.getTabAt(0).select();
        } else if (name.equals("Integral")) {
            fragNavController = new FragNavController(null, getSupportFragmentManager(), R.id.fl_content, fragments, 1);
            mTabLayout.getTabAt(1).select();
        }
    }

    @Override
    public void refreshData() {
        // Both fragments exist only after initData has run, so earlier calls do nothing.
        if (coinFragment != null && integralFragment != null) {
            coinFragment.startLoad();
            integralFragment.startLoad();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
