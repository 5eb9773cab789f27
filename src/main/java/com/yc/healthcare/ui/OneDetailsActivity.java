/*
 * Detail page fed entirely by its Intent: the "title" extra becomes the screen title, and the
 * "desc" extra is parsed as HTML into the single text view.
 */
package com.yc.healthcare.ui;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.healthcare.R;

/**
 * Shows the "title" extra as the title and the "desc" extra as HTML.
 */
public class OneDetailsActivity extends BasisBaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_details);
    }

    @Override
    protected void initData() {
        setTitleText(getIntent().getStringExtra("title"));
        TextView desc = findViewById(R.id.tv_details_desc);
        desc.setText(Html.fromHtml(getIntent().getStringExtra("desc")));
    }

    @Override
    public void baseClick(View v) {
    }
}
