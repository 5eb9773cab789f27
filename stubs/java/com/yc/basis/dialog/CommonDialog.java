package com.yc.basis.dialog;

import android.content.Context;
import android.widget.TextView;

import com.yc.basis.R;

/**
 * Stand-in for the maker's base library (com.yc.basis), which is not to be had. A message with
 * an OK button, which calls the listener and closes, and a cancel button.
 */
public class CommonDialog extends BaseDialog {

    private String desc = "", ok = "确定";
    private TextView tvDesc, tvOk;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_common);
        tvDesc = findViewById(R.id.tv_common_desc);
        tvOk = findViewById(R.id.tv_common_ok);
        tvOk.setOnClickListener(v -> {
            if (baseDialogListener != null) baseDialogListener.ok(null);
            myDismiss();
        });
        findViewById(R.id.tv_common_cancel).setOnClickListener(v -> myDismiss());
        setDesc(desc);
        setOk(ok);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (tvDesc != null) tvDesc.setText(desc);
    }

    public void setOk(String ok) {
        this.ok = ok;
        if (tvOk != null) tvOk.setText(ok);
    }
}
