package com.yc.basis.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.basis.R;
import com.yc.basis.base.BaseFragment;
import com.yc.basis.utils.SPUtils;

/**
 * Stand-in for the maker's base library (com.yc.basis), which is not to be had. The Me page:
 * header with photo and name, login / logout, the VIP centre and the ad switch for VIPs.
 */
public abstract class MeBasisFragment extends BaseFragment {

    protected ImageView userPhoto;
    protected TextView userName, login, vip;
    protected View vipKg;

    protected abstract void setUser();

    protected abstract void setVipText();

    protected abstract void login();

    protected abstract void startVipActivity();

    @Override
    protected int setLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        userPhoto = (ImageView) findViewById(R.id.userPhoto);
        userName = (TextView) findViewById(R.id.userName);
        login = (TextView) findViewById(R.id.login);
        vip = (TextView) findViewById(R.id.vip);
        vipKg = findViewById(R.id.vipKg);
        login.setOnClickListener(this);
        vip.setOnClickListener(this);
        vipKg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        setUser();
        setVipText();
    }

    @Override
    public void baseClick(View v) {
        if (v == login) {
            if (SPUtils.isLogin()) {
                SPUtils.logout();
                setUser();
                setVipText();
            } else {
                login();
            }
        } else if (v == vipKg && SPUtils.isVip()) {
            SPUtils.setAd(!SPUtils.getAd());
            setVipText();
        } else {
            startVipActivity();
        }
    }

    /** Sets the header's background and its height in dp. */
    protected void setBjBg(int drawable, int heightDp) {
        View header = findViewById(R.id.rl_me_bj);
        header.setBackgroundResource(drawable);
        header.getLayoutParams().height = (int) (heightDp * getResources().getDisplayMetrics().density);
        header.requestLayout();
    }

    /** Nothing to change in this build. */
    protected void vivo() {
    }
}
