/*
 * Shows complaint-category options in a RecyclerView list that allows one selection: each row's
 * checkbox is checked only when its position equals the stored selected index. Tapping a row
 * records that position and re-binds every row, so only one box stays checked. It then tells an
 * optional listener whether the tapped item is in input mode.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSuggestTypeBean;

import java.util.List;

public class ZGLSuggestTypeAdapter extends BaseRecyclerViewAdapter<ZGLSuggestTypeBean> {

    /**
     * Index of the chosen row. -1 means nothing is chosen yet, and getSelectedPos returns -1 until
     * a row is tapped.
     */
    private int mSelectedPos = -1;
    public ZGLSuggestTypeAdapter(Context context) {
        super(context);
    }

    public ZGLSuggestTypeAdapter(Context context, List<ZGLSuggestTypeBean> data) {
        super(context, data);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_suggest_type;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil util, final int position) {
        CheckBox mCheckBox = (CheckBox) util.get(R.id.checkbox);
        TextView mTvDesc = (TextView) util.get(R.id.tv_desc);

        final ZGLSuggestTypeBean bean = getItem(position);

        // The row takes the tap, not the checkbox; the box only shows the state computed from
        // mSelectedPos.
        mCheckBox.setClickable(false);
        mCheckBox.setChecked(position==mSelectedPos);

        // Input-mode items get a trailing arrow glyph, so a name X is shown as "X＞".
        if (bean.isInputMode()){//输入模式
            mTvDesc.setText(bean.name+"＞");
        } else {
            mTvDesc.setText(bean.name);
        }

        util.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectedPos = position;
                // Re-binds all rows so the previously checked one unchecks: tapping row 2 and then
                // row 0 leaves only row 0 checked.
                notifyDataSetChanged();
                // With no listener set, a tap changes only the selection.
                if (mOnSuggestItemClickListener!=null){
                    if (bean.isInputMode()){
                        mOnSuggestItemClickListener.onItemClick(true);
                    } else {
                        mOnSuggestItemClickListener.onItemClick(false);
                    }
                }
            }
        });


    }




    public int getSelectedPos() {
        return mSelectedPos;
    }



    private OnSuggestItemClickListener mOnSuggestItemClickListener;

    public void setOnSuggestItemClickListener(OnSuggestItemClickListener onSuggestItemClickListener) {
        this.mOnSuggestItemClickListener = onSuggestItemClickListener;
    }

    public interface OnSuggestItemClickListener{
        void onItemClick(boolean isInputMode);
    }

}
