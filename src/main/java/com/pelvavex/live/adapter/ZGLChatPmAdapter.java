package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLTeacherListBean;

import java.util.List;

/**
 * 在线老师列表 adapter
 */
public class ZGLChatPmAdapter extends BaseRecyclerViewAdapter<ZGLTeacherListBean> {
    /**
     * Set only by setSc and never cleared. It selects the colour set for name, type label and
     * divider.
     */
    private boolean mIsSc;

    public ZGLChatPmAdapter(Context context) {
        super(context);
    }

    public ZGLChatPmAdapter(Context context, List<ZGLTeacherListBean> list) {
        super(context, list);
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_chat_pm;
    }
    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil holder, final int position) {
        TextView tvName = holder.getTextView(R.id.tv_name);
        TextView tvCount = holder.getTextView(R.id.tv_count);
        TextView ivType = (TextView) holder.get(R.id.iv_type);
        View viewLine = holder.get(R.id.view_line);
        final ZGLTeacherListBean bean = getItem(position);
        // The first row has no divider above it.
        viewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tvName.setText(bean.nickname);

        int typeResInScMode = bean.getTypeResInScMode();
        String typeStrInScMode = bean.getTypeStrInScMode();

        if (!ValidateUtils.isEmpty(typeStrInScMode)) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setBackgroundResource(typeResInScMode);
            ivType.setText(typeStrInScMode);
            // Labels of three or more characters use 10sp, shorter ones 12sp, so longer text fits
            // the badge background.
            if (typeStrInScMode.length() >= 3) {
                ivType.setTextSize(10);
            } else {
                ivType.setTextSize(12);
            }
        } else {
            ivType.setVisibility(View.GONE);
        }

        // Colours depend on two flags, offline state and mIsSc. The type label keeps color_FF895F
        // whenever the teacher is online.
        if (bean.isStateOffline()) {
            if (mIsSc) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_636363));
                ivType.setTextColor(mContext.getResources().getColor(android.R.color.white));
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ivType.setTextColor(mContext.getResources().getColor(R.color.color_FFD0BF));
            }
        } else {
            if (mIsSc) {
                tvName.setTextColor(mContext.getResources().getColor(android.R.color.white));
                ivType.setTextColor(mContext.getResources().getColor(R.color.color_FF895F));
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ivType.setTextColor(mContext.getResources().getColor(R.color.color_FF895F));
            }
        }
        // Zero or negative counts hide the badge. Counts above 99 are capped, so 150 shows "99+".
        final int num = bean.num;
        if(num > 0){
            tvCount.setVisibility(View.VISIBLE);
            if(num > 99){
                tvCount.setText("99+");
            }else{
                tvCount.setText(String.valueOf(num));
            }
        }else{
            tvCount.setVisibility(View.GONE);
        }

        if (mIsSc) {
            viewLine.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        } else {
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_d9d9d9));
        }
    }

    /**
     * One-way switch. It rebinds every visible row so existing items pick up the new colours.
     */
    public void setSc() {
        mIsSc = true;
        notifyDataSetChanged();
    }

}
