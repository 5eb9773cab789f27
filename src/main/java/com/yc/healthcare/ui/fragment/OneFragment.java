/*
 * Builds a screen of shortcut buttons above a horizontal category strip that is kept in step with
 * a ViewPagerFixed of OnePageFragment pages. initView wires the strip and pager while both lists
 * are still empty. initData then fetches the categories with HttpData.yaoClass and, on success,
 * creates one page per category. The selected tab lives in typeAdapter.index, and both a swipe and
 * a tap must update it, centre the tab and redraw the strip so the two stay in sync. Shortcut taps
 * open list activities, the VIP screen or login, or call back into MainActivity.
 */
package com.yc.healthcare.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.yc.basis.base.BaseFragment;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.satusbar.StatusBarUtil;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.widget.CenterLayoutManager;
import com.yc.basis.widget.ViewPagerFixed;
import com.yc.healthcare.R;
import com.yc.healthcare.adapter.ListTypeAdapter;
import com.yc.healthcare.dialog.LoginDialog;
import com.yc.healthcare.entity.ListTypeEntity;
import com.yc.healthcare.http.response.HttpData;
import com.yc.healthcare.ui.ListOldActivity;
import com.yc.healthcare.ui.ListTwoActivity;
import com.yc.healthcare.ui.MainActivity;
import com.yc.healthcare.ui.VipActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OneFragment extends BaseFragment {

    private RecyclerView type;
    private CenterLayoutManager manager;
    private ListTypeAdapter typeAdapter;
    /**
     * Shared by reference with typeAdapter, so it is refilled in place and then notified.
     */
    private List<ListTypeEntity> types = new ArrayList<>();
    /**
     * Page i is built from types entry i, so the two lists must keep the same order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    protected FragmentPagerAdapter adapter;
    private ViewPagerFixed vp;


    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarHeightMargin(findViewById(R.id.fl_title));
        type = (RecyclerView) findViewById(R.id.rlv_one_type);
        manager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        type.setLayoutManager(manager);
        typeAdapter = new ListTypeAdapter(getContext(), types);
        type.setAdapter(typeAdapter);

        vp = (ViewPagerFixed) findViewById(R.id.vp_one);
        // Only the visible page is resumed, and OnePageFragment loads when resumed with no data,
        // so each page fetches when it is first shown.
        adapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            //数据变化时重新创建所有页面
            @Override
            public int getItemPosition(@NonNull Object object) {
                // Needed because the page count goes from zero to the category count only after
                // the network reply.
                return PagerAdapter.POSITION_NONE;
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        };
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
            // A tap on the already selected tab does nothing.
            if (typeAdapter.index != position) {
                typeAdapter.index = position;
                manager.smoothScrollToPosition(type, new RecyclerView.State(), position);
                vp.setCurrentItem(position);
                typeAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.iv_one_banner).setOnClickListener(this);
        findViewById(R.id.tv_one_swdq).setOnClickListener(this);
        findViewById(R.id.tv_one_tgys).setOnClickListener(this);
        findViewById(R.id.tv_one_zyc).setOnClickListener(this);
        findViewById(R.id.tv_one_yymx).setOnClickListener(this);
        // On error nothing happens, so the strip and the pager stay empty.
        HttpData.yaoClass(new BaseHttpListener() {
            @Override
            public void success(Object list) {
                types.clear();
                types.addAll((Collection<? extends ListTypeEntity>) list);
                typeAdapter.notifyDataSetChanged();
                for (int i = 0; i < types.size(); i++) {
                    OnePageFragment fragment = new OnePageFragment();
                    // The category path becomes the page id that OnePageFragment sends with its
                    // list request.
                    fragment.setId(types.get(i).path);
                    fragments.add(fragment);
                }
                // Called after the loop so that getCount already sees every new page.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {

            }
        });
    }


    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.iv_one_banner:
                // Logged-out users get the login dialog instead of the VIP screen.
                if (!SPUtils.isLogin()) {
                    new LoginDialog(getActivity()).myShow();
                } else {
                    startActivity(new Intent(getContext(), VipActivity.class));
                }
                break;

            case R.id.tv_one_tgys:
                Intent g = new Intent(getContext(), ListTwoActivity.class);
                g.putExtra("name", "汤羹药膳");
                startActivity(g);
                break;
            // The food and herb shortcuts both open ListOldActivity and differ only in the name
            // extra.
            case R.id.tv_one_swdq:
                Intent s = new Intent(getContext(), ListOldActivity.class);
                s.putExtra("name", "食物大全");
                startActivity(s);
                break;
            case R.id.tv_one_zyc:
                Intent z = new Intent(getContext(), ListOldActivity.class);
                z.putExtra("name", "中草药");
                startActivity(z);
                break;
            // Casts the host to MainActivity, so this fragment must be hosted there.
            case R.id.tv_one_yymx:
                ((MainActivity) getActivity()).setTwo();
                break;

        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_one;
    }

}
