/*
 * Shows course file entries in a pull-to-refresh RecyclerView, loaded through a
 * ZGLFilePresenterImpl and updated in place by EventBus events. init binds the views and adapter,
 * and lazyLoad attaches the presenter and fetches. The presenter answers through the
 * ZGLFileContract.View callbacks. Event codes 23, 24 and 25 add, remove or update single entries.
 * Tapping an entry passes connectivity and image checks and an optional mobile-data confirmation
 * before event 63 is posted and ZGLFileDetailActivity opens.
 */
package com.pelvavex.live.biz.file.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveFileAdapter;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ZGLFilePresenterImpl;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.view.ZGLLinearLayoutManagerWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Name:      ZGLPlaybackFileFragment<br/>
 * Desp:      回放课程资料<br/>
 */
public class ZGLPlaybackFileFragment extends BaseFragment implements ZGLFileContract.View {
    private static final String TAG = ZGLPlaybackFileFragment.class.getSimpleName();
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ZGLLiveFileAdapter mAdapter;
    /**
     * This turns true only when the user confirms the dialog, and it stays true for the life of
     * this instance. Until then, every tap on mobile data asks again, including after a cancel.
     */
    private boolean mHasMobilePrompted; // 是否已经通知过移动网络流量
    private ZGLFilePresenterImpl mPresenter;

    public static Fragment newInstance() {
        return new ZGLPlaybackFileFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_live_file;
    }

    @Override
    protected void init(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        initRecyclerView();
    }

    @Override
    protected void lazyLoad() {
        // getData uses the presenter built here, so it relies on lazyLoad having run before a
        // refresh or retry calls it.
        mPresenter = new ZGLFilePresenterImpl(getActivity());
        mPresenter.attachView(this);
        getData();
    }

    /**
     * The first load, pull-to-refresh and retry all share this path. The normal content view is
     * restored before fetching, so a stale empty or error state does not cover the list.
     */
    private void getData() {
        showNormalContent();
        mPresenter.getData();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Turns off the refresh indicator when the fragment is hidden, in case a request left it
        // on.
        onRequestComplete();
    }

    @Override
    public void onRequestNetOff() {
        showNoNetView();
    }

    @Override
    public void showData(List<ZGLLiveFileBean> items) {
        // The list is cleared before the new items are added, so each result replaces the old
        // entries instead of appending to them.
        mAdapter.clear();
        mAdapter.addAll(items);
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void onRequestError(int code, String msg) {
        // Whatever code and message arrive, the generic server_error string is shown.
        setErrorRes(getString(R.string.server_error), 0);
        showErrorView();
    }

    @Override
    public void onRequestComplete() {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestStart() {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected View isNeedEmpty() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initEmptyResource() {
        setEmptyRes(R.string.zgl_file_list_empty, 0);
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        LinearLayoutManager layoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new ZGLLiveFileAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The checks run in order and each stops the tap. A rapid repeat tap is ignored, a
                // missing connection shows a toast, and an entry without an img shows a toast.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }

                if (!CommonUtils.isNetConnected(getActivity())) {
                    CommonUtils.showToast(getActivity(), R.string.net_off);
                    return;
                }

                if (ValidateUtils.isEmpty(mAdapter.getItem(position).img)) {
                    CommonUtils.showToast(getActivity(), "该资料文件暂无图片");
                    return;
                }

                // The prompt shows the entry's files_size. Its confirm text sits on the negative
                // button, which records the prompt and opens the detail. The cancel text sits on
                // the positive button, which has a null listener and just dismisses.
                if (CommonUtils.isNetMobile(getActivity()) && !mHasMobilePrompted) { // 移动网络流量需要判断
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.zgl_file_item_title)
                            .setMessage(String.format(getString(R.string.zgl_file_item_message), mAdapter.getItem(position).files_size))
                            .setNegativeButton(R.string.zgl_file_item_click_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    mHasMobilePrompted = true;
                                    toFileDetail(position);
                                }
                            })
                            .setPositiveButton(R.string.zgl_file_item_click_cancel, null)
                            .create();
                    dialog.show();
                } else {
                    toFileDetail(position);
                }
            }

            private void toFileDetail(int position) {
                EventBusUtil.sendEvent(new EventBusCenter(63));
                ZGLFileDetailActivity.open(getActivity(), mAdapter.getItem(position));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        // A null payload ends handling before the switch, so no case runs and the current view
        // stays as it is.
        if (null == eventBusCenter.getData()) {
            return;
        }
        // Each case below parses this string form of the payload into a ZGLLiveFileBean.
        String data = String.valueOf(eventBusCenter.getData());

        switch (eventBusCenter.getEvenCode()) {
            case 23: {
                showNormalContent();
                ZGLLiveFileBean item = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                // A parsed entry is added at the end only when isPublic is true. The normal
                // content view has been restored regardless.
                if (item != null && item.isPublic()) {
                    mAdapter.addLast(item);
                }
                break;
            }
            case 24: {
                ZGLLiveFileBean item = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                mAdapter.remove(item);
                // For example, removing the last remaining entry drops the count to 0 and brings
                // up the empty view.
                if (mAdapter.getItemCount() == 0) {
                    showEmptyView();
                }
                break;
            }
            case 25: {
                ZGLLiveFileBean item = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                if (item != null) {
                    showNormalContent();
                    // The empty view appears if the adapter calls onEmpty on this listener.
                    mAdapter.update(item, new ZGLLiveFileAdapter.OnUpdate2RemoveEmptyListener() {
                        @Override
                        public void onEmpty() {
                            showEmptyView();
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void showNoMore() {

    }

    @Override
    protected boolean setLoadAlways() {
        return false;
    }
}
