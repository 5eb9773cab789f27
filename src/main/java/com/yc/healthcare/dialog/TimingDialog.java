/*
 * Shows a fixed vertical list of timer choices. Tapping one sends its position to the dialog
 * listener and closes the dialog. Positions follow the list order: 0 no timer, 1 ten minutes, 2
 * thirty, 3 sixty, 4 custom.
 */
package com.yc.healthcare.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.dialog.BaseDialog;
import com.yc.healthcare.R;

import java.util.ArrayList;
import java.util.List;

public class TimingDialog extends BaseDialog {

    RecyclerView rlv;
    List<String> mData=new ArrayList<>();
    CommonRecyclerAdapter<String> adapter;

    public TimingDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_timing);

        rlv=findViewById(R.id.rlv_timing);
        rlv.setLayoutManager(new LinearLayoutManager(context));

        // The order here defines the contract with the listener, because it receives the index and
        // not the label.
        mData.add("不定时");
        mData.add("10分钟");
        mData.add("30分钟");
        mData.add("60分钟");
        mData.add("自定义");

        // An inline adapter is enough here because each row only shows its label text.
        adapter=new CommonRecyclerAdapter<String>(context,mData,R.layout.dialog_timing_item) {
            @Override
            public void convert(RecyclerViewHolder holder, String item, int position) {

                TextView textView =  (TextView)holder.getView(R.id.tv_timing_item);
                textView.setText(item);

            }
        };
        rlv.setAdapter(adapter);

        adapter.setRecyclerOnIntemClickListener((view, position) -> {

            // Only the position is passed on, e.g. choosing the 30-minute entry sends 2; with no
            // listener set, the dialog simply closes.
            if(baseDialogListener!=null){
                baseDialogListener.ok(position);
            }
            myDismiss();
        });

    }

}
