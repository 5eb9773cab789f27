/*
 * Lists audio tracks and plays one at a time through a single MediaPlayerUtils shared by all
 * adapter instances. A tap on any row past position 2 first requires login and then VIP. Otherwise
 * the tap toggles playback: tapping the playing row stops it, and tapping another row plays it,
 * fetching its URL through HttpVideo on first use and caching it on the entity. The static index
 * marks the playing row and drives its indicator image. The hosting context must be a
 * MusicActivity, which is told to update after each tap.
 */
package com.yc.healthcare.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.basis.base.BaseClickListener;
import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.healthcare.R;
import com.yc.healthcare.dialog.LoginDialog;
import com.yc.healthcare.entity.TypeEntity;
import com.yc.healthcare.http.response.HttpVideo;
import com.yc.healthcare.ui.MusicActivity;
import com.yc.healthcare.ui.VipActivity;
import com.yc.healthcare.util.MediaPlayerUtils;

import java.util.List;

public class MusicAdapter extends CommonRecyclerAdapter<TypeEntity> {

    /**
     * Static, so it outlives any one adapter. release closes it and sets it to null, and the next
     * constructor then builds a fresh one.
     */
    public static MediaPlayerUtils utils;
    /**
     * Position of the playing row, or -1 when nothing is playing.
     */
    public static int index=-1;
    private CommonDialog commonDialog;
    public float allYl=1f;
    public MusicAdapter(Context context, List<TypeEntity> mData) {
        super(context, mData, R.layout.activity_music_itm);
        if(utils==null)
            utils=new MediaPlayerUtils();

    }

    @Override
    public void convert(RecyclerViewHolder holder, TypeEntity entity, int i) {

        TextView tvName = (TextView)holder.getView(R.id.tv_two_son_name);
        ImageView ivPhoto = (ImageView)holder.getView(R.id.iv_two_son_photo);
        ImageView ivSonVip = (ImageView)holder.getView(R.id.iv_son_vip);
        View ll = holder.getView(R.id.ll_two_son);

        tvName.setText(entity.name);
        // icon -1 marks a placeholder row, which gets a transparent background and no VIP badge.
        if(entity.icon!=-1){
            ll.setBackgroundResource(entity.icon);
            // Rows 0 to 2 are free; from position 3 onward the VIP badge shows.
            ivSonVip.setVisibility(i>2?View.VISIBLE:View.GONE);
        }else{
            ivSonVip.setVisibility(View.GONE);
            ll.setBackgroundColor(mContext.getResources().getColor(R.color.color_tm));
        }
        ivPhoto.setVisibility(index!=i?View.GONE:View.VISIBLE);
        ll.setOnClickListener((BaseClickListener)view -> {


            // Rows with an empty name ignore taps.
            if(DataUtils.isEmpty(entity.name)){
                return;
            }

            if(i>2&&!SPUtils.isLogin()){
                LoginDialog.login(mContext);
                return;
            }
            if(i>2&&!SPUtils.isVip()){
                showDialog();
                return;
            }

            // A second tap on the playing row stops it. stopAll does not refresh the list, so the
            // notifyDataSetChanged below redraws the indicator.
            if(i==index){
                stopAll();
            }else{
                index=i;
                // The first play of a track fetches its URL; later plays reuse entity.ypUrl
                // without a request.
                if(DataUtils.isEmpty(entity.ypUrl)){
                    load(entity,i);
                }else{
                    utils.initUrl(entity.ypUrl);
                }

            }
            notifyDataSetChanged();

            ((MusicActivity)mContext).upDate();

        });

    }

    /**
     * The dialog is built once and reused. Its listener is reattached on every show, and OK opens
     * VipActivity.
     */
    private void showDialog(){
        if(commonDialog==null){
            commonDialog=new CommonDialog(mContext);
            commonDialog.myShow();
            commonDialog.setDesc("所有冥想音乐均为高清正版资源，开通VIP解锁哦，么么哒~");
            commonDialog.setOk("开通VIP");
        }else{
            commonDialog.myShow();
        }

        commonDialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object o) {
                mContext.startActivity(new Intent(mContext, VipActivity.class));
            }
        });
    }

    private void load(TypeEntity entity, int position){
        ((BasisBaseActivity)mContext).showLoadLayout();
        // The file name comes from the position, e.g. position 3 requests "yp_4.mp3".
        HttpVideo.loadOne("yp_"+(position+1)+".mp3", new BaseHttpListener() {
            @Override
            public void success(Object response) {
                entity.ypUrl=(String) response;
                utils.initUrl(entity.ypUrl);
                notifyDataSetChanged();
                ((BasisBaseActivity)mContext).removeLoadLayout();
            }
            @Override
            public void error(String error) {
                ((BasisBaseActivity)mContext).removeLoadLayout();
                // On failure playback pauses and index resets to -1, so no row stays marked as
                // playing.
                delete();
                ((MusicActivity)mContext).upDate();
            }
        });
    }

    public void delete() {
        utils.pause();
        index=-1;
        notifyDataSetChanged();
    }

    public void startAll() {
        utils.play();
    }

    public void stopAll() {
        index=-1;
        utils.pause();
    }

    /**
     * Static, so it can run without an adapter instance. It also resets index so a later list
     * starts with no row selected.
     */
    public static void release() {
        if(utils!=null){
            utils.close();
            utils=null;
        }
        index=-1;
    }

}
