/*
 * A portrait panel that lists playback speed rates in a vertical RecyclerView, with a cancel
 * button. The list comes from ZGLUtils.getSpeedRateList and is shown by ZGLSpeedRatePortAdapter,
 * whose selected position starts at 1 and can be moved with setCurPos. Picking an item marks it
 * selected, then calls onCancel followed by onSpeedRate with the position, the item's speedRateNo
 * and its speedRateDesc. The cancel button calls onCancel alone, and no callback fires until
 * setListener supplies a listener.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLSpeedRatePortAdapter;
import com.pelvavex.live.bean.ZGLSpeedRateBean;
import com.pelvavex.live.util.ZGLUtils;

import java.util.List;

public class ZGLSpeedRatePortView extends LinearLayout {

    private static final String TAG = ZGLSpeedRatePortView.class.getSimpleName();

    TextView mTvCancel;
    RecyclerView mRecyclerView;
    private ZGLSpeedRatePortAdapter mSpeedRateAdapter;
    private OnSpeedRatePortViewClickListener mClickListener;

    public ZGLSpeedRatePortView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSpeedRatePortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSpeedRatePortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLSpeedRatePortView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_speed_rate_portrait, null);
        // The inflated layout is added as the single child filling this LinearLayout, so the
        // panel's size follows this view's own layout params.
        addView(view, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onCancel();
                }
            }
        });

        mRecyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The same list object feeds both the adapter and the click handler below, which reads
        // speedRateDesc from it by position.
        final List<ZGLSpeedRateBean> adapterList = ZGLUtils.getSpeedRateList();
        mSpeedRateAdapter = new ZGLSpeedRatePortAdapter(getContext(), adapterList);
        mRecyclerView.setAdapter(mSpeedRateAdapter);
        // Position 1 is highlighted before the user makes any choice. The owner can change it
        // later with setCurPos.
        mSpeedRateAdapter.setCurPosition(1);

        mSpeedRateAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight moves even when no listener is set.
                mSpeedRateAdapter.setCurPosition(position);
                if (mClickListener != null) {
                    // onCancel comes first, so a listener that hides the panel there still
                    // receives onSpeedRate right after. For example, tapping row 2 calls onCancel
                    // and then onSpeedRate(2, that row's speedRateNo, that row's speedRateDesc).
                    mClickListener.onCancel();
                    mClickListener.onSpeedRate(position, ((ZGLSpeedRateBean) mSpeedRateAdapter.getItem(position)).speedRateNo, adapterList.get(position).speedRateDesc);
                }
            }
        });
    }

    /**
     * Lets the owner sync the highlight with a rate chosen elsewhere, without firing any callback.
     */
    public void setCurPos(int pos) {
        mSpeedRateAdapter.setCurPosition(pos);
    }


    public interface OnSpeedRatePortViewClickListener {
        void onCancel();

        void onSpeedRate(int position, float speedRateNo, String speedRateDesc);
    }


    public void setListener(OnSpeedRatePortViewClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
