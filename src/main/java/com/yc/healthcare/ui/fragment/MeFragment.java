/*
 * Fills the profile screen supplied by MeBasisFragment. setUser switches the header between a
 * logged-out placeholder and the stored user, and setVipText sets the VIP row and its expiry date.
 * The two remaining overrides route taps to the login dialog or to VipActivity. Everything is read
 * from SPUtils, so each call reflects what is stored at that moment.
 */
package com.yc.healthcare.ui.fragment;

import android.content.Intent;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.yc.basis.entity.User;
import com.yc.basis.ui.fragment.MeBasisFragment;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.GlideUtil;
import com.yc.basis.utils.SPUtils;
import com.yc.healthcare.R;
import com.yc.healthcare.dialog.LoginDialog;
import com.yc.healthcare.ui.VipActivity;

public class MeFragment extends MeBasisFragment {

    @Override
    protected void setUser() {
        vivo();
        findViewById(R.id.view_line_me)
                .setVisibility(View.GONE);
        findViewById(R.id.tv_me_gg).setVisibility(View.GONE);
        setBjBg(R.drawable.wode_bj,90);
        // An empty token counts as logged out; only the other branch reads SPUtils.getUser().
        if (DataUtils.isEmpty(SPUtils.getToken())) {
            userPhoto.setImageResource(R.drawable.user_default);
            userName.setText("未登录");
            login.setText("登录");
        } else {
            User user = SPUtils.getUser();
            GlideUtil.userPhoto(user.photo, userPhoto);
            userName.setText(user.name);
            login.setText("退出登录");
        }
    }

    @Override
    protected void setVipText() {
        if (SPUtils.isVip()) {
            // For VIP users the vipKg selected state follows SPUtils.getAd(); everyone else gets
            // false.
            vipKg.setSelected(SPUtils.getAd());
            long time = SPUtils.getUser().time;
            // Times of 1000 or less show no date; for example, a time of 0 leaves the plain label.
            if (time > 1000) {
                vip.setText("会员中心   到期时间:" + DataUtils.timeToData(time, "yyyy-MM-dd"));
            } else {
                vip.setText("会员中心");
            }
        } else {
            vipKg.setSelected(false);
            vip.setText("会员中心");
        }
        TextView value = (TextView) findViewById(R.id.linkTv);
        Linkify.addLinks(value, Linkify.ALL);
    }

    @Override
    protected void login() {
        // Logged-in users get no action from this override.
        if (!SPUtils.isLogin()) {//未登录  去登录页面
            LoginDialog.login(getActivity());
        }
    }

    @Override
    protected void startVipActivity() {
        startActivity(new Intent(getContext(), VipActivity.class));
    }

}
