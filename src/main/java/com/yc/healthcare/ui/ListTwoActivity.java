/*
 * Shows a category of items from JSON asset files, one tab per file, as text-only rows. initView
 * lists the asset folder named by the "name" extra and builds a tab for each file whose name
 * contains "json"; initData creates the item list and adapter, sets the title, hooks tab clicks
 * and a scroll gate, then calls load to fill mData from the selected tab's file. Scrolling down to
 * row 6 or beyond asks for login and then VIP, pulling the list back to row 3.
 */
package com.yc.healthcare.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.widget.CenterLayoutManager;
import com.yc.healthcare.R;
import com.yc.healthcare.adapter.ListAdapter;
import com.yc.healthcare.adapter.ListTypeAdapter;
import com.yc.healthcare.dialog.LoginDialog;
import com.yc.healthcare.entity.ListTypeEntity;
import com.yc.healthcare.entity.OneDataEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListTwoActivity extends BasisBaseActivity {

    private ListTypeAdapter typeAdapter;
    /**
     * Tabs in the order getAssets().list returned them; load reads the entry at typeAdapter.index.
     */
    private List<ListTypeEntity> types = new ArrayList<>();
    private CenterLayoutManager manager;
    private ListAdapter adapter;
    private List<OneDataEntity> mData = new ArrayList<>();
    private CommonDialog dialog;
    private LoginDialog loginDialog;
    private String pathName;
    private RecyclerView type;
    private RecyclerView rlv;

    @Override
    public void baseClick(View v) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        pathName = getIntent().getStringExtra("name");
        try {
            String[] fileNames = getAssets().list(pathName);
            for (int i = 0; i < fileNames.length; i++) {
                String name = fileNames[i];
                // Any name containing json is taken; e.g. a.json gives label a and path
                // pathName/a.json.
                if(name.contains("json")){
                    ListTypeEntity entity = new ListTypeEntity();
                    entity.name = name.replace(".json","");
                    entity.path = pathName+"/"+name;
                    types.add(entity);
                }
            }
        } catch (IOException e) {
            // On a listing failure no tabs are added.
            e.printStackTrace();
        }
        loginDialog = new LoginDialog(this);
        dialog = new CommonDialog(this);
        dialog.setDesc("开通vip解锁所有功能和资源哦！么么哒~");
        dialog.setOk("开通VIP");
        dialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object obj) {
                // VipActivity opens above this screen, which stays open.
                startActivity(new Intent(ListTwoActivity.this, VipActivity.class));
            }
        });

        type = findViewById(R.id.rlv_list_type);
        manager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        type.setLayoutManager(manager);
        typeAdapter = new ListTypeAdapter(this, types);
        type.setAdapter(typeAdapter);
    }

    /**
     * Rebuilds mData from the selected tab's file: joins its lines, parses the Table array, maps
     * cptitle to title and gongxiao to desc, with no image. Errors are printed, leaving only rows
     * parsed before the error and no notifyDataSetChanged.
     */
    private void load() {
        mData.clear();
        ListTypeEntity entity = types.get(typeAdapter.index);
        try {
            InputStream is = getAssets().open(entity.path);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String str;
            StringBuilder builder = new StringBuilder();
            while ((str = br.readLine()) != null) {
                builder.append(str);
            }
            br.close();
            JSONObject json = new JSONObject(builder.toString());
            JSONArray datas = json.getJSONArray("Table");
            for (int i = 0; i < datas.length(); i++) {
                JSONObject tj = datas.getJSONObject(i);
                OneDataEntity t = new OneDataEntity();
                t.title = DataUtils.getString(tj, "cptitle");
                t.desc = DataUtils.getString(tj, "gongxiao");
                mData.add(t);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // adapter must exist before load, so the item list is set up here ahead of the tab
        // listener and the first load.
        rlv = findViewById(R.id.rlv_list);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this, mData);
        rlv.setAdapter(adapter);

        setTitleText(pathName);

        typeAdapter.setRecyclerOnIntemClickListener((v, position) -> {
            // Clicking the selected tab does nothing; otherwise index is set before load reads it.
            if (typeAdapter.index != position) {
                typeAdapter.index = position;
                manager.smoothScrollToPosition(type, new RecyclerView.State(), position);
                typeAdapter.notifyDataSetChanged();
                load();
            }
        });

        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling past the first items requires login and VIP
                if (dy > 0) {
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Only downward scrolls are checked. With row 6 or later visible the login
                    // check comes first, then VIP; a failing check shows its dialog, scrolls back
                    // to row 3 and returns before super.onScrolled. E.g. last visible row 5
                    // passes, row 6 triggers.
                    if (position >= 6) {
                        if(!SPUtils.isLogin()){
                            loginDialog.myShow();
                            rlv.smoothScrollToPosition(3);
                            return;
                        }
                        if(!SPUtils.isVip()) {
                            rlv.smoothScrollToPosition(3);
                            dialog.myShow();
                            return;
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Loads the tab at typeAdapter.index once the adapter and listeners exist.
        load();
    }
}
