/*
 * Private-message chat screen between the current user and one peer in one room. setUri reads the
 * peer id and room number from the URI, resolves both users and loads the first history page, so
 * it needs init to have built the adapter first. The list is laid out in reverse, so index 0 of
 * messageInfoList is the newest message, drawn at the bottom; pull-to-refresh appends more history
 * to the end, and live pushes arriving as EventBus code 1800 are inserted at index 0. Outgoing
 * text and images are posted as EventBus code 1903 and come back through onEventBus, which stamps
 * each message and hands text to httpPostPmMsg. OIMCallbackImp turns the post result into send
 * states 3, 4 and 5, and PanelSwitchHelper switches between the keyboard and the emotion and
 * addition panels.
 */
package com.pelvavex.live.imkit.pm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;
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
import com.jyall.image.activity.PhotoFullActivity;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.api.network.OIMProgressSubscriber;
import com.pelvavex.live.im.bean.OIMCode;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.bean.OKPmMqttBean;
import com.pelvavex.live.im.util.ZGLFixedList;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLParseUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.adapter.PmChatAdapter;
import com.pelvavex.live.imkit.bean.IMImage;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.bean.OKPmChatListBean;
import com.pelvavex.live.imkit.bean.OKPmPostBean;
import com.pelvavex.live.imkit.bean.OKPmPostResultBean;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PmChatFragment extends BaseFragment {

    private static final String TAG = PmChatFragment.class.getSimpleName();
    private EditText editText;
    private ImageView btnMore;
    private ImageView btnEmotion;
    private TextView btnSend;
    private AutoHidePanelRecyclerView chatList;
    /**
     * Handed to PmChatAdapter's constructor; the fragment changes this list directly and then
     * calls notifyDataSetChanged. Index 0 holds the newest entry.
     */
    private List<MessageInfo> messageInfoList = new ArrayList<>();
    private PmChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;

    private LinearLayout btnCamera;
    private LinearLayout btnAlbum;

    private Uri mUri;
    private OIMUserInfo userTo;
    private OIMUserInfo userFrom;
    private String userToId;
    private String userRoomNum;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Compared with OIMSendTypeEnum.BATCH's description in onEventBus; when they match, every 1800
     * push is ignored.
     */
    private String lastPathSegment;
    /**
     * Created in initWidget. It only carries the repeating send-progress refresh from
     * OIMCallbackImp.onProgress, which recycleHandler cancels.
     */
    private Handler mHandler;

    private PanelSwitchLayout mPanelSwitchLayout;
    private PanelSwitchHelper mHelper;
    /**
     * Only onImageClick acts; the long-click and header callbacks are left empty.
     */
    private PmChatAdapter.onItemClickListener itemClickListener = new PmChatAdapter.onItemClickListener() {


        @Override
        public void onLongClickText(View view, int position) {

        }

        @Override
        public void onImageClick(View v, int position) {
            // Built in adapter order, so images[0] is the newest image message; an empty array
            // ends the click at once.
            IMImage[] images = getImage();
            if (images.length == 0) {
                return;
            }
            // The clicked message must match an entry by both URL and message id; text messages
            // and images without a big URL give -1.
            int clickIndex = getIndex(chatAdapter.getMessageInfoList().get(position), images);
            if (clickIndex == -1) {
                return;
            }

            // The viewer opens only when check() on the clicked image returns true.
            boolean sameFile = images[clickIndex].check();
            if (!sameFile) {
                return;
            }
            String[] paths = IMImage.getImagePath(images);
            if (paths == null || paths.length <= 0) {
                return;
            }
            ArrayList<String> cutList = new ArrayList<>(Arrays.asList(paths));
            // Reversing puts the newest path last, so the index is mirrored: with 3 paths,
            // clickIndex 0 becomes 3 - 1 - 0 = 2, the same entry after the reverse.
            Collections.reverse(cutList);
            int showPosition = cutList.size() - 1 - clickIndex;
            PhotoFullActivity.open(getActivity(), showPosition, cutList, true);
        }

        @Override
        public void onLongClickImage(View view, int position) {

        }

        @Override
        public void onHeaderClick(int position) {

        }

        @Override
        public void onLongClickItem(View view, int pos) {

        }

    };
    /**
     * History cursor sent to getChatPmHistory. "0" asks for the first page; later pages use the
     * pm_id of the last entry in messageInfoList.
     */
    private String mLastId = "0";
    // recently seen message ids
    private ZGLFixedList<String> mFixedList = new ZGLFixedList<>(20);

    /**
     * Entry point for a conversation. It calls loadMessages, which uses chatAdapter and
     * smartRefreshLayout, so it has to run after init; missing users finish the host activity.
     */
    public void setUri(Uri uri) {
        mUri = uri;

        // Both targetId and roomNum must be present; either one empty shows a toast and closes the
        // activity before any lookup.
        userToId = mUri.getQueryParameter("targetId");
        userRoomNum = mUri.getQueryParameter("roomNum");

        if (ValidateUtils.isEmpty(userToId) || ValidateUtils.isEmpty(userRoomNum)) {
            CommonUtils.showToast(getActivity(), "用户信息获取失败");
            getActivity().finish();
            return;
        }
        // The peer is looked up by id and room, and the current user by the stored user id; a null
        // result for either ends the screen the same way.
        userTo = OIMSDK.getInstance().getUserInfoPm(userToId, userRoomNum);
        userFrom = KitUtils.getUserInfo(getActivity(), ZGLIMConstants.USER_ID);


        if (userTo == null || userFrom == null) {
            CommonUtils.showToast(getActivity(), "用户信息获取失败");
            getActivity().finish();
            return;
        } else {
            lastPathSegment = mUri.getLastPathSegment();
            ZGLLogUtils.e(TAG, "setUri targetId " + userToId + ", roomNum " + userRoomNum + ",path " + mUri.getPath() + "," + lastPathSegment);
            // Starts a fresh load: isMore false clears the list and resets the cursor.
            loadMessages(false);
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
    protected int getContentViewId() {
        return R.layout.fragment_chat_pm;
    }

    /**
     * Binds every view first, since initWidget dereferences all of them.
     */
    @Override
    protected void init(View view) {

        smartRefreshLayout = view.findViewById(R.id.refresh_layout_pm);
        chatList = view.findViewById(R.id.recycler_view_pm);
        editText = view.findViewById(R.id.edit_text);
        btnMore = view.findViewById(R.id.btn_more);
        btnEmotion = view.findViewById(R.id.btn_emotion);
        btnSend = view.findViewById(R.id.btn_send);
        btnCamera = view.findViewById(R.id.btn_camera);
        btnAlbum = view.findViewById(R.id.btn_album);
        mPanelSwitchLayout = view.findViewById(R.id.panel_switch_layout);
        initWidget();
    }

    private void initWidget() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.length() > 0 && !TextUtils.isEmpty(s.toString().trim())) {
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only whitespace counts as empty; the text sent below is the untrimmed original.
                if (ValidateUtils.isEmpty(editText.getText().toString().trim())) {
                    CommonUtils.showToast(getActivity(), "请输入发送内容");
                    return;
                }
                btnSend.setVisibility(View.VISIBLE);
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setContent(editText.getText().toString());
                messageInfo.setFileType(OIMMsgTypeEnum.TEXT.getDesc());
                // Sending goes through EventBus code 1903 rather than a direct call, so onEventBus
                // stamps typed text and picked images in the same way.
                EventBusCenter pevent = new EventBusCenter<>(1903, messageInfo);
                EventBusUtil.sendEvent(pevent);
                // Clearing the input fires the TextWatcher above with an empty string.
                editText.setText("");
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera and album buttons differ only in the mode number passed to
                // PhotoUtils.getPhoto; a null file ends in a toast.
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
        // Typed text is capped at 500 characters before the adapter and list are set up.
        addInputFilter(editText);
        chatAdapter = new PmChatAdapter(messageInfoList);
        // reverseLayout true draws position 0 at the bottom, so the newest message at index 0 sits
        // next to the input bar, and scrollBottom scrolls to position 0.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        chatList.setHasFixedSize(true);
        chatList.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = (DefaultItemAnimator) chatList.getItemAnimator();
        // Change animations are off so the frequent full rebinds do not cross-fade items.
        animator.setSupportsChangeAnimations(false);
        chatList.setAdapter(chatAdapter);
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any pending callbacks on the adapter's handler are dropped when a drag starts or
                // scrolling stops; on stop every row is rebound as well.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        chatAdapter.addItemClickListener(itemClickListener);

        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setBackground(null);
        smartRefreshLayout.setRefreshHeader(header);
        // Only the pull-down header is used: a pull triggers loadMessages(true) to page through
        // more history, and bottom load-more is disabled.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMessages(true);
            }
        });

        mHandler = new Handler();
    }


    /**
     * Validates an image path, records its pixel size and posts it for sending through the same
     * 1903 event as text.
     */
    private void sendImageMessage(String filePath) {
        if (ValidateUtils.isEmpty(filePath)) {
            CommonUtils.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setFilepath(filePath);
        messageInfo.setFileType("image");
        // The whole file is decoded only to read width and height; a file that cannot be decoded
        // stops the send with a toast.
        Bitmap bitmap = BitmapFactory.decodeFile(messageInfo.getFilepath());
        if (bitmap == null) {
            CommonUtils.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        messageInfo.setWidth(bitmap.getWidth());
        messageInfo.setHeight(bitmap.getHeight());

        EventBusCenter pevent = new EventBusCenter<>(1903, messageInfo);
        EventBusUtil.sendEvent(pevent);
    }

    /**
     * 加载消息
     *
     * @param isMore true when loading older messages
     */
    private void loadMessages(boolean isMore) {
        // Without a network, the refresh spinners are stopped first. A first load swaps in the
        // no-network view whose retry reloads from scratch, while a page request only shows a
        // toast.
        if (!CommonUtils.isNetConnected(getActivity())) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
            if (!isMore) {
                showNoNetView();
                setErrorClickListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMessages(false);
                    }
                });
            } else {
                CommonUtils.showToast(getActivity(), R.string.net_off);
            }
            return;
        }

        // A fresh load empties the list and refreshes the adapter before the request, so old rows
        // never mix with the new first page.
        if (!isMore) {
            mLastId = "0";
            messageInfoList.clear();
            chatAdapter.notifyDataSetChanged();

        } else {
            // When loading more, the cursor becomes the pm_id of the last entry in the list; an
            // empty list leaves the cursor as it was.
            if (messageInfoList != null && messageInfoList.size() != 0) {
                mLastId = String.valueOf(messageInfoList.get(messageInfoList.size() - 1).getPm_id());
            }
        }

        // An empty cursor ends the refresh without a network request.
        if (ValidateUtils.isEmpty(mLastId)) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
            return;
        }
        // The request runs on the IO scheduler and its callbacks on the main thread, where the
        // list and adapter are changed.
        OKPmRetrofitManager.getInstance(getContext())
                .getChatPmHistory(userToId, mLastId, userRoomNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<List<OKPmMqttBean>>(getActivity()) {

                    /**
                     * 返回值成功
                     */
                    @Override
                    public void onResponse(List<OKPmMqttBean> response) {
                        // An empty page shows the empty view only on a first load; when loading
                        // more it returns and leaves the list unchanged.
                        if (response == null || ValidateUtils.isEmpty(response)) {
                            if (!isMore) {
                                showEmptyView();
                            }
                            return;
                        }
                        showNormalContent();
                        // Each server bean can expand into several MessageInfo entries, all
                        // appended in response order to the end of the list.
                        for (OKPmMqttBean okPmMqttBean : response) {
                            List<MessageInfo> mqttList = PmUtils.processChatPmList(okPmMqttBean);
                            messageInfoList.addAll(mqttList);
                        }

                        if (!ValidateUtils.isEmpty(messageInfoList)) {
                            // Every entry in the list, not only this page, gets the peer's avatar
                            // as its header.
                            for (MessageInfo messageInfo : messageInfoList) {
                                messageInfo.setHeader(userTo.getAvatar());

                            }
                        }

                        chatAdapter.notifyDataSetChanged();
                        // The id of the page's first bean is reported as read; with a page of ids
                        // 57, 56, 55, "57" is sent.
                        markMessageHasRead(String.valueOf(response.get(0).id));
                        // Only a first load jumps to the newest message; loading more keeps the
                        // current scroll position.
                        if(!isMore){
                            scrollBottom();
                        }
                    }


                    /**
                     * 返回值错误
                     */
                    @Override
                    public boolean onError(int errCode, String errMsg) {
                        // On failure the spinners are stopped here as well, since onComplete may
                        // not run after an error.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                        return true;
                    }


                    /**
                     * 返回值完成
                     */
                    @Override
                    public void onComplete() {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });


    }


    /**
     * Returns the first image whose URL equals the message's big image URL and whose id equals its
     * message id, or -1 when the message is null, the array is empty or nothing matches.
     */
    private int getIndex(MessageInfo msg, IMImage[] images) {
        if (msg == null) {
            return -1;
        }
        if (images == null || images.length == 0) {
            return -1;
        }
        for (int i = 0; i < images.length; i++) {
            if (TextUtils.equals(images[i].getUrl(), msg.getBigImageUrl()) && TextUtils.equals(msg.getMsgId(), images[i].getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Collects image messages that have a non-empty big URL, in adapter order, and wraps each in
     * an IMImage carrying the message id so getIndex can match on the URL and id pair.
     */
    private IMImage[] getImage() {
        if (chatAdapter.getMessageInfoList().size() == 0) {
            return new IMImage[0];
        }
        List<MessageInfo> imgList = new ArrayList<>();
        for (MessageInfo messageInfo : chatAdapter.getMessageInfoList()) {
            if (TextUtils.equals(messageInfo.getFileType(), "image") && !TextUtils.isEmpty(messageInfo.getBigImageUrl())) {
                imgList.add(messageInfo);
            }
        }
        if (imgList.size() == 0) {
            return new IMImage[0];
        }

        IMImage[] images = new IMImage[imgList.size()];
        int i = 0;

        for (MessageInfo messageInfo : imgList) {
            IMImage image = new IMImage(messageInfo.getBigImageUrl(), messageInfo.getWidth(), messageInfo.getHeight());
            image.setId(messageInfo.getMsgId());
            images[i++] = image;
        }
        return images;
    }

    /**
     * Resends a failed message in place: it gets a fresh timestamp and state 3 and is shown again
     * before the request, without being added to the list a second time.
     */
    private void reTrySendMessage(MessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        messageInfo.setTime(System.currentTimeMillis() + "");
        messageInfo.setSendState(3);
        chatAdapter.notifyDataSetChanged();

        // A new callback is made on each retry, tied to the same MessageInfo, so the result
        // updates that row.
        OIMCallbackImp callback = new OIMCallbackImp(this, messageInfo);

        // Only text is posted again here.
        switch (messageInfo.getFileType()) {
            case "text":
                httpPostPmMsg(messageInfo, callback);
                break;
            case "image":
                break;
            default:

        }
    }


    /**
     * Cancels everything queued on mHandler, which is what stops the repeating progress refresh.
     */
    private void recycleHandler() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * For text, the message is added to the adapter and shown at the bottom before the post
     * starts, so it appears at once with state 3.
     */
    private void sendMessageByCallBack(OIMCallbackImp callback, MessageInfo messageInfo) {
        if (callback == null || messageInfo == null) {
            return;
        }
        switch (messageInfo.getFileType()) {
            case "text":
                chatAdapter.add(messageInfo);
                scrollBottom();
                httpPostPmMsg(messageInfo, callback);
                break;
            case "image":
                break;
            default:
                break;
        }
    }

    /**
     * Changes the state on the shared MessageInfo and rebinds all rows, since the fragment does
     * not track the message's position.
     */
    private void refreshSendState(int state, MessageInfo messageInfo) {
        messageInfo.setSendState(state);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Relays a send result to the fragment: success sets state 5 and posts EventBus code 1902,
     * failure shows an error toast and sets state 4, and progress keeps state 3 refreshed.
     */
    private class OIMCallbackImp implements OIMCallback.OnSendMsgCallback {

        /**
         * A soft reference, so a pending request does not hold the fragment strongly; every
         * callback returns early if it is gone or its activity is missing or finishing.
         */
        private SoftReference<PmChatFragment> mReference;
        private MessageInfo messageInfo;


        public OIMCallbackImp(PmChatFragment fragment, MessageInfo messageInfo) {
            mReference = new SoftReference<>(fragment);
            this.messageInfo = messageInfo;
        }

        @Override
        public void onSuccess(OIMMsg msg) {
            if (mReference.get() == null || mReference.get().getActivity() == null || mReference.get().getActivity().isFinishing()) {
                return;
            }
            // The progress loop is stopped before the final state is set, so a queued refresh
            // cannot put state 3 back afterwards.
            mReference.get().recycleHandler();
            mReference.get().refreshSendState(5, messageInfo);
            EventBusCenter sevent = new EventBusCenter<>(1902);
            EventBusUtil.sendEvent(sevent);
        }

        @Override
        public void onError(int code, String errorMessage) {

            if (mReference.get() == null || mReference.get().getActivity() == null || mReference.get().getActivity().isFinishing()) {
                return;
            }
            // Handler cleanup comes first here too, then the toast, then state 4, which lets a
            // later 1903 event take the retry path.
            mReference.get().recycleHandler();
            mReference.get().sendMessageError(code, errorMessage);
            mReference.get().refreshSendState(4, messageInfo);

        }

        @Override
        public void onProgress(int process) {
            if (mReference.get() == null || mReference.get().getActivity() == null || mReference.get().getActivity().isFinishing()) {
                return;
            }
            mReference.get().refreshSendState(3, messageInfo);
            // The runnable posts itself again every 2200 ms, so the row keeps refreshing with
            // state 3 until recycleHandler clears mHandler in onSuccess or onError.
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
     * Shows "code:text" for a failed send, using the localized description for the code when
     * OIMCode has one and the server's message otherwise.
     */
    private void sendMessageError(int code, String errorMessage) {
        ZGLLogUtils.e(TAG, "发送消息错误处理 onError " + code + ",message:" + errorMessage);
        // An empty error message means no toast at all, even when the code has a description.
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }
        // With code 500 and no description, the fallback shows "500:" followed by the
        // null-response text that httpPostPmMsg passes in.
        String codeDesc = OIMCode.getCodeDesc(getActivity(), code);
        String message = codeDesc;
        if (ValidateUtils.isEmpty(codeDesc)) {
            message = errorMessage;
        }
        CommonUtils.showToast(getActivity(), (code + ":" + message));
    }

    /**
     * 增加过滤配置，最大长度500
     */
    private void addInputFilter(EditText edittext) {
        // This replaces any filters already set on the field, so the 500-character limit is the
        // only one.
        InputFilter[] filters = {new InputFilter.LengthFilter(500)};
        edittext.setFilters(filters);
    }

    /**
     * Jumps to position 0 (the bottom in the reversed layout), then repeats after 200 ms with a
     * zero offset and a full rebind to catch layout changes from the keyboard or newly added rows.
     */
    private void scrollBottom() {
        chatList.scrollToPosition(0);
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(0, 0);
                chatAdapter.notifyDataSetChanged();
            }
        }, 200L);
    }

    /**
     * 标记消息已读  同步到服务端
     */
    private void markMessageHasRead(String pm_id) {
        // Before the server call, EventBus code 1901 is posted with the peer id and room so other
        // listeners can update the conversation locally.
        OKPmChatListBean okPmChatListBean = new OKPmChatListBean(userToId, userRoomNum);
        EventBusCenter<OKPmChatListBean> readEvent = new EventBusCenter<>(1901,
                okPmChatListBean);
        EventBusUtil.sendEvent(readEvent);

        // The read mark is sent without handling its result; errors are swallowed and the local
        // 1901 event has already gone out.
        OKPmRetrofitManager.getInstance(getContext())
                .postChatPmRead(userToId, pm_id, userRoomNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber(getActivity()) {
                    @Override
                    public void onResponse(Object response) {
                    }

                    @Override
                    public boolean onError(int errCode, String errMsg) {
                        return true;
                    }
                });
    }


    /**
     * Runs on the main thread. It receives events only while the fragment is registered on
     * EventBus, as isRegisterEventBus asks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter event) {
        switch (event.getEvenCode()) {
            case 1903:
                MessageInfo messageInfo = (MessageInfo) event.getData();
                // A message already in state 4 came from a failed send and goes to the retry path
                // without new stamps or a second add.
                if (messageInfo.getSendState() == 4) {
                    reTrySendMessage(messageInfo);
                    return;
                }
                OIMCallbackImp callback = new OIMCallbackImp(this, messageInfo);
                // A new outgoing message gets the current time in milliseconds as its temporary id
                // and time, the user's own avatar, state 3, and type 2, the value used here for
                // outgoing messages.
                messageInfo.setMsgId(System.currentTimeMillis() + "");
                messageInfo.setHeader(userFrom.getAvatar());
                messageInfo.setTime(System.currentTimeMillis() + "");
                messageInfo.setSendState(3);
                messageInfo.setType(2);
                sendMessageByCallBack(callback, messageInfo);
                break;
            case 1800:
                // For a batch conversation, live pushes are ignored completely.
                if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {
                    return;
                }
                OIMMsg oimMsg = ((OIMMsg) event.getData());
                if (oimMsg == null) {
                    return;
                }
                OIMMsgBody oimMsgBody = oimMsg.getBody();
                if (oimMsgBody == null) {
                    return;
                }
                // The chat payload is JSON in the body's ext field; if it cannot be parsed, the
                // push is dropped.
                OKPmMqttBean okPmMqttBean = ZGLParseUtils.parseObjectByGson(oimMsgBody.getExt(), OKPmMqttBean.class);
                if (okPmMqttBean == null) {
                    return;
                }
                String from = oimMsgBody.getMsg_from();
                // Only pushes whose body msg_from equals the fixed sender id "10000" are handled
                // here.
                if (!"10000".equals(from)) {
                    return;
                }

                // A push is accepted only when all three match: it comes from the peer, it is
                // addressed to the current user, and it belongs to the current room.
                if (TextUtils.equals(okPmMqttBean.msg_from, userToId)
                        && TextUtils.equals(oimMsgBody.getMsg_to(), userFrom.getUser_id())
                        && TextUtils.equals(okPmMqttBean.room_num, userRoomNum)) {
                    ZGLLogUtils.e(TAG, String.format("KitConstants.EventCode.Code_New_Msg doing msg_from:%s, msg_to:%s, room_num:%s", okPmMqttBean.msg_from, oimMsgBody.getMsg_to(), okPmMqttBean.room_num));
                    // An empty result after expanding the bean ends the handling without touching
                    // the list.
                    List<MessageInfo> okPmMqttBeans = PmUtils.processChatPmList(okPmMqttBean);

                    if (ValidateUtils.isEmpty(okPmMqttBeans) || okPmMqttBeans == null || okPmMqttBeans.size() <= 0) {
                        return;
                    }
                    for (MessageInfo messageInfo1 : okPmMqttBeans) {
                        // Incoming entries take the push's message id, state 5, type 1 (the value
                        // used for incoming messages), the room and pm_id from the bean, and the
                        // peer's avatar when the peer is known.
                        messageInfo1.setMsgId(oimMsgBody.getMsg_id());
                        messageInfo1.setSendState(5);
                        messageInfo1.setType(1);
                        messageInfo1.setPm_room_num(okPmMqttBean.room_num);
                        messageInfo1.setPm_id(String.valueOf(okPmMqttBean.id));
                        if(userTo != null){
                            messageInfo1.setHeader(userTo.getAvatar());
                        }
                    }
                    // Inserted at index 0 so the newest messages sit at the bottom of the reversed
                    // list, next to the input bar.
                    messageInfoList.addAll(0, okPmMqttBeans);
                    chatAdapter.notifyDataSetChanged();
                    scrollBottom();
                    // Each accepted push is marked read at once with the bean's id, because the
                    // chat is open.
                    markMessageHasRead(String.valueOf(okPmMqttBean.id));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The helper is built only once, but it is handed to chatList on every call below.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addKeyboardStateListener(
                            //系统输入法状态监听
                            (visible, height) -> {
                                Log.d(TAG, "系统键盘是否可见 : " + visible + " 高度为：" + height);
                            })
                    .addEditTextFocusChangeListener(
                            //输入框焦点监听
                            (view, hasFocus) -> {
                                Log.d(TAG, "输入框是否获得焦点 : " + hasFocus);
                                // Gaining focus in the input, or clicking the input, more or
                                // emotion buttons, scrolls to the newest message so it stays
                                // visible above the keyboard or panel.
                                if (hasFocus) {
                                    scrollBottom();
                                }
                            })
                    .addViewClickListener(view -> {
                        //扩展View点击监听
                        int id = view.getId();
                        if (id == R.id.edit_text) {
                            scrollBottom();
                        } else if (id == R.id.btn_more) {
                            scrollBottom();
                        } else if (id == R.id.btn_emotion) {
                            scrollBottom();
                        }
                        Log.d(TAG, "点击了View : " + view);
                    })
                    .addPanelChangeListener(new OnPanelChangeListener() {

                        @Override
                        public void onKeyboard() {
                            Log.d(TAG, "唤起系统输入法");
                            // The emotion button is selected only while the emotion panel is open;
                            // the keyboard or no panel clears it.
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
                        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int newWidth, int newHeight) {
                            Log.d(TAG, "面板大小改变 : " + panelView);
                            if (panelView instanceof PanelView) {
                                PanelView panel = (PanelView) panelView;
                                // The emotion pages are rebuilt for the new width and twice the
                                // new height each time the emotion panel changes size, and the
                                // delete button's listener is set again.
                                if (panel.getId() == R.id.panel_emotion) {
                                    EmotionPagerView emotionPagerView = getView().findViewById(R.id.view_pager);
                                    emotionPagerView.buildEmotionViews((PageIndicatorView) getView().findViewById(R.id.pageIndicatorView),
                                            editText, Emotions.getEmotions(), newWidth, newHeight * 2);
                                    RelativeLayout container_del = getView().findViewById(R.id.container_del);
                                    container_del.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            delEditTextContent();
                                        }
                                    });
                                } else if (panel.getId() == R.id.panel_addition) {
                                }
                            }
                        }
                    })
                    .contentScrollOutsideEnable(false)
                    .logTrack(true)
                    .build();
        }
        chatList.setPanelSwitchHelper(mHelper);

    }

    /**
     * 表情删除
     */
    public void delEditTextContent() {
        // Deletes backward from the cursor, removing a whole emotion token when one ends exactly
        // at the cursor; a cursor at position 0 does nothing.
        int start = 0;
        int end = 0;
        int selectionStart = editText.getSelectionStart();
        if (selectionStart > 0) {
            String body = editText.getText().toString();
            if (TextUtils.isEmpty(body))
                return;
            String tempStr = body.substring(0, selectionStart);
            // remove a whole emotion if one ends at the cursor, otherwise one character
            Pattern p = Pattern.compile("face_\\d*.png");
            Matcher m = p.matcher(tempStr);
            // Only the last match before the cursor is kept. With "hiface_12.png" and the cursor
            // at 13, the match spans 2 to 13, so all 11 token characters are deleted together.
            while (m.find()) {
                start = m.start();//起始坐标
                end = m.end();//结束坐标
            }
            // If no token ends at the cursor, only the single character before it is deleted, for
            // example 0 to 1 in "hi" with the cursor at 1.
            if (end != selectionStart) {
                start = selectionStart - 1;
                end = selectionStart;
            }
            editText.getEditableText().delete(start, end);
        }
    }

    /**
     * For the host's back handling: true means the panel helper consumed the back press; it
     * returns false until onActivityCreated has built the helper.
     */
    public boolean hookOnBackPressed() {
        return mHelper != null && mHelper.hookSystemBackByPanelSwitcher();
    }

    /**
     * Posts one text message to the server and reports the result through callback onto the same
     * MessageInfo.
     */
    private void httpPostPmMsg(MessageInfo messageInfo, OIMCallbackImp callback) {
        // Without a network, the row goes straight to state 4 and the callback is never called, so
        // no error toast from sendMessageError appears besides the no-network toast.
        if (!CommonUtils.isNetConnected(getActivity())) {
            CommonUtils.showToast(getActivity(), R.string.net_off);
            refreshSendState(4, messageInfo);
            return;
        }

        // The content is passed through PmUtils.getEditContent before posting; the MessageInfo
        // shown in the list keeps its original content.
        String content = PmUtils.getEditContent(messageInfo.getContent());
        OKPmPostBean okPmPostBean = new OKPmPostBean(userToId, content, userRoomNum);

        OKPmRetrofitManager.getInstance(getContext())
                .postChatPmMsg(okPmPostBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new OIMProgressSubscriber<OKPmPostResultBean>(getContext()) {
                    @Override
                    public void onResponse(OKPmPostResultBean response) {
                        // A null result body counts as failure code 500, so the row ends in state
                        // 4 as with a server error.
                        if (response == null) {
                            if (callback != null) {
                                callback.onError(500, "接口返回空异常");
                            }
                            return;
                        }
                        if (callback != null) {
                            // Success passes null as the message; OIMCallbackImp.onSuccess does
                            // not read it.
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public boolean onError(int errCode, String errMsg) {
                        // Request errors are forwarded to the callback with the server's code and
                        // message.
                        if (callback != null) {
                            callback.onError(errCode, errMsg);
                        }
                        return true;
                    }
                });

    }

    /**
     * Returns true if msgId is already among the recently seen ids; otherwise it records the id
     * and returns false. An empty id is also recorded and always reported as new.
     */
    private boolean hasContains(String msgId) {
        // The check and the add happen under one class-wide lock, so no other call made through
        // hasContains can slip between them.
        synchronized (PmChatFragment.class) {
            if (!ValidateUtils.isEmpty(msgId) && mFixedList.contains(msgId)) {
                return true;
            }
            mFixedList.add(msgId);
            return false;
        }
    }

}
