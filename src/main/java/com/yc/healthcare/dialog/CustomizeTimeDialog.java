/*
 * Dialog with two wheel pickers for hours and minutes. On OK it converts both selections to
 * integers, passes them to the listener as an int array, then dismisses. myShow(String) shows the
 * dialog and then sets its title text.
 */
package com.yc.healthcare.dialog;

import android.content.Context;
import android.widget.TextView;

import com.yc.basis.dialog.BaseDialog;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.widget.WheelPicker;
import com.yc.healthcare.R;

import java.util.ArrayList;
import java.util.List;

public class CustomizeTimeDialog extends BaseDialog {

    WheelPicker<String> xh,fz;
    TextView ok,title;

    List<String> hours=new ArrayList<>(),minutes=new ArrayList<>();

    public CustomizeTimeDialog(Context context) {
        super(context);
    }

    public void myShow(String title) {
        myShow();
        this.title.setText(title);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_customize_time);

        title=findViewById(R.id.tv_customize_title);
        ok=findViewById(R.id.tv_dialog_ok);


        xh=findViewById(R.id.wp_time_1);
        fz=findViewById(R.id.wp_time_2);

        // Hours are two-digit zero-padded strings, 25 entries from "00" to "24"; e.g. 7 becomes
        // "07".
        for(int i=0;i<25;i++){
            if(i<10){
                hours.add("0"+i);
            }else{
                hours.add(""+i);
            }
        }
        xh.setDataList(hours);

        // Minutes run from "00" to "59", padded the same way.
        for(int i=0;i<60;i++){
            if(i<10){
                minutes.add("0"+i);
            }else{
                minutes.add(""+i);
            }
        }
        fz.setDataList(minutes);

        ok.setOnClickListener(view->{


           // The selected strings map back to numbers through StrToInt, e.g. "07" and "30" give
           // {7, 30}.
           int[] time={DataUtils.StrToInt(hours.get(xh.getCurrentPosition())),DataUtils.StrToInt(minutes.get(fz.getCurrentPosition()))};
           if(baseDialogListener!=null){
               baseDialogListener.ok(time);
           }
           myDismiss();

        });

    }

}
