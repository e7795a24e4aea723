/*
 * Shows one ZGLLiveFileBean, passed in the intent by open, as a list of its images with the bean's
 * name as the title. The page closes from the back key, the title's right icon, or the finish
 * callback of ZGLScrollDownLayout; all three go through onBackPressed. The list's scroll state
 * goes to the adapter. When scrolling stops, the layout is told whether the list sits at its very
 * top. Tapping an image opens PhotoFullActivity at that position.
 */
package com.pelvavex.live.biz.file.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jyall.base.base.BaseActivity;
import com.jyall.base.util.CommonUtils;
import com.jyall.image.activity.PhotoFullActivity;
import com.jyall.titleview.TitleView;
import com.jyall.titleview.TitleViewCompatible;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveFileDetailAdapter;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.view.ZGLScrollDownLayout;

import java.util.ArrayList;

public class ZGLFileDetailActivity extends BaseActivity {

    TitleViewCompatible mTitleViewCompatible;
    ListView mListView;
    ZGLScrollDownLayout mScrollDownLayout;

    private ZGLLiveFileBean mIntentBean;
    /**
     * Same key for writing the bean in open and reading it in initViewsAndEvents.
     */
    private static final String INTENT_BEAN = "intent_bean";

    private ZGLLiveFileDetailAdapter mAdapter;

    @Override
    public View isNeedEmpty() {
        return mListView;
    }

    @Override
    protected boolean isNeedAnimation() {
        return false;
    }

    @Override
    protected void initEmptyResource() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.zgl_activity_file_detail;
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set before finish, and every close path in this class comes
        // through here.
        overridePendingTransition(0, R.anim.push_bottom_out);
        finish();
    }

    @Override
    public void initViewsAndEvents() {
        mTitleViewCompatible = findViewById(R.id.title_view);
        mListView = findViewById(R.id.recycler_view);
        mScrollDownLayout = findViewById(R.id.root);

        mIntentBean = (ZGLLiveFileBean) getIntent().getSerializableExtra(INTENT_BEAN);
        // Without a bean there is nothing to show, so the page toasts and closes before any title
        // or list setup.
        if (mIntentBean == null) {
            CommonUtils.showToast(this, "数据异常，请重试");
            onBackPressed();
            return;
        }

        TitleView titleView = mTitleViewCompatible.getTitleView();
        titleView.hideBack();
        titleView.showLine();
        titleView.setTitleText(mIntentBean.name);
        titleView.setRightResource(R.mipmap.zgl_ic_file_detail_indi);
        titleView.addOnBaseRightClickListener(new TitleView.OnBaseRightClickListener() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });

        mListView.setAdapter(mAdapter = new ZGLLiveFileDetailAdapter(this, mIntentBean.img));
        mAdapter.setPageNumBlack();
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Only the idle state reports the top position and clears the adapter's scrolling
                // flag; every other state sets the flag.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    mScrollDownLayout.setRecyclerViewTop(isRecyclerViewTop());
                    mAdapter.setIsScrolling(false);
                } else {
                    mAdapter.setIsScrolling(true);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        mScrollDownLayout.setOnFinishListener(new ZGLScrollDownLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        mAdapter.setOnFileDetailItemClickListener(new ZGLLiveFileDetailAdapter.OnFileDetailItemClickListener() {
            @Override
            public void onSingleClick(int position) {
                // Opens the full-screen viewer on the same image list, starting at the tapped
                // position.
                PhotoFullActivity.open(ZGLFileDetailActivity.this, position, (ArrayList) mIntentBean.img, true);
            }

            @Override
            public void onDoubleClick(int position) {

            }
        });
    }

    /**
     * True only when the first visible item is position 0 and its top edge is at 0; if that item
     * is scrolled up by 10 px its top is -10 and the result is false. An empty list also gives
     * false.
     */
    private boolean isRecyclerViewTop() {
        boolean noticeResult = false;
        if (mListView.getFirstVisiblePosition() == 0) {
            View childAt = mListView.getChildAt(0);
            if (childAt != null) {
                if (childAt.getTop() == 0) {
                    noticeResult = true;
                }
            }
        }
        return noticeResult;
    }

    @Override
    public void loadData() {

    }

    /**
     * The bean travels as a Serializable extra; the enter animation is set on the calling activity
     * right after the start.
     */
    public static void open(Activity activity, ZGLLiveFileBean liveFileBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_BEAN, liveFileBean);
        CommonUtils.startAct(activity, ZGLFileDetailActivity.class, bundle, false);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_still);
    }

}
