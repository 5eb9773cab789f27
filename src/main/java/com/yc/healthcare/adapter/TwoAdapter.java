/*
 * Binds OneDataEntity rows like OneAdapter, but treats the description as HTML markup.
 */
package com.yc.healthcare.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.GlideUtil;
import com.yc.healthcare.R;
import com.yc.healthcare.entity.OneDataEntity;

import java.util.List;

public class TwoAdapter extends CommonRecyclerAdapter<OneDataEntity> {

    public TwoAdapter(Context context, List<OneDataEntity> mData) {
        super(context, mData, R.layout.fragment_one_item);
    }

    @Override
    public void convert(RecyclerViewHolder holder, OneDataEntity entity, int i) {

        ImageView icon =  (ImageView) holder.getView(R.id.iv_one_item_icon);
        TextView name =  (TextView)holder.getView(R.id.tv_one_item_name);
        TextView desc =  (TextView)holder.getView(R.id.tv_one_item_desc);

        GlideUtil.loadImage(entity.icon,icon);
        name.setText(entity.title);
        // All spaces are removed before HTML parsing, e.g. "<b>a b</b>" renders as bold "ab".
        if(!DataUtils.isEmpty(entity.desc)){
            desc.setText(Html.fromHtml(entity.desc.replaceAll(" ","")));
        }else{
            // Clearing explicitly stops a recycled row from keeping the previous entity's
            // description.
            desc.setText("");
        }

    }

}
