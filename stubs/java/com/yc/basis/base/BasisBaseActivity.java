package com.yc.basis.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public abstract class BasisBaseActivity extends FragmentActivity implements View.OnClickListener {

    private View loadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public abstract void baseClick(View v);

    @Override
    public void onClick(View v) {
        baseClick(v);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /** Shows a loading indicator over the screen. */
    public void showLoadLayout() {
        if (loadLayout == null) {
            loadLayout = new ProgressBar(this);
            addContentView(loadLayout, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
        loadLayout.setVisibility(View.VISIBLE);
    }

    public void removeLoadLayout() {
        if (loadLayout != null) loadLayout.setVisibility(View.GONE);
    }
}
