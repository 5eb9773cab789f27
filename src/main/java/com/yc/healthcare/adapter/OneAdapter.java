/*
 * Binds each OneDataEntity into a row with an image loaded through GlideUtil, a title and a
 * plain-text description.
 */
package com.yc.healthcare.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.utils.GlideUtil;
import com.yc.healthcare.R;
import com.yc.healthcare.entity.OneDataEntity;

import java.util.List;

public class OneAdapter extends CommonRecyclerAdapter<OneDataEntity> {

    public OneAdapter(Context context, List<OneDataEntity> mData) {
        // Uses the same fragment_one_item layout as TwoAdapter, so the view IDs below must exist
        // in it.
        super(context, mData, R.layout.fragment_one_item);
    }

    @Override
    public void convert(RecyclerViewHolder holder, OneDataEntity entity, int i) {

        ImageView icon =  (ImageView) holder.getView(R.id.iv_one_item_icon);
        TextView name =  (TextView)holder.getView(R.id.tv_one_item_name);
        TextView desc =  (TextView)holder.getView(R.id.tv_one_item_desc);

        // entity.icon is handed to GlideUtil as the image source for the row's icon view.
        GlideUtil.loadImage(entity.icon,icon);
        name.setText(entity.title);
        desc.setText(entity.desc);

    }

}
