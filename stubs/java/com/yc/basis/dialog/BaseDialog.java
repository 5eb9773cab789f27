package com.yc.basis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for the maker's base library (com.yc.basis), which is not to be had. initView() runs
 * once, when the dialog is first shown.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;
    protected BaseDialogListener baseDialogListener;
    private boolean created;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected abstract void initView();

    public void setBaseDialogListener(BaseDialogListener listener) {
        baseDialogListener = listener;
    }

    public void myShow() {
        if (!created) {
            created = true;
            initView();
        }
        show();
    }

    public void myDismiss() {
        dismiss();
    }

    public void setWidth() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }
}
