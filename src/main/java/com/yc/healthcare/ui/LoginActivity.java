/*
 * Phone sign-in screen. A tap on the OK button reads the trimmed number and refuses an empty or
 * malformed one with a toast. Otherwise it stores the user that PhoneLogin.login returns and
 * closes.
 */
package com.yc.healthcare.ui;

import android.view.View;
import android.widget.EditText;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.qq.PhoneLogin;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;
import com.yc.healthcare.R;

/**
 * Signs in with a phone number of 11 digits.
 */
public class LoginActivity extends BasisBaseActivity {

    private EditText phone;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        setTitleText("手机登录");
        phone = findViewById(R.id.et_login_phone);
        findViewById(R.id.tv_login_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void baseClick(View v) {
        String number = phone.getText().toString().trim();
        if (DataUtils.isEmpty(number)) {
            Toaster.toast("请输入手机号");
        } else if (!number.matches("\\d{11}")) {
            Toaster.toast("请输入正确的手机号");
        } else {
            SPUtils.setUser(PhoneLogin.login(number));
            Toaster.toast("登录成功");
            finish();
        }
    }
}
