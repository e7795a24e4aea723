/*
 * Runs a chat conversation screen: it reads the peer id, starting sequence and session kind from a
 * Uri, pages history from OIMDataManager into a ChatAdapter shown in a reverse-laid-out
 * RecyclerView, and sends text, image and file messages. Every send from the input widgets goes
 * through the event bus: the widget posts code 1803 with a MessageInfo, onEventBus stamps id, time
 * and state onto it and calls sendMessageByCallBack, and an OIMCallbackImp later moves its send
 * state to 5 on success or 4 on error. Live messages arriving as code 1800 are appended and marked
 * read when they belong to this pair of users, and codes 1805 to 1808 update download state on
 * file rows matched by download URL. init must bind the views and build the adapter before setUri
 * runs, because history loading writes into chatAdapter and the refresh layout; keyboard and panel
 * switching is wired separately in onActivityCreated.
 */
package com.pelvavex.live.imkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.MediaTypeEnum;
import com.pelvavex.live.im.bean.MsgDiscInfo;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgBuilder;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMSessionTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.dao.ZGLMsgDiscDaoUtil;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLMediaUtils;
import com.pelvavex.live.im.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.im.util.permission.PermissionManager;
import com.pelvavex.live.im.util.permission.RequestPermissionCallback;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.adapter.ChatAdapter;
import com.pelvavex.live.imkit.bean.IMImage;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.live.imkit.util.PhotoUtils;
import com.pelvavex.live.imkit.view.AutoHidePanelRecyclerView;
import com.pelvavex.live.imkit.view.emotion.EmotionPagerView;
import com.pelvavex.live.imkit.view.emotion.Emotions;
import com.rd.PageIndicatorView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */
public class ChatFragment extends BaseFragment {
    private static final String TAG = ChatFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the conversation Uri and from which init reads it
     * back.
     */
    private static final String INTENT_KEY_URI = "key_uri";
    /**
     * Request code given to KitUtils.chooseFile and matched in onActivityResult; picker results
     * with any other code are ignored there.
     */
    private static final int REQUEST_CODE_FILE = 1101;
    private SmartRefreshLayout smartRefreshLayout;
    private AutoHidePanelRecyclerView chatList;
    private EditText editText;
    private ImageView btnMore, btnEmotion;
    private TextView btnSend;
    private LinearLayout btnCamera, btnFile, btnAlbum;
    private LinearLayoutManager layoutManager;
    private ChatAdapter chatAdapter;
    /**
     * Replaced by a fresh list at the start of every loadMessages call and filled with that page
     * only, before being passed to chatAdapter.addAll.
     */
    private List<MessageInfo> messageInfoList;
    /**
     * Sequence passed to getSessionHistoryMsg as the paging cursor: setUri parses it from the
     * lastSeq query parameter, each kept history message overwrites it with its msg_seq, and a
     * reconnect resets it to 0 before reloading.
     */
    private long mLastSeq = 0L;
    private Uri mUri;

    /**
     * Created and registered on the hosting activity in initNet and unregistered in onDestroy.
     */
    private ZGLNetworkChangeReceiver mNetworkChangeReceiver;
    private String userToId;
    /**
     * Compared with the descriptions of OIMSendTypeEnum PRIVATE, BATCH and GROUP to decide whether
     * history is loaded, whether live messages are shown and how the refresh event after a send is
     * timed.
     */
    private String lastPathSegment;//会话类型
    /**
     * Shared by the send callbacks for repeating progress updates and the delayed batch refresh;
     * history results and recycleHandler clear every pending callback on it, which also stops
     * those repeats.
     */
    private Handler mHandler = new Handler();
    /**
     * Built once in onActivityCreated and handed to chatList; hookOnBackPressed returns false
     * while it is still null.
     */
    private PanelSwitchHelper mHelper;
    private PanelSwitchLayout mPanelSwitchLayout;
    private OnChatDetailClickListener mOnClickListener;// 条目点击事件
    /**
     * userFrom must be non-null before onEventBus handles 1803 or 1800 and before
     * markMessageHasRead runs, since all of them dereference it; setUri finishes the activity when
     * it is missing in private and batch sessions.
     */
    private OIMUserInfo userFrom, userTo;// 用户信息

