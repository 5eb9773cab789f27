package com.yc.basis.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yc.basis.R;
import com.yc.basis.http.BaseHttpListener;

import java.util.List;

/**
 * Stand-in for the maker's base library (com.yc.basis), which is not to be had. A paged list:
 * pull to refresh loads page 1, reaching the end of the list loads the next page until a page
 * comes back empty.
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    protected int pageIndex = 1;
    private boolean isRefresh, loading, more = true;
    private SwipeRefreshLayout refresh;

    protected BaseHttpListener httpListener = new BaseHttpListener() {
        @Override
        public void success(Object list) {
            end();
            if (((List<?>) list).isEmpty()) more = false;
            onSuccess(isRefresh, list);
        }

        @Override
        public void error(String error) {
            end();
            if (!isRefresh) pageIndex--;
            onFailure(error);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refresh = view.findViewById(R.id.srl_refresh);
        refresh.setOnRefreshListener(this::load);
        ((RecyclerView) view.findViewById(R.id.rlv_refresh)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && more && !loading && !rv.canScrollVertically(1)) {
                    pageIndex++;
                    isRefresh = false;
                    loading = true;
                    getData();
                }
            }
        });
        return view;
    }

    protected abstract void getData();

    protected abstract void onSuccess(boolean isRefresh, Object list);

    protected abstract void onFailure(String error);

    public void autoRefresh() {
        refresh.setRefreshing(true);
        load();
    }

    private void load() {
        pageIndex = 1;
        isRefresh = true;
        loading = true;
        more = true;
        getData();
    }

    private void end() {
        loading = false;
        refresh.setRefreshing(false);
    }

    public void showNoMessage() {
        findViewById(R.id.tv_no_message).setVisibility(View.VISIBLE);
    }

    public void removeNoMessage() {
        findViewById(R.id.tv_no_message).setVisibility(View.GONE);
    }
}
