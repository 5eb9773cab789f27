/*
 * Hosts the bottom tab bar over one fragment container. Three of the four tabs own a page
 * fragment; the second slot is null because that tab starts MusicActivity instead. select keeps
 * the shown page and the highlighted tab in step. initView swaps in any fragments the
 * FragmentManager restored under their index tags, so a recreated screen does not stack duplicate
 * pages.
 */
package com.yc.healthcare.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.healthcare.R;
import com.yc.healthcare.ui.fragment.MeFragment;
import com.yc.healthcare.ui.fragment.OneFragment;
import com.yc.healthcare.ui.fragment.TwoFragment;

/**
 * The bottom tabs 首页, 冥想, 养生 and 我的; 冥想 opens MusicActivity instead of a page.
 */
public class MainActivity extends BasisBaseActivity {

    /**
     * Index i pairs with tabs[i]; select skips the null at index 1.
     */
    private final Fragment[] fragments = {new OneFragment(), null, new TwoFragment(), new MeFragment()};
    private TextView[] tabs;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_main_one), findViewById(R.id.tv_main_two),
                findViewById(R.id.tv_main_three), findViewById(R.id.tv_main_four)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Must run before initData's select(0); otherwise fresh fragments would be added next to
        // the restored ones.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) fragments[i] = restored;
        }
    }

    @Override
    protected void initData() {
        select(0);
    }

    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_one:
                select(0);
                break;
            case R.id.tv_main_two:
                setTwo();
                break;
            case R.id.tv_main_three:
                select(2);
                break;
            case R.id.tv_main_four:
                select(3);
                break;
        }
    }

    public void setTwo() {
        startActivity(new Intent(this, MusicActivity.class));
    }

    /**
     * Adds the tab's page once, tagged with its index so that a recreated screen finds it again,
     * then shows it and hides the others.
     */
    private void select(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Tab two is never passed to select in this class, so it stays grey.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.main_color : R.color.color_999999));
            Fragment fragment = fragments[i];
            if (fragment == null) {
                continue;
            }
            if (i == index) {
                if (!fragment.isAdded()) {
                    ft.add(R.id.fl_main, fragment, String.valueOf(i));
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // commitNow applies the transaction at once, so isAdded is already true when the next
        // select runs.
        ft.commitNow();
    }
}