    /**
     * @param uri
     * @return A new instance of fragment ChatFragment.
     */
    public static ChatFragment newInstance(Uri uri) {
        // Stores the Uri in the arguments so it survives fragment recreation; init passes it to
        // setUri once the views exist.
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putParcelable(INTENT_KEY_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    public ChatFragment() {
        // Required empty public constructor
    }

    /**
     * Validates the Uri and sets up the conversation: the targetId parameter, the current user id
     * and, for private and batch sessions, the looked-up user info must be present, otherwise a
     * toast is shown and the hosting activity is finished. Only a private session loads its first
     * history page here; a batch session only checks userFrom, a group session closes the screen,
     * and any other last path segment leaves the screen open without loading.
     */
    public void setUri(Uri mUri) {
        this.mUri = mUri;

        userToId = mUri.getQueryParameter("targetId");
        if (ValidateUtils.isEmpty(userToId)) {
            CommonUtils.showToast(getContext(), "用户信息获取失败");
            if (getActivity() != null) getActivity().finish();
            return;
        }
        if (ValidateUtils.isEmpty(ZGLIMConstants.USER_ID)) {
            CommonUtils.showToast(getContext(), R.string.im_userid_null);
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // userTo is looked up before the session type is known, so a batch session may keep it
        // null; later code checks it for null before reading the avatar or name.
        userTo = KitUtils.getUserInfo(getActivity(), userToId);
        // Parsed as a long from the lastSeq query parameter and used as the cursor for the first
        // history request.
        mLastSeq = Long.parseLong(mUri.getQueryParameter("lastSeq"));
        userFrom = KitUtils.getUserInfo(getActivity(), ZGLIMConstants.USER_ID);
        //通过最后一个段获取类型
        lastPathSegment = mUri.getLastPathSegment();
        ZGLLogUtils.e(TAG, "setUri targetId " + userToId + ", lastSeq " + mLastSeq + ",path " + mUri.getPath() + "," + lastPathSegment);
        // Example: a Uri whose path ends in the PRIVATE description, with targetId and lastSeq set
        // and both users found, calls loadMessages(false), which replaces the adapter content and
        // scrolls to the bottom.
        if (OIMSendTypeEnum.PRIVATE.getDesc().equals(lastPathSegment)) {

            if (userTo == null || userFrom == null) {
                CommonUtils.showToast(getContext(), "用户信息获取失败");
                if (getActivity() != null) getActivity().finish();
                return;
            }
            // 单聊会话
            loadMessages(false);
        } else if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {
            // 群发会话
            if (userFrom == null) {
                CommonUtils.showToast(getContext(), "用户信息获取失败");
                if (getActivity() != null) getActivity().finish();
                return;
            }
        } else if (OIMSendTypeEnum.GROUP.getDesc().equals(lastPathSegment)) {
            // Group sessions are not handled: the toast is shown and the activity is closed
            // without loading anything.
            CommonUtils.showToast(getContext(), "群聊暂未支持");
            if (getActivity() != null) getActivity().finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void init(View v) {
        smartRefreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refresh_layout);
        chatList = (AutoHidePanelRecyclerView) v.findViewById(R.id.recycler_view);
        editText = (EditText) v.findViewById(R.id.edit_text);
        btnMore = (ImageView) v.findViewById(R.id.btn_more);
        btnEmotion = (ImageView) v.findViewById(R.id.btn_emotion);
        btnSend = (TextView) v.findViewById(R.id.btn_send);
        btnCamera = (LinearLayout) v.findViewById(R.id.btn_camera);
        btnFile = (LinearLayout) v.findViewById(R.id.btn_file);
        btnAlbum = (LinearLayout) v.findViewById(R.id.btn_album);
        mPanelSwitchLayout = (PanelSwitchLayout) v.findViewById(R.id.panel_switch_layout);
        // initWidget creates chatAdapter and the refresh listener and initNet registers the
        // network receiver; both run before setUri so the history callback started there finds
        // chatAdapter and smartRefreshLayout set.
        initWidget();
        initNet();
        // Runs only when newInstance supplied a Uri; a fragment created through the empty
        // constructor has no conversation until setUri is called directly.
        if (getArguments() != null && getArguments().getParcelable(INTENT_KEY_URI) != null) {
            setUri(getArguments().getParcelable(INTENT_KEY_URI));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Failures while unregistering, such as a receiver that was never registered or a fragment
        // without an activity, are caught and ignored so destruction continues.
        try {
            if (null != mNetworkChangeReceiver) getActivity().unregisterReceiver(mNetworkChangeReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Wall-clock time in milliseconds recorded when initNet runs; onConnected compares against it
     * to ignore connectivity events in the first five seconds.
     */
    private long mFirstInSeq;

    /**
     * Registers for connectivity changes on the hosting activity; a reconnection in a private
     * session reloads the first history page with the cursor reset to 0.
     */
    private void initNet() {
        mFirstInSeq = System.currentTimeMillis();
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mNetworkChangeReceiver, netFilter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean isWifi) {
                ZGLLogUtils.e(TAG, "onConnected");
                // Example: registered at t=0, a connect event at t=1.2 s gives 1200, not above
                // 5000, so nothing reloads; one at t=30 s reloads. This keeps events delivered
                // right after registration from triggering a second load.
                if (System.currentTimeMillis() - mFirstInSeq > 5000) {
                    if (OIMSendTypeEnum.PRIVATE.getDesc().equals(lastPathSegment)) {
                        // 单聊会话
                        mLastSeq = 0;
                        // mLastSeq is reset first so the request does not reuse the cursor left by
                        // earlier pull-down paging.
                        loadMessages(false);
                    }
                }
            }

            @Override
            public void onDisconnected() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWidget() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send replaces the more button only when the text has a non-whitespace character:
                // "   " keeps the more button, " a" shows send.
                if (s.length() > 0 && !TextUtils.isEmpty(s.toString().trim())) {
                    btnSend.setVisibility(View.VISIBLE);
                    btnMore.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.GONE);
                    btnMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that CommonUtils.isFastDoubleClick reports as a fast repeat is dropped, so
                // a rapid second tap does not post the same text again.
                if (CommonUtils.isFastDoubleClick()) return;
                // The untrimmed text is sent; the send button is made visible only when the
                // trimmed text is non-empty, so blank messages cannot be posted from here.
                String text = editText.getText().toString();
                btnMore.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
                // Only the user id, content and type are set here; onEventBus assigns id, time,
                // avatar, send state and side before sending.
                MessageInfo msgInfo = new MessageInfo();
                msgInfo.setUserId(ZGLIMConstants.USER_ID);
                msgInfo.setContent(text);
                msgInfo.setFileType(OIMMsgTypeEnum.TEXT.getDesc());
                // The message is posted as event 1803 instead of being sent directly; this
                // fragment's onEventBus receives it on the main thread.
                EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, msgInfo));
                editText.setText("");
                // Typing exactly "open log", surrounding spaces allowed, turns on ZGLLogUtils
                // logging; the text has already been posted as a normal message by then.
                if ("open log".equals(text.trim())) {
                    ZGLLogUtils.setLogEnabled(true);
                }
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera and album buttons differ only in the mode number passed to
                // PhotoUtils.getPhoto; both route the returned file through sendImageMessage and
                // show a toast for a null file.
                PhotoUtils.getPhoto(getActivity(), 1, new PhotoUtils.OnPhotoCallback() {
                    @Override
                    public void onPhoto(File file) {
                        if (file == null) {
                            CommonUtils.showToast(getActivity(), "图片选取失败");
                            return;
                        }
                        sendImageMessage(file.getAbsolutePath());
                    }
                });
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.getPhoto(getActivity(), 2, new PhotoUtils.OnPhotoCallback() {
                    @Override
                    public void onPhoto(File file) {
                        if (file == null) {
                            CommonUtils.showToast(getActivity(), "图片选取失败");
                            return;
                        }
                        sendImageMessage(file.getAbsolutePath());
                    }
                });
            }
        });
        btnFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // File picking needs storage write permission; when granted, KitUtils.chooseFile
                // starts a picker whose result comes back in onActivityResult with
                // REQUEST_CODE_FILE.
                PermissionManager.with("android.permission.WRITE_EXTERNAL_STORAGE").perform(getActivity(), new RequestPermissionCallback() {
                    @Override
                    public void onGranted() {
                        KitUtils.chooseFile(ChatFragment.this, REQUEST_CODE_FILE);
                    }

                    @Override
                    public void onDenied() {
                        CommonUtils.showToast(getActivity(), "无权限");
                    }
                });
            }
        });
        // 输入框限制发文本的长度为500
        addInputFilter(editText);
        // The adapter is built here, before setUri, from whatever messageInfoList holds at this
        // point; later pages reach it through addAll.
        chatAdapter = new ChatAdapter(messageInfoList);
        // reverseLayout true puts adapter position 0 at the bottom edge, which is why scrollBottom
        // scrolls to position 0.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        chatList.setHasFixedSize(true);
        chatList.setLayoutManager(layoutManager);
        // Change animations are off so notifyItemChanged calls from download progress rebind rows
        // in place without a fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) chatList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        chatList.setAdapter(chatAdapter);

