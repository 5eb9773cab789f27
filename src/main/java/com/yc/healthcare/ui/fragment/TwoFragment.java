/*
 * Builds a second category screen whose seven categories are fixed in code rather than fetched,
 * each paired with a TwoPageFragment in a ViewPagerFixed. Everything is created in initView, so
 * the pager has its full page count before the adapter is set. The selected tab is kept in
 * typeAdapter.index, which both swipes and tab taps update before centring the tab and redrawing
 * the strip.
 */
package com.yc.healthcare.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.yc.basis.base.BaseFragment;
import com.yc.basis.satusbar.StatusBarUtil;
import com.yc.basis.widget.CenterLayoutManager;
import com.yc.basis.widget.ViewPagerFixed;
import com.yc.healthcare.R;
import com.yc.healthcare.adapter.ListTypeAdapter;
import com.yc.healthcare.entity.ListTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends BaseFragment {

    private RecyclerView type;
    private CenterLayoutManager manager;
    private ListTypeAdapter typeAdapter;
    private List<ListTypeEntity> types = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    protected FragmentPagerAdapter adapter;
    private ViewPagerFixed vp;

    @Override
    protected int setLayout() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarHeight(findViewById(R.id.tv_two_title));

        type = (RecyclerView) findViewById(R.id.rlv_two_type);
        manager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        type.setLayoutManager(manager);

        // Each label is paired with the path string that becomes its page id; the ids run from "1"
        // to "7".
        types.add(new ListTypeEntity("养生常识", "1"));
        types.add(new ListTypeEntity("饮食养生", "2"));
        types.add(new ListTypeEntity("运动养生", "3"));
        types.add(new ListTypeEntity("中医养生", "4"));
        types.add(new ListTypeEntity("养生人群", "5"));
        types.add(new ListTypeEntity("养生保健", "6"));
        types.add(new ListTypeEntity("四季养生", "7"));

        typeAdapter = new ListTypeAdapter(getContext(), types);
        type.setAdapter(typeAdapter);

        vp = (ViewPagerFixed) findViewById(R.id.vp_two);
        // Page i matches types entry i, so the strip and pager indexes line up.
        for (int i = 0; i < types.size(); i++) {
            TwoPageFragment fragment = new TwoPageFragment();
            fragment.setId(types.get(i).path);
            fragments.add(fragment);
        }
        adapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            //数据变化时重新创建所有页面
            @Override
            public int getItemPosition(@NonNull Object object) {
                return PagerAdapter.POSITION_NONE;
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        // With the limit equal to the page count, every page is created up front and kept, while
        // only the shown one is resumed and so loads.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPagerFixed.pageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                typeAdapter.index = position;
                manager.smoothScrollToPosition(type, new RecyclerView.State(), position);
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        typeAdapter.setRecyclerOnIntemClickListener((v, position) -> {
            // Tap path: ignored for the current tab; otherwise it updates the highlight, centres
            // the tab and turns the pager.
            if (typeAdapter.index != position) {
                typeAdapter.index = position;
                manager.smoothScrollToPosition(type, new RecyclerView.State(), position);
                vp.setCurrentItem(position);
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void baseClick(View v) {
    }

}
