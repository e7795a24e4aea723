/*
 * Embeds a compact panel for newly arrived announcements inside this RelativeLayout. init inflates
 * the panel, sets up a vertical RecyclerView with a ZGLLinearLayoutManagerWrapper and a
 * ZGLLiveAnnounceAdapter marked with the NEWAnnounce type, and wires the close icon. setData
 * replaces the rows, and onMeasure caps the height. The close icon only notifies the registered
 * OnNewAnnounceCloseListener, so hiding or removing the panel is left to that listener. The isGone
 * flag is only stored and returned for callers; nothing here reads it.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveAnnounceAdapter;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLEnumMqttType;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 公告新增写在这里的 新增的只显示 新增
 */

public class ZGLAnnounceNewView extends RelativeLayout implements View.OnClickListener{
    //点击切面使用的连接点
    private static final JoinPoint.StaticPart ON_CLICK_PART;

    static {
        // Describes onClick once, when the class loads; each click combines it with the clicked
        // view into a runtime join point.
        Factory factory = new Factory("ZGLAnnounceNewView.java", ZGLAnnounceNewView.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLAnnounceNewView", "android.view.View",
                        "view", "", "void"), 85);
    }

    boolean isGone;
    public boolean isGone() {
        return isGone;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }
    RecyclerView mRecyclerView;

    ZGLLiveAnnounceAdapter mAdapter;

    ImageView mIvClose;

    public ZGLAnnounceNewView(Context context) {
        super(context);
        init(context);
    }

    public ZGLAnnounceNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLAnnounceNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLAnnounceNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a root, so the XML root's own layout params are dropped and addView
        // gives it default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_annouce_new, null);
        addView(view);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mIvClose = view.findViewById(R.id.iv_close);

        mIvClose.setOnClickListener(this);

        ZGLLinearLayoutManagerWrapper linearLayoutManager = new ZGLLinearLayoutManagerWrapper(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ZGLLiveAnnounceAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        // Marks the adapter with NEWAnnounce, a type the dialog's adapter is never given.
        mAdapter.setEnumMqttType(ZGLEnumMqttType.NEWAnnounce);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(ON_CLICK_PART, this, this, v);
        try {
            // A click does nothing when no listener is registered, and the view itself is never
            // hidden here.
            if (v.getId() == R.id.iv_close && mOnNewAnnounceCloseListener != null) {
                mOnNewAnnounceCloseListener.onClose();
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    public void setData(List<ZGLAnnounceBean> data) {
        // Clearing first makes each call replace the rows instead of adding to them.
        mAdapter.clear();
        mAdapter.addAll(data);
    }

    private OnNewAnnounceCloseListener mOnNewAnnounceCloseListener;

    public void setOnNewAnnounceCloseListener(OnNewAnnounceCloseListener onNewAnnounceCloseListener) {
        mOnNewAnnounceCloseListener = onNewAnnounceCloseListener;
    }

    //需要自己定义公告最多显示个数，设置的高度，现在默认100dp
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the content choose a smaller height, but never more than 100dp converted to
        // pixels; the width spec passes through unchanged.
        int dp100 = CommonUtils.dp2px(getContext(), 100);
        if (dp100 > -1) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dp100, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Implemented by the owner; onClose is the only signal the close icon produces.
     */
    public interface OnNewAnnounceCloseListener {
        void onClose();
    }
}
