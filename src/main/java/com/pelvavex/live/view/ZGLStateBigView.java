/*
 * A full-size player status screen with a title bar, a state image, a description and one action
 * button. setState picks the image, text and button label for a ZGLEnumBigViewState by its ordinal
 * and stores the button's action as a tag: 1 means reload and 2 means back. Clicking the button
 * reads that tag and calls onReload or onBack on the IClickListener, while the title bar's left
 * button calls onBack directly. The button's click handling depends on the tag that setState
 * writes.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jyall.titleview.TitleView;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumBigViewState;

public class ZGLStateBigView extends LinearLayout implements View.OnClickListener {

    TitleView mTitleView;
    ImageView mIvState;
    TextView mTvStateDesc;
    TextView mTvStateClick;
    private IClickListener mIClickListener;

    public ZGLStateBigView(Context context) {
        super(context);
        init(context);
    }

    public ZGLStateBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLStateBigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLStateBigView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated without a parent and added as this view's child before the
        // lookups below. That order is why findViewById can be called on this view rather than on
        // the inflated one.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_state_big, null);
        addView(view, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitleView = findViewById(R.id.title_view);
        mIvState = findViewById(R.id.iv_state);
        mTvStateDesc = findViewById(R.id.tv_state_desc);
        mTvStateClick = findViewById(R.id.tv_state_click);
        mTvStateClick.setOnClickListener(this);

        // The title bar's back action skips the tag logic and calls onBack whatever state is
        // shown.
        mTitleView.addOnBaseLeftClickListener(new TitleView.OnBaseLeftClickListener() {
            @Override
            public void onClick() {
                if (mIClickListener != null) {
                    mIClickListener.onBack();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks on the action button are ignored entirely.
        if (mIClickListener != null) {
            int id = v.getId();
            if (id == R.id.tv_state_click) {
                // The tag is the Integer stored by setState and is unboxed here. setState writes
                // only 1 or 2, and any other value would call neither method.
                int clickState = (int) mTvStateClick.getTag();
                if (clickState == 1) {
                    mIClickListener.onReload();
                } else if (clickState == 2) {
                    mIClickListener.onBack();
                }
            }
        }
    }

    // 按枚举序号选择状态布局
    public void setState(ZGLEnumBigViewState state) {
        // Matching is by declaration order, so reordering or inserting constants in
        // ZGLEnumBigViewState changes which layout each state gets. Ordinal 0 alone gets the
        // refresh button (tag 1), and ordinals 1 to 7 get the back button (tag 2). Any other
        // ordinal falls to default and leaves the previous image, text and tag in place.
        switch (state.ordinal()) {
            case 1:
                mIvState.setImageResource(R.mipmap.zgl_ic_video_state_error_big);
                mTvStateDesc.setText(R.string.zgl_player_error_server);
                mTvStateClick.setText("返回");
                mTvStateClick.setTag(2);
                break;
            // Cases are matched by value, so listing this after case 1 has no effect. This is the
            // pull-error state, and it is the only one whose button reloads.
            case 0:
                mIvState.setImageResource(R.mipmap.zgl_ic_video_state_error_big);
                mTvStateDesc.setText(R.string.zgl_player_error_pull);
                mTvStateClick.setText("刷新");
                mTvStateClick.setTag(1);
                break;
            case 2:
                mIvState.setImageResource(R.mipmap.zgl_ic_video_state_before);
                mTvStateDesc.setText(R.string.zgl_player_state_not);
                mTvStateClick.setText("返回");
                mTvStateClick.setTag(2);
                break;
            // Cases 3, 4, 5 and 7 share the over_big image and differ only in their description
            // string.
            case 3:
                mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over_big);
                mTvStateDesc.setText(R.string.zgl_player_state_over_live);
                mTvStateClick.setText("返回");
                mTvStateClick.setTag(2);
                break;
            case 4:
                mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over_big);
                mTvStateDesc.setText(R.string.zgl_player_state_invalid);
                mTvStateClick.setText("返回");
                mTvStateClick.setTag(2);
                break;
            case 5:
                mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over_big);
                mTvStateDesc.setText(R.string.zgl_player_state_wrongcode);
                mTvStateClick.setText("返回");
                mTvStateClick.setTag(2);
                break;
            case 6:
                // This is the only state that uses the out_big image.
                mIvState.setImageResource(R.mipmap.zgl_ic_video_state_out_big);
                mTvStateDesc.setText(R.string.zgl_player_state_out);
                mTvStateClick.setText("返回");
                mTvStateClick.setTag(2);
                break;
            case 7:
                mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over_big);
                mTvStateDesc.setText(R.string.zgl_player_state_denied);
                mTvStateClick.setText("返回");
                mTvStateClick.setTag(2);
                break;
            default:
                break;
        }
    }


    public interface IClickListener {
        /**
         * 返回
         */
        void onBack();

        /**
         * 刷新点击
         */
        void onReload();
    }

    /**
     * Passing null turns off both the action button's and the title bar's callbacks.
     */
    public void setIClickListener(IClickListener IClickListener) {
        this.mIClickListener = IClickListener;
    }
}
