/*
 * Binds each OneDataEntity's title and description into a two-text row of a RecyclerView, with no
 * click handling of its own.
 */
package com.yc.healthcare.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.healthcare.R;
import com.yc.healthcare.entity.OneDataEntity;

import java.util.List;

public class ListAdapter extends CommonRecyclerAdapter<OneDataEntity> {

    /**
     * The row layout is fixed to activity_list_item; callers supply only the context and the
     * entity list.
     */
    public ListAdapter(Context context, List<OneDataEntity> mData) {
        super(context, mData, R.layout.activity_list_item);

    }

    @Override
    public void convert(RecyclerViewHolder holder, OneDataEntity entity, int i) {

        TextView name =  (TextView)holder.getView(R.id.tv_one_item_name);
        TextView desc =  (TextView)holder.getView(R.id.tv_one_item_desc);

        name.setText(entity.title);
        desc.setText(entity.desc);

    }

}
