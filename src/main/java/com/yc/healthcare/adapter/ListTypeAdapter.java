/*
 * Renders a list of category tabs. The row whose position equals index gets the main colour, the
 * line_b_main bottom drawable and medium text weight 1f. Every other row gets grey, the line_b_tm
 * bottom drawable and weight 0f.
 */
package com.yc.healthcare.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.DrawableUtil;
import com.yc.healthcare.R;
import com.yc.healthcare.entity.ListTypeEntity;

import java.util.List;

public class ListTypeAdapter extends CommonRecyclerAdapter<ListTypeEntity> {

    /**
     * Selected position. Callers change it and must then refresh the adapter for the highlight to
     * move, e.g. index 2 highlights the third tab.
     */
    public int index=0;
    private int selectedColor,normalColor;
    public ListTypeAdapter(Context context, List<ListTypeEntity> mData) {
        super(context, mData, R.layout.activity_list_type_item);
        // Both colours are resolved once here instead of on every bind.
        selectedColor=context.getResources().getColor(R.color.main_color);
        normalColor=context.getResources().getColor(R.color.color_999999);
    }

    @Override
    public void convert(RecyclerViewHolder holder, ListTypeEntity entity, int i) {

        TextView textView = (TextView)holder.getView(R.id.tv_list_type_item);
        textView.setText(entity.name);

        if(i==index){
            textView.setTextColor(selectedColor);
            DrawableUtil.drawableBottom(textView,R.drawable.line_b_main);
            DataUtils.textMedium(textView,1f);
        }else{
            textView.setTextColor(normalColor);
            DrawableUtil.drawableBottom(textView,R.drawable.line_b_tm);
            DataUtils.textMedium(textView,0f);

        }

    }

}