        //消息滚动事件，由于需要加载消息所以要清除所有未进行的线程
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    //滚动停止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Once scrolling stops, pending work on the adapter's handler is dropped
                        // and all rows are rebound.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                    break;
                    //手指拖动状态
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Dragging only drops pending adapter work; the rebind waits for the idle
                        // state.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                    break;
                    //惯性滚动状态
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Routes avatar, link, image and file taps from rows to itemClickListener below.
        chatAdapter.addItemClickListener(itemClickListener);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setBackground(null);
        smartRefreshLayout.setRefreshHeader(header);
        // Only pull-down refresh is enabled; it loads another history page with isMore true and
        // appends it, while load-more at the other end is off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMessages(true);
            }
        });
    }


    /**
     * 发送图片信息
     *
     * @param path
     */
    private void sendImageMessage(String path) {
        // Builds an image message from a picked file and posts it as 1803; width and height come
        // from decoding the file, so a path that BitmapFactory cannot decode ends with a toast and
        // no message.
        if (ValidateUtils.isEmpty(path)) {
            CommonUtils.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setUserId(ZGLIMConstants.USER_ID);
        msgInfo.setFilepath(path);
        msgInfo.setFileType("image");
        // decodeFile returns null for missing or undecodable files; the dimensions stored here
        // later feed IMImage for the full-screen viewer.
        Bitmap bitmap = BitmapFactory.decodeFile(msgInfo.getFilepath());
        if (bitmap == null) {
            CommonUtils.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        msgInfo.setWidth(bitmap.getWidth());
        msgInfo.setHeight(bitmap.getHeight());
        EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, msgInfo));
    }

    /**
     * 发送文件信息
     *
     * @param path
     */
    private void sendFileMessage(String path) {
        // Builds a file message from the picked path with name, byte size and extension and posts
        // it as 1803 for sending.
        if (ValidateUtils.isEmpty(path)) {
            CommonUtils.showToast(getActivity(), "读取文件信息异常");
            return;
        }
        File file = new File(path);
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setUserId(ZGLIMConstants.USER_ID);
        msgInfo.setFilepath(path);
        msgInfo.setFileType("file");
        msgInfo.setName(file.getName());
        // File.length gives 0 for a path that does not exist, so such a file is still posted with
        // size 0.
        msgInfo.setSize(file.length());
        try {
            // The extension is everything after the last dot: "/sdcard/a/report.pdf" gives "pdf";
            // with no dot, lastIndexOf returns -1, so substring(0) stores the whole path.
            msgInfo.setMimeType(path.substring(path.lastIndexOf(".") + 1));
        } catch (Exception e) {
        }
        EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, msgInfo));
    }

    /**
     * 打开文件
     *
     * @param messageInfo
     */
    private void openFile(MessageInfo messageInfo) {
        // Opens a file message: a file with a local path is shown with QbSdk.openFileReader,
        // otherwise the download record for its URL decides between opening the cached copy and
        // starting a download.
        if (messageInfo == null) {
            CommonUtils.showToast(getActivity(), "文件信息读取异常");
            return;
        }
        // A non-empty filepath is opened only if that file still exists; when it is gone a toast
        // is shown and the URL is not tried.
        if (!ValidateUtils.isEmpty(messageInfo.getFilepath())) {
            File file = new File(messageInfo.getFilepath());
            if (file.exists()) {
                QbSdk.openFileReader(getActivity(), messageInfo.getFilepath(), null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        ZGLLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                    }
                });
            } else {
                CommonUtils.showToast(getActivity(), "文件本地不存在");
            }
        } else {
            // File messages keep their download URL in thumbUrl, as set by loadMessages and the
            // 1800 handler.
            String url = messageInfo.getThumbUrl();
            String fileName = messageInfo.getName();
            ZGLLogUtils.e(TAG, String.format("文件地址：%s 文件名称：%s", url, fileName));
            if (ValidateUtils.isEmpty(url)) {
                CommonUtils.showToast(getActivity(), "文件地址不存在");
                return;
            }
            //检查本地文件是否存在
            OIMFileDownloadDaoUtil oimFileDownloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getActivity());
            // A record found by URL decides the next step; with none, the download starts
            // directly.
            OIMFileDownloadBean bean = oimFileDownloadDaoUtil.queryByUrl(url);
            if (bean != null) {
                ZGLLogUtils.e(TAG, "文件DB存储存在");
                File file = new File(bean.getFilePath());
                // A record marked downloaded is used only when its file exists and is non-empty;
                // otherwise the record is deleted and the download starts again.
                if (bean.isDownloaded()) {
                    if (file.exists() && file.length() > 0) {
                        ZGLLogUtils.e(TAG, "文件本地存在 " + bean.getFilePath());
                        QbSdk.openFileReader(getActivity(), bean.getFilePath(), null, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                ZGLLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                            }
                        });
                    } else {
                        ZGLLogUtils.e(TAG, "文件本地不存在 ");
                        oimFileDownloadDaoUtil.delete(bean);
                        toDownload(messageInfo);
                    }
                } else {
                    if (!file.exists()) {
                        oimFileDownloadDaoUtil.delete(bean);
                    }
                    //去下载或者展示下载进度
                    toDownload(messageInfo);
                }
            } else {
                toDownload(messageInfo);
            }
        }
    }


    /**
     * 文件下载
     *
     * @param messageInfo
     */
    private void toDownload(MessageInfo messageInfo) {
        // Needs a file name and a connected network; either missing ends with a toast, otherwise
        // OIMFileDownloadActivity is opened with the message.
        if (messageInfo == null || ValidateUtils.isEmpty(messageInfo.getName())) {
            CommonUtils.showToast(getActivity(), "文件信息不全，读取失败");
            return;
        }
        if (!CommonUtils.isNetConnected(getActivity())) {
            CommonUtils.showToast(getActivity(), R.string.net_off);
            return;
        }
        OIMFileDownloadActivity.open(getActivity(), messageInfo);

    }


    /**
     * 加载单聊历史消息
     *
     * @param isMore
     */
    private void loadMessages(boolean isMore) {
        // Requests one page of private-chat history from mLastSeq and turns each usable OIMMsgBody
        // into a MessageInfo. With isMore false the page replaces the adapter content and the list
        // scrolls to the bottom; with isMore true it is appended and the pull-down refresh is
        // finished.
        messageInfoList = new ArrayList<>();
        OIMDataManager.getInstance(getActivity()).getSessionHistoryMsg(userToId, mLastSeq, isMore, new OIMCallback.OnHttpCallback<List<OIMMsgBody>>() {
            @Override
            public void onResponse(List<OIMMsgBody> response) {
                // Clears every pending runnable on mHandler, including send-progress repeats,
                // whenever a history result arrives.
                mHandler.removeCallbacksAndMessages(null);
                // A null response adds nothing: paging shows a "no more messages" toast and ends
                // the refresh, a first load only dismisses the loading state.
                if (response == null) {
                    ZGLLogUtils.e(TAG, "msgbody : null ");
                    if (isMore) {
                        smartRefreshLayout.finishRefresh();
                        CommonUtils.showToast(getActivity(), "没有更多消息了");
                    } else {
                        dismissLoading();
                    }
                    return;
                }
                ZGLLogUtils.e(TAG, "msgBodies : " + response.size());
                for (OIMMsgBody msgBody : response) {
                    // Bodies without content are skipped; further checks below also skip blank
                    // text and unknown types and move on to the next body.
                    if (msgBody == null || msgBody.getMsg_content() == null) continue;
                    OIMUserInfo user = KitUtils.getUserInfo(getActivity(), msgBody.getMsg_from());
                    if (user == null) {
                        return;
                    }
                    MessageInfo info = new MessageInfo();
                    //对方id，不一定是接收方，只是对方
                    info.setUserId(user.getUser_id());
                    info.setMsgId(msgBody.getMsg_id());
                    if (TextUtils.equals(user.getUser_id(), ZGLIMConstants.USER_ID)) {// 自己发送出去的消息
                        // Type 2 marks the current user's messages, with the avatar taken from the
                        // looked-up sender; type 1 below marks the peer's.
                        info.setType(2);
                        info.setHeader(user.getAvatar());
                    } else {// 对方发送的消息
                        info.setType(1);
                        // The peer's avatar and name come from userTo rather than from the
                        // per-message lookup, and stay unset when userTo is null.
                        if (userTo != null) {
                            info.setHeader(userTo.getAvatar());
                            // 显示备注，没有备注则显示姓名
                            if (!ValidateUtils.isEmpty(userTo.getRemark())) {
                                info.setToName(userTo.getRemark());
                            } else {
                                info.setToName(userTo.getName());
                            }
                        }
                    }
                    // 消息类型
                    int msgType = msgBody.getMsg_type();
                    if (msgType == OIMMsgTypeEnum.TEXT.getType()) {// 文本
                        // Text that is null, empty or only whitespace is skipped and does not move
                        // mLastSeq.
                        if (TextUtils.isEmpty(msgBody.getMsg_content().msg) || TextUtils.isEmpty(msgBody.getMsg_content().msg.trim())) {
                            continue;
                        }
                        info.setContent(msgBody.getMsg_content().msg);// 消息内容
                        info.setFileType("text");
                        info.setSendState(5);
                    } else if (msgType == OIMMsgTypeEnum.IMAGE.getType()) {// 图片
                        String thumbUrl = msgBody.getMsg_content().getThumb_url();// 缩略图
                        String imgUrl = msgBody.getMsg_content().url;// 原图
                        // Without a thumbnail URL, both thumbnail and full image fall back to the
                        // local send path, so such images point at the local file.
                        if (ValidateUtils.isEmpty(thumbUrl)) {
                            thumbUrl = msgBody.getMsg_content().getSendFilePath();// 缩略图
                            imgUrl = msgBody.getMsg_content().getSendFilePath();// 原图
                        }
                        info.setSendState(5);
                        info.setFileType("image");
                        info.setThumbUrl(thumbUrl);// 图片地址
                        info.setBigImageUrl(imgUrl);// 大图
                        info.setFilepath(msgBody.getMsg_content().getSendFilePath());
                        info.setHeight(msgBody.getMsg_content().getH());
                        info.setWidth(msgBody.getMsg_content().getW());
                    } else if (msgType == OIMMsgTypeEnum.FILE.getType()) {// 文件
                        //获取当前文件对应的下载地址
                        String fileUrl = msgBody.getMsg_content().getUrl();
                        //本地地址
                        String fileFilePath = msgBody.getMsg_content().getSendFilePath();
                        //是否存在地址URl
                        if (ValidateUtils.isEmpty(fileUrl)) {
                            // Without a download URL, the local send path is used in its place and
                            // the download record lookup is skipped.
                            fileUrl = msgBody.getMsg_content().getSendFilePath();
                        } else {
                            // Only messages with a URL but no local path consult the download
                            // database, to carry a partial download's state onto the row.
                            if (ValidateUtils.isEmpty(fileFilePath)) {
                                //检查本地文件是否存在
                                OIMFileDownloadDaoUtil oimFileDownloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getActivity());
                                OIMFileDownloadBean bean = oimFileDownloadDaoUtil.queryByUrl(fileUrl);
                                if (bean != null) {
                                    ZGLLogUtils.e(TAG, "文件DB存储存在");
                                    File file = new File(bean.getFilePath());
                                    // A finished record whose file is gone or empty is deleted; a
                                    // finished record with a valid file changes nothing on the
                                    // row.
                                    if (bean.isDownloaded()) {
                                        if (file.exists() && file.length() > 0) {
                                            ZGLLogUtils.e(TAG, "文件本地存在 " + bean.getFilePath());
                                        } else {
                                            ZGLLogUtils.e(TAG, "文件本地不存在 ");
                                            oimFileDownloadDaoUtil.delete(bean);
                                        }
                                    } else {
                                        if (file.exists()) {
                                            // A partial download is shown as state 6 with a
                                            // percent: 512 of 2048 bytes gives 512 * 100f / 2048 =
                                            // 25.0, cast to 25.
                                            info.setFileDownloadState(6);
                                            info.setFileDownloadPercent((int) (bean.getDownloadedLength() * 100f / bean.getTotalLength()));
                                        } else {
                                            oimFileDownloadDaoUtil.delete(bean);
                                        }
                                    }
                                }
                            }
                        }

                        // State 5 here is overwritten below when send_state is 1 or 2.
                        info.setSendState(5);
                        info.setFileType("file");
                        info.setThumbUrl(fileUrl);// 文件下载地址
                        info.setFilepath(fileFilePath);// 本地地址
                        //获取转修后的MediaInfo
                        if (!ValidateUtils.isEmpty(fileFilePath)) {
                            // With a local path, name, size and extension come from the file
                            // itself via ZGLMediaUtils.getMediaInfo; otherwise they come from the
                            // message content.
                            MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(new File(fileFilePath), MediaTypeEnum.FILE);
                            if (mediaInfo != null) {
                                info.setName(mediaInfo.name);
                                info.setSize(mediaInfo.size);
                                info.setMimeType(mediaInfo.ext);
                            }
                        } else {
                            info.setName(msgBody.getMsg_content().getName());
                            info.setSize(msgBody.getMsg_content().getSize());
                            info.setMimeType(msgBody.getMsg_content().getExt());
                        }
                    } else {// 未知
                        // Unknown message types are skipped; the row is never added, so the type
                        // set just before is not kept.
                        info.setFileType("UNKNOW");
                        continue;
                    }
                    // The time field holds the message sequence as a string, not a timestamp.
                    info.setTime(msgBody.getMsg_seq() + "");// 根据这个获取消息
                    // 发送状态
                    if (msgBody.getSend_state() == 0) {
                        // send_state 0, 1 and 2 become send states 5, 4 and 3, the values the send
                        // callback uses for success, error and progress; any other value keeps the
                        // 5 set above.
                        info.setSendState(5);
                    } else if (msgBody.getSend_state() == 1) {
                        info.setSendState(4);
                    } else if (msgBody.getSend_state() == 2) {
                        info.setSendState(3);
                    }
                    // mLastSeq follows the last kept message in response order and becomes the
                    // cursor for the next pull-down page.
                    messageInfoList.add(info);
                    mLastSeq = msgBody.getMsg_seq();
                }
                ZGLLogUtils.e(TAG, "messageInfoList: " + messageInfoList.size());
                // Paging appends the page and ends the refresh animation; a first load clears the
                // adapter before adding, so repeated first loads such as after a reconnect do not
                // stack pages.
                if (isMore) {
                    chatAdapter.addAll(messageInfoList);
                    smartRefreshLayout.finishRefresh();
                } else {
                    dismissLoading();
                    chatAdapter.clear();
                    chatAdapter.addAll(messageInfoList);
                    scrollBottom();
                }
                // 刷新消息列表
                EventBusUtil.sendEvent(new EventBusCenter<String>(1801, userToId));
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the list is left unchanged; only the refresh or loading state is
                // ended and pending handler work is cleared.
                Log.d(TAG, "获取聊天记录异常：code：" + code + "message:" + msg);
                if (isMore) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    dismissLoading();
                }
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }


    /**
     * 获取图片下表
     *
     * @param info
     * @param iImages
     * @return
     */
    private int getIndex(MessageInfo info, IMImage iImages[]) {
        // Finds an image message in the array built by getImage, matching both the full-image URL
        // and the message id; null input, an empty array or no match gives -1.
        if (info == null) return -1;
        if (iImages == null || iImages.length == 0) return -1;
        int count = iImages.length;
        for (int i = 0; i < count; i++) {
            // Two messages sharing an image URL are told apart by msgId; for images sent from this
            // device both values hold the local file path.
            if (TextUtils.equals(iImages[i].getUrl(), info.getBigImageUrl()) && TextUtils.equals(info.getMsgId(), iImages[i].getId())) {
                return i;
            }
        }
        return -1;
    }

    //显示前全部图片
    private IMImage[] getImage() {
        // Collects every image row with a full-image URL, in adapter order, as IMImage entries
        // carrying size and message id; an empty adapter or no images gives an empty array, never
        // null.
        int listSize = chatAdapter.getMessageInfoList().size();
        if (listSize == 0) return new IMImage[0];
        List<MessageInfo> messageInfoList = new ArrayList<>();
        for (MessageInfo messageInfo : chatAdapter.getMessageInfoList()) {
            if (TextUtils.equals(messageInfo.getFileType(), "image") && !TextUtils.isEmpty(messageInfo.getBigImageUrl())) {
                messageInfoList.add(messageInfo);
            }
        }
        int size = messageInfoList.size();
        if (size == 0) return new IMImage[0];
        IMImage imArray[] = new IMImage[size];
        for (int i = 0; i < size; i++) {
            MessageInfo info = messageInfoList.get(i);
            IMImage iImage = new IMImage(info.getBigImageUrl(), info.getWidth(), info.getHeight());
            iImage.setId(info.getMsgId());
            imArray[i] = iImage;
        }
        return imArray;
    }

    /**
     * Host hook for avatar and link taps; with none set, avatar taps do nothing and link taps
     * report false.
     */
    public void setOnChatDetailClickListener(OnChatDetailClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Row tap handler registered on chatAdapter in initWidget; the long-press callbacks are left
     * empty.
     */
    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onHeaderClick(int position) {
            if (mOnClickListener != null) {
                // The id is the one stored on the row: the sender for live and self-sent messages,
                // the looked-up user for history.
                String userId = chatAdapter.getMessageInfoList().get(position).getUserId();
                ZGLLogUtils.e(TAG, "onHeaderClick userId " + userId);
                mOnClickListener.onHeaderClick(userId);
            }
        }

        @Override
        public boolean onTextLinkClick(String link) {
            if (mOnClickListener != null) {
                // The listener's answer is returned unchanged to the adapter; without a listener
                // the link is not intercepted.
                return mOnClickListener.onLinkClickIntercepted(link);
            }
            return false;
        }

        @Override
        public void onLongClickItem(View view, int position) {

        }

        @Override
        public void onLongClickText(View view, int position) {

        }

        @Override
        public void onLongClickImage(View view, int position) {
        }

        @Override
        public void onImageClick(View view, int position) {
            // Opens the full-screen viewer on all images of the conversation, starting at the
            // tapped one; a tapped row not found among them, or failing IMImage.check, opens
            // nothing.
            IMImage iImages[] = getImage();
            if (iImages.length == 0) return;
            int index = getIndex(chatAdapter.getMessageInfoList().get(position), iImages);
            if (index == -1) return;
            if (!iImages[index].check()) return;
            String url[] = IMImage.getImagePath(iImages);
            if (url == null || url.length <= 0) return;
            ArrayList<String> imageList = new ArrayList<>(Arrays.asList(url));
            // The URL list is reversed before opening, so the index is mirrored: with 5 images and
            // the tapped one at index 1, trueIndex = 5 - 1 - 1 = 3, the same image in the reversed
            // list.
            Collections.reverse(imageList);
            int trueIndex = imageList.size() - 1 - index;

            OIMPhotoFullActivity2.open(getActivity(), trueIndex, imageList, true);
        }

        @Override
        public void onFileClick(View view, int position) {
            MessageInfo messageInfo = chatAdapter.getMessageInfoList().get(position);
            openFile(messageInfo);
        }


    };

    /**
     * Resends a failed message in place: the row already in the list gets a new time and state 3,
     * and a new OIMCallbackImp will set 5 or 4 again. Unlike the first send, sendMsg receives true
     * as its second argument.
     */
    private void reTrySendMessage(MessageInfo msgInfo) {
        if (msgInfo == null) return;
        msgInfo.setTime(System.currentTimeMillis() + "");
        msgInfo.setSendState(3);
        chatAdapter.notifyDataSetChanged();
        OIMCallbackImp callBack = new OIMCallbackImp(ChatFragment.this, msgInfo);
        // Text and image are matched by name; every other file type, including "file", takes the
        // default branch and is resent as a file.
        switch (msgInfo.getFileType()) {
            case "text":
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, userToId, msgInfo.getContent(), ""), true, callBack);
                break;
            case "image": {
                File file = new File(msgInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, userToId, file, null), true, callBack);
                break;
            }
            default: {
                File file = new File(msgInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createFileMsg(OIMSessionTypeEnum.P2P, userToId, file, null), true, callBack);
                break;
            }
        }
    }

    /**
     * 移除回调
     */
    private void recycleHandler() {
        // Drops every pending runnable on mHandler, ending send-progress repeats and any delayed
        // batch refresh event not yet run.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 消息发送回调
     */
    private class OIMCallbackImp implements OIMCallback.OnSendMsgCallback {
        /**
         * Bridges OIMDataManager send results to one MessageInfo row. The fragment is held through
         * a SoftReference and each callback returns early when it is gone or its activity is null
         * or finishing; as an inner class it reads lastPathSegment and mHandler of the enclosing
         * fragment directly.
         */
        private SoftReference<ChatFragment> mReference;
        private MessageInfo messageInfo;

        public OIMCallbackImp(ChatFragment chatFragment, MessageInfo msgInfo) {
            mReference = new SoftReference<>(chatFragment);
            messageInfo = msgInfo;
        }

        @Override
        public void onSuccess(OIMMsg msg) {
            if (mReference.get() == null || mReference.get().getActivity() == null) return;
            if (mReference.get().getActivity().isFinishing()) return;
            // Success cancels any progress repeats before setting state 5.
            mReference.get().recycleHandler();
            mReference.get().refreshSendState(5, messageInfo);
            // Private chats post event 1802 at once, batch chats post it after 1000 ms on
            // mHandler, and other session kinds post nothing.
            if (OIMSendTypeEnum.PRIVATE.getDesc().equals(lastPathSegment)) {
                EventBusUtil.sendEvent(new EventBusCenter<String>(1802));
            } else if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {
                // 延时更新最新列表
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusUtil.sendEvent(new EventBusCenter<String>(1802));
                    }
                }, 1000);
            }
        }

        @Override
        public void onError(int i, String s) {
            // Errors cancel progress repeats, show the code and message, then mark the row 4, so a
            // later 1803 event carrying this row is routed to reTrySendMessage.
            if (mReference.get() == null || mReference.get().getActivity() == null) return;
            if (mReference.get().getActivity().isFinishing()) return;
            mReference.get().recycleHandler();
            mReference.get().sendMessageError(i, s);
            mReference.get().refreshSendState(4, messageInfo);
        }

        @Override
        public void onProgress(int i) {
            // Each progress call sets state 3 and starts a runnable that sets 3 again and reposts
            // itself every 2200 ms; such chains end only when mHandler is cleared by
            // recycleHandler or a history result.
            if (mReference.get() == null || mReference.get().getActivity() == null) return;
            if (mReference.get().getActivity().isFinishing()) return;
            mReference.get().refreshSendState(3, messageInfo);
            mReference.get().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mReference.get().refreshSendState(3, messageInfo);
                    mReference.get().mHandler.postDelayed(this, 2200);
                }
            }, 2200);
        }

    }

    /**
     * 刷新发送状态
     */
    private void refreshSendState(int state, MessageInfo messageInfo) {
        // Changes the row's MessageInfo in place and rebinds the whole list, since the row's
        // position is not tracked.
        messageInfo.setSendState(state);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 发送消息错误
     *
     * @param i
     * @param s
     */
    private void sendMessageError(int i, String s) {
        ZGLLogUtils.e(TAG, "发送消息错误处理 onError " + i + ",message:" + s);
        // An empty message only logs the error; otherwise the toast shows "code:message", e.g.
        // "500:timeout".
        if (TextUtils.isEmpty(s)) return;
        CommonUtils.showToast(getActivity(), i + ":" + s);
    }

    /**
     * 根据发送的类型准备文件
     *
     * @param callBack
     * @param msgInfo
     */
    private void sendMessageByCallBack(OIMCallbackImp callBack, MessageInfo msgInfo) {
        // Adds the prepared row to the adapter, scrolls to the bottom and starts the send. Image
        // and file rows get their local path as msgId, and images also as thumbnail and full-image
        // URL, before the row is added. Types other than text, image and file are neither shown
        // nor sent.
        if (callBack == null || msgInfo == null) return;
        switch (msgInfo.getFileType()) {
            case "text":
                chatAdapter.add(msgInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, userToId, msgInfo.getContent(), ""), false, callBack);
                break;
            case "image":
                File file = new File(msgInfo.getFilepath());
                msgInfo.setThumbUrl(msgInfo.getFilepath());
                msgInfo.setBigImageUrl(msgInfo.getFilepath());
                msgInfo.setMsgId(msgInfo.getFilepath());
                msgInfo.setSendState(3);
                chatAdapter.add(msgInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, userToId, file, ""), false, callBack);
                break;
            case "file":
                File file2 = new File(msgInfo.getFilepath());
                msgInfo.setMsgId(msgInfo.getFilepath());
                msgInfo.setSendState(3);
                chatAdapter.add(msgInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createFileMsg(OIMSessionTypeEnum.P2P, userToId, file2, ""), false, callBack);
                break;
        }
    }


    /**
     * 文本输入框过滤器
     *
     * @param editText
     */
    private void addInputFilter(EditText editText) {
        // setFilters replaces any filters set in the layout with this single length filter; typed
        // or pasted text beyond the limit is cut off.
        InputFilter[] filters = new InputFilter[1];
        /**输入信息最大长度为500*/
        filters[0] = new InputFilter.LengthFilter(500);
        editText.setFilters(filters);
    }


    /**
     * 滑动到列表底部
     */
    private void scrollBottom() {
        // With the reversed layout, position 0 is the bottom row. The jump is repeated with zero
        // offset after 200 ms, followed by a full rebind, so the list is brought to the bottom
        // again after any layout done in that interval.
        chatList.scrollToPosition(0);
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(0, 0);
                chatAdapter.notifyDataSetChanged();
            }
        }, 200);

    }


    /**
     * 将消息标记为已读
     */
    private void markMessageHasRead() {
        // 刷新消息列表
        EventBusUtil.sendEvent(new EventBusCenter<String>(1801, userToId));
        // Reports the conversation as read for userFrom and the peer, passing the current time in
        // milliseconds; both results are ignored. Needs userFrom set by setUri.
        OIMDataManager.getInstance(getActivity()).markMsgRead(userFrom.getUser_id(), userToId, System.currentTimeMillis(), new OIMCallback.OnHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter center) {
        switch (center.getEvenCode()) {
            case 1803:
                MessageInfo msgInfo = (MessageInfo) center.getData();
                // A row already marked 4 is retried and keeps its place in the list instead of
                // being added again.
                if (msgInfo.getSendState() == 4) {
                    reTrySendMessage(msgInfo);
                    return;
                }
                final OIMCallbackImp callBack = new OIMCallbackImp(ChatFragment.this, msgInfo);
                // New rows get the current time in milliseconds as msgId and time, state 3 and
                // type 2; sendMessageByCallBack later replaces msgId with the file path for images
                // and files.
                msgInfo.setMsgId(System.currentTimeMillis() + "");
                msgInfo.setHeader(userFrom.getAvatar());
                msgInfo.setTime(System.currentTimeMillis() + "");
                msgInfo.setSendState(3);
                msgInfo.setType(2);
                sendMessageByCallBack(callBack, msgInfo);
                break;
            case 1800:
                // Batch sessions never show live messages.
                if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {
                    return;
                }
                OIMMsg message = (OIMMsg) center.getData();
                if (message == null) return;
                OIMMsgBody msgbody = message.getBody();
                if (msgbody == null) return;
                if ("10000".equals(msgbody.getMsg_from())) return;
                ZGLLogUtils.e(TAG, "KitConstants.EventCode.Code_New_Msg doing");
                // Only messages between the two users of this screen pass, in either direction:
                // peer to current user or current user to peer; anything else belongs to another
                // conversation.
                if (!(TextUtils.equals(msgbody.getMsg_from(), userToId) && TextUtils.equals(msgbody.getMsg_to(), userFrom.getUser_id()))
                        && !(TextUtils.equals(msgbody.getMsg_from(), userFrom.getUser_id()) && TextUtils.equals(msgbody.getMsg_to(), userToId))) {
                    return;
                }
                OIMMsgContent msgcontent = msgbody.getMsg_content();
                if (msgcontent == null) return;
                int msgtype = msgbody.getMsg_type();
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setUserId(msgbody.getMsg_from());
                //时间
                messageInfo.setTime(System.currentTimeMillis() + "");
                // The side follows the sender: the peer gives type 1, the current user type 2. The
                // name and avatar below come from userTo in both cases when it is known.
                if (TextUtils.equals(msgbody.getMsg_from(), userToId)) {
                    messageInfo.setType(1);
                } else if (TextUtils.equals(msgbody.getMsg_from(), userFrom.getUser_id())) {
                    messageInfo.setType(2);
                }
                if (userTo != null) {
                    if (!ValidateUtils.isEmpty(userTo.getRemark())) {
                        messageInfo.setToName(userTo.getRemark());
                    } else {
                        messageInfo.setToName(userTo.getName());
                    }
                    messageInfo.setHeader(userTo.getAvatar());
                }
                // Live messages take msgId from the content's msg_id, while history uses the
                // body's msg_id.
                messageInfo.setMsgId(msgcontent.getMsg_id());
                if (msgtype == OIMMsgTypeEnum.TEXT.getType()) {// 文本
                    // Empty or whitespace-only text ends handling with nothing added.
                    if (TextUtils.isEmpty(msgcontent.msg)) return;
                    if (TextUtils.isEmpty(msgcontent.msg.trim())) return;
                    messageInfo.setFileType("text");
                    messageInfo.setContent(msgcontent.msg);
                } else if (msgtype == OIMMsgTypeEnum.IMAGE.getType()) {// 图片
                    // Incoming images need a thumbnail URL and incoming files need a download URL.
                    // Without them the message is dropped. A file is shown as in the history: its
                    // download URL in thumbUrl.
                    if (TextUtils.isEmpty(msgcontent.getThumb_url())) return;
                    messageInfo.setFileType("image");
                    messageInfo.setThumbUrl(msgcontent.getThumb_url());
                    messageInfo.setBigImageUrl(msgcontent.getUrl());
                    messageInfo.setHeight(msgcontent.getH());
                    messageInfo.setWidth(msgcontent.getW());
                } else if (msgtype == OIMMsgTypeEnum.FILE.getType()) {// 文件
                    if (TextUtils.isEmpty(msgcontent.url)) return;
                    messageInfo.setName(msgcontent.getName());
                    messageInfo.setSize(msgcontent.size);
                    messageInfo.setThumbUrl(msgcontent.url);
                    messageInfo.setMimeType(msgcontent.ext);
                    messageInfo.setFileType("file");
                } else return;
                // Live messages are shown as sent with state 5, then the list scrolls down and the
                // conversation is marked read.
                messageInfo.setSendState(5);
                chatAdapter.add(messageInfo);
                scrollBottom();
                markMessageHasRead();

                ZGLMsgDiscDaoUtil zglMsgDiscDaoUtil = ZGLMsgDiscDaoUtil.getInstance(getActivity());
                // Keeps one MsgDiscInfo per peer in step with this message's msg_seq: a new record
                // gets it for both sequence fields, while an existing first record has only
                // msg_seq_from updated.
                List<MsgDiscInfo> msgDiscInfos = zglMsgDiscDaoUtil.queryById(userToId);
                if (msgDiscInfos == null || msgDiscInfos.size() == 0) {
                    zglMsgDiscDaoUtil.insertMsg(new MsgDiscInfo(userToId, msgbody.getMsg_seq(), msgbody.getMsg_seq()));
                } else {
                    MsgDiscInfo msgDiscInfo = msgDiscInfos.get(0);
                    msgDiscInfo.setMsg_seq_from(msgbody.getMsg_seq());
                    zglMsgDiscDaoUtil.updateMsg(msgDiscInfo);
                }

                break;
            case 1808:
                // Download events are ignored once the activity is gone or finishing, so rows are
                // not touched for a closing screen.
                if (getActivity() == null||getActivity().isFinishing()) return;
                ZGLLogUtils.e(TAG, "Code_FileD_Start ");
                // The event data is turned into a string and compared with each file row's
                // thumbUrl, the download URL; every matching row is updated, so several rows with
                // the same URL show the same progress.
                String ID_Start = String.valueOf(center.getData());
                if (!ValidateUtils.isEmpty(ID_Start)) {
                    for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                        MessageInfo messageInfo1 = chatAdapter.getMessageInfoList().get(i);
                        if (messageInfo1.getFileType() == "file" && ID_Start.equals(messageInfo1.getThumbUrl())) {
                            messageInfo1.setFileDownloadState(9);
                            messageInfo1.setFileDownloadPercent(0);
                            chatAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 1807:
                if (getActivity() == null||getActivity().isFinishing()) return;
                String ID_P = String.valueOf(center.getData());
                // Progress arrives as a string in the event's ext field and is parsed as a
                // whole-number percent, e.g. "42" sets 42 with state 7.
                String percent = center.getExt();

                if (!ValidateUtils.isEmpty(ID_P)) {
                    ZGLLogUtils.e(TAG, "Code_FileD_Progress " + ID_P + "," + percent);
                    for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                        MessageInfo messageInfo1 = chatAdapter.getMessageInfoList().get(i);
                        if (messageInfo1.getFileType() == "file" && ID_P.equals(messageInfo1.getThumbUrl())) {
                            messageInfo1.setFileDownloadState(7);
                            messageInfo1.setFileDownloadPercent(Integer.parseInt(percent));
                            chatAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 1805:
                if (getActivity() == null||getActivity().isFinishing()) return;
                ZGLLogUtils.e(TAG, "Code_FileD_Suc ");
                String ID_Suc = String.valueOf(center.getData());
                if (!ValidateUtils.isEmpty(ID_Suc)) {
                    for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                        MessageInfo messageInfo1 = chatAdapter.getMessageInfoList().get(i);
                        if (messageInfo1.getFileType() == "file" && ID_Suc.equals(messageInfo1.getThumbUrl())) {
                            messageInfo1.setFileDownloadState(8);
                            // Success forces the percent to 100 with state 8.
                            messageInfo1.setFileDownloadPercent(100);
                            chatAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 1806:
                if (getActivity() == null||getActivity().isFinishing()) return;
                ZGLLogUtils.e(TAG, "Code_FileD_Fail ");
                String ID_Fail = String.valueOf(center.getData());
                if (!ValidateUtils.isEmpty(ID_Fail)) {
                    for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                        MessageInfo messageInfo1 = chatAdapter.getMessageInfoList().get(i);
                        if (messageInfo1.getFileType() == "file" && ID_Fail.equals(messageInfo1.getThumbUrl())) {
                            // Failure sets state 6, the same state loadMessages gives a partial
                            // download, and leaves the percent unchanged.
                            messageInfo1.setFileDownloadState(6);
                            chatAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean setLoadAlways() {
        return false;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper is built only once per fragment instance; later calls just attach the
        // existing one to chatList again.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    /*可选*/
                    .addKeyboardStateListener((visible, height) -> Log.d(TAG, "系统键盘是否可见 : " + visible + " 高度为：" + height))
                    /*可选*/
                    .addEditTextFocusChangeListener((view, hasFocus) -> {
                        Log.d(TAG, "输入框是否获得焦点 : " + hasFocus);
                        // Gaining focus on the input scrolls the list to the bottom; losing it
                        // does nothing.
                        if (hasFocus) {
                            scrollBottom();
                        }
                    })
                    /*可选*/
                    .addViewClickListener(view -> {
                        // Clicks on the input, the more button and the emotion button all scroll
                        // to the bottom; other registered views are only logged.
                        int i = view.getId();
                        if (i == R.id.edit_text) {
                            scrollBottom();
                        } else if (i == R.id.btn_more) {
                            scrollBottom();
                        } else if (i == R.id.btn_emotion) {
                            scrollBottom();
                        }
                        Log.d(TAG, "点击了View : " + view);
                    })
                    /*可选*/
                    .addPanelChangeListener(new OnPanelChangeListener() {

                        @Override
                        public void onKeyboard() {
                            Log.d(TAG, "唤起系统输入法");
                            // The emotion button is selected only while the emotion panel is open;
                            // keyboard and no-panel states clear it, and any other panel clears it
                            // through the id check below.
                            btnEmotion.setSelected(false);
                        }

                        @Override
                        public void onNone() {
                            Log.d(TAG, "隐藏所有面板");
                            btnEmotion.setSelected(false);
                        }

                        @Override
                        public void onPanel(IPanelView view) {
                            Log.d(TAG, "唤起面板 : " + view);
                            if (view instanceof PanelView) {
                                btnEmotion.setSelected(((PanelView) view).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            Log.d(TAG, "面板大小改变 : " + panelView);
                            if (panelView instanceof PanelView) {
                                PanelView v = (PanelView) panelView;
                                if (v.getId() == R.id.panel_emotion) {
                                    // Emotion pages are rebuilt each time the emotion panel
                                    // changes size, using its width and its height minus 30dp: a
                                    // 600 px panel at density 2 gives 600 - 60 = 540 px for the
                                    // pages.
                                    EmotionPagerView emotionView = (EmotionPagerView) getView().findViewById(R.id.view_pager);
                                    int width_temp = width;
                                    int height_temp = height - CommonUtils.dp2px(getContext(), 30);
                                    emotionView.buildEmotionViews((PageIndicatorView) getView().findViewById(R.id.pageIndicatorView), editText, Emotions.getEmotions(), width_temp, height_temp);
                                }
                            }
                        }
                    })
                    /*可选*/
                    .contentScrollOutsideEnable(false)
                    /*可选，一般调试使用*/
                    .logTrack(true)
                    .build();
        }
        // chatList receives the helper every time this runs, including when the helper already
        // existed.
        chatList.setPanelSwitchHelper(mHelper);
    }

    /**
     * Lets the host activity offer the back press to the panel helper first; it returns the
     * helper's answer, or false before onActivityCreated has built it.
     */
    public boolean hookOnBackPressed() {
        return mHelper != null && mHelper.hookSystemBackByPanelSwitcher();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful file-picker result with data is handled; cancelled results and other
        // request codes are ignored.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_CODE_FILE) {
                    Uri uri = null;
                    try {
                        uri = data.getData();
                        // KitUtils.getPath turns the picked Uri into a file path; any exception in
                        // this block is only logged and no message is sent.
                        String filePath = KitUtils.getPath(getActivity(), uri);
                        ZGLLogUtils.e(TAG, "file path " + filePath);
                        sendFileMessage(filePath);
                    } catch (Exception e) {
                        ZGLLogUtils.e(TAG, "文件选取异常");
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host to react to avatar taps and to decide about links in text messages;
     * the link answer is passed back to the adapter unchanged.
     */
    public interface OnChatDetailClickListener {
        void onHeaderClick(String userId);

        boolean onLinkClickIntercepted(String link);
    }

}
