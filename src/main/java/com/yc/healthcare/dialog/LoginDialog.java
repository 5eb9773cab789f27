/*
 * Login chooser shown at the bottom of the screen. It offers QQ login, a switch to LoginActivity,
 * and cancel. Each choice dismisses the dialog after starting its flow. The WeChat icon is hidden
 * and gets no click listener.
 */
package com.yc.healthcare.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.yc.basis.dialog.BaseDialog;
import com.yc.basis.qq.QqUtils;
import com.yc.healthcare.R;
import com.yc.healthcare.pay.WeChatPay;
import com.yc.healthcare.ui.LoginActivity;

public class LoginDialog extends BaseDialog implements View.OnClickListener  {


    public LoginDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_login);

        // setWidth is applied, then bottom gravity anchors the dialog to the screen's lower edge.
        setWidth();
        setGravity(Gravity.BOTTOM);

        findViewById(R.id.iv_login_qq).setOnClickListener(this);
        findViewById(R.id.iv_login_wx).setVisibility(View.GONE);
        findViewById(R.id.iv_login_sj).setOnClickListener(this);
        findViewById(R.id.iv_dialog_cancel).setOnClickListener(this);

    }

    /**
     * Creates a new dialog on every call, so nothing is reused between prompts.
     */
    public static void login(Context context) {
        new LoginDialog(context).myShow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_cancel:
                myDismiss();
                break;
            case R.id.iv_login_qq:
                // The cast requires the dialog to be built with an Activity context; any other
                // context throws ClassCastException.
                QqUtils.getInstance().login((Activity) context);
                myDismiss();
                break;
            case R.id.iv_login_sj:
                // Opens LoginActivity and closes this chooser.
                context.startActivity(new Intent(context,LoginActivity.class));
                myDismiss();
                break;
            case R.id.iv_login_wx:
                WeChatPay.weChatLogin(context);
                myDismiss();
                break;
        }
    }
}
