package com.yc.basis.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
