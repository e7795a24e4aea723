/*
 * Shows the full announcement list in a modal dialog. init inflates the layout, attaches a
 * vertical RecyclerView backed by ZGLLiveAnnounceAdapter and routes both close controls to
 * onClick, which calls dismiss. Callers fill it through setData. show and dismiss only act when
 * the dialog was built with an Activity context, and show also skips a finishing Activity. Each
 * click is reported to ViewOnClickAspect after it has been handled.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveAnnounceAdapter;
import com.pelvavex.live.bean.ZGLAnnounceBean;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 全部公告弹框
 */
public class ZGLAnnounceDialog extends Dialog implements View.OnClickListener {

    //点击切面使用的连接点
    private static final JoinPoint.StaticPart ON_CLICK_PART;

    private static final String TAG;

    static {
        // Builds the static join point that describes onClick once, when the class loads; each
        // click pairs it with its runtime arguments.
        Factory factory = new Factory("ZGLAnnounceDialog.java", ZGLAnnounceDialog.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLAnnounceDialog", "android.view.View", "v",
                        "", "void"), 121);
        TAG = ZGLAnnounceDialog.class.getSimpleName();
    }

    /**
     * Kept only so that show and dismiss can check whether the dialog belongs to an Activity.
     */
    private Context mContext;

    private RecyclerView mRecyclerView;
    private ZGLLiveAnnounceAdapter mAdapter;
    private ImageView mIvClose;

    public ZGLAnnounceDialog(Context context) {
        super(context, R.style.ZGLDialog);
        init(context);
    }

    public ZGLAnnounceDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ZGLAnnounceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_announce_dialog, null);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mIvClose = view.findViewById(R.id.iv_close);

        view.findViewById(R.id.tv_close).setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ZGLLiveAnnounceAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        setContentView(view);

        // With both cancel paths off, neither the back key nor a touch outside closes the dialog;
        // only the two close controls do, through onClick and dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        // When the context is not an Activity or that Activity is finishing, the call returns
        // without adding a window.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Requires an Activity context like show(), but still dismisses while the Activity is
        // finishing. With a non-Activity context even the close buttons cannot dismiss the dialog.
        if (mContext instanceof Activity) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is created before the try so the finally block can always hand it to the
        // aspect, even if dismissing throws.
        JoinPoint point = Factory.makeJP(ON_CLICK_PART, this, this, v);
        try {
            int id = v.getId();
            if (id == R.id.iv_close || id == R.id.tv_close) {
                dismiss();
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    public void setData(List<ZGLAnnounceBean> data) {
        // The list goes straight to the adapter's addAll with no clear() first, unlike
        // ZGLAnnounceNewView.setData.
        mAdapter.addAll(data);
    }
}
