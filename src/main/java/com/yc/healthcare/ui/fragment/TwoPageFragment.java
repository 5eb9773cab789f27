/*
 * Shows the item list for one fixed category, paging through BaseRefreshFragment. getData sends
 * the id and pageIndex to HttpData.yangshenList, and the results return to onSuccess or onFailure.
 * setId has to run before the view is built, because initView reads the id from the arguments.
 * Rows from the seventh on are reachable by scrolling down only for logged-in VIP users, and a
 * tapped row opens DetailsNewActivity with its title and desc.
 */
package com.yc.healthcare.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.BaseRefreshFragment;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.utils.SPUtils;
import com.yc.healthcare.R;
import com.yc.healthcare.adapter.TwoAdapter;
import com.yc.healthcare.dialog.LoginDialog;
import com.yc.healthcare.entity.OneDataEntity;
import com.yc.healthcare.http.response.HttpData;
import com.yc.healthcare.ui.DetailsNewActivity;
import com.yc.healthcare.ui.VipActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TwoPageFragment extends BaseRefreshFragment {
    private TwoAdapter adapter;
    private List<OneDataEntity> mData = new ArrayList<>();
    private RecyclerView rlv;
    private String id;
    private LoginDialog loginDialog;
    private CommonDialog dialog;

    /**
     * Kept in the arguments so the id is restored when the fragment is recreated.
     */
    public void setId(String id) {
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
    }

    @Override
    protected int setLayout() {
        return R.layout.g_refreshlayout;
    }

    @Override
    protected void initView() {
        // Without a prior setId, getArguments() returns null and this line throws.
        id = getArguments().getString("id");
        loginDialog = new LoginDialog(getActivity());
        dialog = new CommonDialog(getActivity());
        dialog.setDesc("开通vip解锁所有功能和资源哦！么么哒~");
        dialog.setOk("开通VIP");
        // Confirming the VIP dialog opens VipActivity.
        dialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object object) {
                startActivity(new Intent(getContext(), VipActivity.class));
            }
        });
        rlv = (RecyclerView) findViewById(R.id.rlv_refresh);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TwoAdapter(getContext(), mData);
        rlv.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        adapter.setRecyclerOnIntemClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), DetailsNewActivity.class);
            // mData backs the adapter, so the clicked position indexes it directly.
            intent.putExtra("title", mData.get(position).title);
            intent.putExtra("desc", mData.get(position).desc);
            startActivity(intent);
        });
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only a downward scroll with position 6 or later visible is checked; dy -5 always
                // passes, while dy 8 with last visible 7 is checked.
                if (!(dy > 0 && manager.findLastVisibleItemPosition() >= 6)) {
                    super.onScrolled(recyclerView, dx, dy);
                } else {
                    // Without login the login dialog shows, and without VIP the VIP dialog shows;
                    // either way the list scrolls back to position 3.
                    if (!SPUtils.isLogin()) {
                        loginDialog.myShow();
                        rlv.smoothScrollToPosition(3);
                    } else {
                        if (!SPUtils.isVip()) {
                            rlv.smoothScrollToPosition(3);
                            dialog.myShow();
                        } else {
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    }
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Empty data means nothing has loaded yet, so a return visit does not refetch.
        if (mData.size() == 0) {
            autoRefresh();
        }
    }

    @Override
    protected void getData() {
        HttpData.yangshenList(id, pageIndex, httpListener);
    }

    @Override
    protected void onSuccess(boolean isRefresh, Object list) {
        // A refresh starts over from the new rows; a load-more reply is added after the old ones.
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll((Collection<? extends OneDataEntity>) list);
        adapter.notifyDataSetChanged();
        // The empty view follows the total row count, not the size of this reply.
        if (mData.size() == 0) {
            showNoMessage();
        } else {
            removeNoMessage();
        }
    }

    @Override
    protected void onFailure(String error) {
        // A failure leaves loaded rows in place and shows the empty view only if none exist.
        if (mData.size() == 0) {
            showNoMessage();
        } else {
            removeNoMessage();
        }
    }

    @Override
    public void baseClick(View v) {

    }

}
