/*
 * Builds the bottom bar of the live view. It holds three stacked message input views and the
 * question, raise-hand, cart, more and like buttons, and turns their clicks and input focus into
 * calls on one OnBCInputBarClickListener. init inflates the layout and registers the view on the
 * EventBus, so onDestroy must be called to unregister it and release the input views. onEventBus
 * sends emotion insert and delete events to whichever input view is visible. It applies ban and
 * send-interval messages to the first two input views, or to the third for code 34.
 * refreshInputViewState and getInputView pick an input view by tab position, and showLike updates
 * the shared like count and may post likes to the server.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLEnumBannedType;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.bean.ZGLMqttBanAllBean;
import com.pelvavex.live.bean.ZGLMqttBanAllPublicBean;
import com.pelvavex.live.bean.ZGLMqttBanAskBean;
import com.pelvavex.live.bean.ZGLMqttBanIntervalBean;
import com.pelvavex.live.bean.ZGLMqttBanIntervalPublicBean;
import com.pelvavex.live.bean.ZGLMqttBanOneBean;
import com.pelvavex.live.bean.ZGLMqttBanOnePublicBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部容器
 */

public class ZGLBCInputBar extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = ZGLBCInputBar.class.getSimpleName();

    /**
     * Outer bar whose visibility setVisibleCustom toggles.
     */
    public LinearLayout mRootBar;

    /**
     * Parent of the three input views; addInputView inserts a view back into it at index mCurPos.
     */
    public RelativeLayout mContainerInputView;

    /**
     * Input views 1 and 2 send as CHAT with tags "chat_room" and "chat_public", and view 3 sends
     * as QA; refreshInputViewState makes at most one of them visible.
     */
    public ZGLInputView mInputView1;
    public ZGLInputView mInputView2;
    public ZGLInputView mInputView3;

    /**
     * Tab position last passed to getInputView, which addInputView also uses as the child index;
     * starts at 1.
     */
    private int mCurPos = 1;//当前位置
    private int mActionMoreType = 1;

    public ZGLInputBarItemView mItemQ;
    public ZGLInputBarItemView mItemCart;
    public ZGLHandsActionView mHandsActionView;
    public ZGLInputBarItemView mItemMore;
    public ZGLLikeActionView mLikeActionView;
    public ZGLLikeView mLikeView;
    /**
     * Spacer that only the landscape branch of setOrientation shows.
     */
    public View mEmptyMiddle;

    public ZGLBCInputBar(Context context) {
        super(context);
        init(context);
    }

    public ZGLBCInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLBCInputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLBCInputBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with a null parent drops the layout root's own layout params, so an explicit
        // MATCH_PARENT width and WRAP_CONTENT height are supplied to addView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_bc_input_bar, null);
        LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(rootView, lParams);

        // Registered here so onEventBus receives events; the owner must call onDestroy to
        // unregister, or the bus keeps holding this view.
        EventBusUtil.register(this);

        mRootBar = (LinearLayout) rootView.findViewById(R.id.root_bar);
        mContainerInputView = (RelativeLayout) rootView.findViewById(R.id.container_inputview);
        mInputView1 = (ZGLInputView) rootView.findViewById(R.id.inputview_1);
        mInputView2 = (ZGLInputView) rootView.findViewById(R.id.inputview_2);
        mInputView3 = (ZGLInputView) rootView.findViewById(R.id.inputview_3);
        mItemQ = (ZGLInputBarItemView) rootView.findViewById(R.id.view_q);
        mHandsActionView = (ZGLHandsActionView) rootView.findViewById(R.id.view_hands_action);
        mItemCart = (ZGLInputBarItemView) rootView.findViewById(R.id.view_cart);
        mLikeActionView = (ZGLLikeActionView) rootView.findViewById(R.id.viewgroup_like);
        mLikeView = (ZGLLikeView) rootView.findViewById(R.id.view_like);
        mItemMore = (ZGLInputBarItemView) rootView.findViewById(R.id.view_more);

        mEmptyMiddle = rootView.findViewById(R.id.view_middle);

        // Every input view starts in bar mode; setOrientation later passes the actual orientation
        // instead.
        mInputView1.setBCInputBar(true);
        mInputView2.setBCInputBar(true);
        mInputView3.setBCInputBar(true);

        mInputView1.setSendType(ZGLEnumInputType.CHAT);
        mInputView1.setTAG("chat_room");
        // Gaining focus reports this view as position 1, 2 or 3, counted from 1 unlike the 0-based
        // positions of getInputView; losing focus reports nothing.
        mInputView1.getEditText().setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mOnBCInputBarClickListener != null) {
                        mOnBCInputBarClickListener.onInputViewClick(1);
                    }
                }
            }
        });
        mInputView2.setSendType(ZGLEnumInputType.CHAT);
        mInputView2.setTAG("chat_public");
        mInputView2.getEditText().setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mOnBCInputBarClickListener != null) {
                        mOnBCInputBarClickListener.onInputViewClick(2);
                    }
                }
            }
        });
        mInputView3.setSendType(ZGLEnumInputType.QA);
        mInputView3.getEditText().setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mOnBCInputBarClickListener != null) {
                        mOnBCInputBarClickListener.onInputViewClick(3);
                    }
                }
            }
        });

        mItemMore.setOnClickListener(this);

        mHandsActionView.setOnClickListener(this);
        mItemCart.setOnClickListener(this);
        mItemQ.setOnClickListener(this);

        mLikeActionView.setOnLikeViewGroupClickListener(new ZGLLikeActionView.OnLikeViewGroupClickListener() {
            @Override
            public void onClick() {
                // The fast-double-click guard only gates the local count and the server post;
                // onLikeClick still reaches the listener on every tap.
                if (!ZGLUtils.isFastDoubleClick()) {
                    ZGLUtils.vibrate(getContext());

                    showLike(true, 1, 0);
                }
                if (mOnBCInputBarClickListener != null) {
                    mOnBCInputBarClickListener.onLikeClick();
                }
            }

            @Override
            public void onLongClick() {
                ZGLUtils.vibrate(getContext());

                // A long press counts as 10 likes through type 2, with no double-click guard.
                showLike(true, 2, 0);
                if (mOnBCInputBarClickListener != null) {
                    mOnBCInputBarClickListener.onLikeClick();
                }
            }
        });
    }

    /**
     * Unregisters from the EventBus and forwards destroy to each input view; call it when the
     * owning screen is torn down.
     */
    public void onDestroy() {
        EventBusUtil.unregister(this);
        if (mInputView1 != null) {
            mInputView1.onDestroy();
        }
        if (mInputView2 != null) {
            mInputView2.onDestroy();
        }
        if (mInputView3 != null) {
            mInputView3.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_q) {
            if (mOnBCInputBarClickListener != null) {
                mOnBCInputBarClickListener.onQ();
            }
        } else if (id == R.id.view_hands_action) {
            if (mOnBCInputBarClickListener != null) {
                mOnBCInputBarClickListener.onHands();
            }
        } else if (id == R.id.view_cart) {
            if (mOnBCInputBarClickListener != null) {
                mOnBCInputBarClickListener.onCart();
            }
        } else if (id == R.id.view_more) {
            if (mOnBCInputBarClickListener != null) {
                mOnBCInputBarClickListener.onShowMore();
            }
        }
    }

    public interface OnBCInputBarClickListener {
        void onQ();

        void onHands();

        void onCart();

        void onShowMore();

        void onLikeClick();

        /**
         * Receives 1, 2 or 3 from the focus listeners of input views 1, 2 and 3.
         */
        void onInputViewClick(int postion);
    }

    private OnBCInputBarClickListener mOnBCInputBarClickListener;

    public void setListener(OnBCInputBarClickListener listener) {
        mOnBCInputBarClickListener = listener;
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        // The payload as text, used directly for emotion insertion and as JSON for the ban and
        // interval beans.
        String s = String.valueOf(eventBusCenter.getData());
        int code = eventBusCenter.getEvenCode();

        switch (code) {
            // The payload goes to the first visible view, checking 1, then 2, then 3; if none is
            // visible the event is dropped.
            case 10000://贴图、表情
                if (mInputView1 != null && mInputView1.getVisibility() == VISIBLE) {
                    mInputView1.addEmotion2EditText(s);
                } else if (mInputView2 != null && mInputView2.getVisibility() == VISIBLE) {
                    mInputView2.addEmotion2EditText(s);
                } else if (mInputView3 != null && mInputView3.getVisibility() == VISIBLE) {
                    mInputView3.addEmotion2EditText(s);
                }
                break;
            // Deletes from the edit text of the first visible input view, in the same 1, 2, 3
            // order.
            case 10001:
                if (mInputView1 != null && mInputView1.getVisibility() == VISIBLE) {
                    mInputView1.delEditTextContent();
                } else if (mInputView2 != null && mInputView2.getVisibility() == VISIBLE) {
                    mInputView2.delEditTextContent();
                } else if (mInputView3 != null && mInputView3.getVisibility() == VISIBLE) {
                    mInputView3.delEditTextContent();
                }
                break;
            case 32://私聊 时间间隔
                if (mInputView1 == null) {
                    break;
                }
                // If parsing returns null, the current interval stays unchanged.
                ZGLMqttBanIntervalBean jsonBean = ZGLParseUtils.parseObjectByGson(s, ZGLMqttBanIntervalBean.class);
                if (jsonBean != null) {
                    mInputView1.setInterval(jsonBean.banned_time);
                }
                break;
            case 34:
                // An empty payload bans asking on view 3; otherwise the bean's isBannedAsk value
                // decides whether asking is banned or allowed.
                if (ValidateUtils.isEmpty(s)) {
                    mInputView3.setBannedType(ZGLEnumBannedType.ASK, true);
                } else {
                    ZGLMqttBanAskBean jsonBean1 = ZGLParseUtils.parseObjectByGson(s, ZGLMqttBanAskBean.class);
                    if (jsonBean1 != null) {
                        mInputView3.setBannedType(ZGLEnumBannedType.ASK, jsonBean1.isBannedAsk());
                    }
                }
                break;
            case 26://私聊 禁言/解禁
                if (mInputView1 == null) {
                    break;
                }
                // An empty payload bans view 1. Otherwise the flag applies only when the bean's
                // uuid matches the current user according to ZGLUtils.isSelf, so messages about
                // other users or without a uuid are ignored.
                if (ValidateUtils.isEmpty(s)) {
                    mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ONE, true);
                } else {
                    ZGLMqttBanOneBean oneBean = ZGLParseUtils.parseObjectByGson(s, ZGLMqttBanOneBean.class);
                    if (oneBean != null) {
                        if (!TextUtils.isEmpty(oneBean.uuid)) {
                            boolean isSelf = ZGLUtils.isSelf(getContext(), oneBean.uuid);
                            if (isSelf) {
                                mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ONE, oneBean.isBanned());
                            }
                        }
                    }
                }
                break;
            case 27://私聊 全部禁言/解禁
                if (mInputView1 == null) {
                    break;
                }
                // Unlike the per-user case, the all-users flag applies without any uuid check.
                if (ValidateUtils.isEmpty(s)) {
                    mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ALL, true);
                } else {
                    ZGLMqttBanAllBean oneBean = ZGLParseUtils.parseObjectByGson(s, ZGLMqttBanAllBean.class);
                    if (oneBean != null) {
                        mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ALL, oneBean.isBanned());
                    }
                }
                break;

            case 98://公聊间接时间
                if (mInputView2 == null) {
                    break;
                }
                // Same as case 32 but for view 2, reading hall_banner_time.
                ZGLMqttBanIntervalPublicBean jsonBean2 = ZGLParseUtils.parseObjectByGson(s, ZGLMqttBanIntervalPublicBean.class);
                if (jsonBean2 != null) {
                    mInputView2.setInterval(jsonBean2.hall_banner_time);
                }
                break;
            case 99://公聊 禁言/解禁
                if (mInputView2 == null) {
                    break;
                }
                // Mirrors case 26 for view 2, with the same empty-payload ban and uuid check.
                if (ValidateUtils.isEmpty(s)) {
                    mInputView2.setBannedType(ZGLEnumBannedType.CHAT_ONE, true);
                } else {
                    ZGLMqttBanOnePublicBean oneBean = ZGLParseUtils.parseObjectByGson(s, ZGLMqttBanOnePublicBean.class);
                    if (oneBean != null) {
                        if (!TextUtils.isEmpty(oneBean.uuid)) {
                            boolean isSelf = ZGLUtils.isSelf(getContext(), oneBean.uuid);
                            if (isSelf) {
                                mInputView2.setBannedType(ZGLEnumBannedType.CHAT_ONE, oneBean.isBanned());
                            }
                        }
                    }
                }
                break;
            case 95://公聊 全部禁言/解禁
                if (mInputView2 == null) {
                    break;
                }
                // Mirrors case 27 for view 2.
                if (ValidateUtils.isEmpty(s)) {
                    mInputView2.setBannedType(ZGLEnumBannedType.CHAT_ALL, true);
                } else {
                    ZGLMqttBanAllPublicBean oneBean = ZGLParseUtils.parseObjectByGson(s, ZGLMqttBanAllPublicBean.class);
                    if (oneBean != null) {
                        mInputView2.setBannedType(ZGLEnumBannedType.CHAT_ALL, oneBean.isBanned());
                    }
                }
                break;
            default:
                break;
        }

    }

    public void setActionMoreType(int type) {
        mActionMoreType = type;
    }

    /**
     * Position 0 shows view 1, or view 2 when isChatOnly is set; any other position hides all
     * three. The type argument is only logged.
     */
    public void refreshInputViewState(int position, int type, boolean isChatOnly) {
        ZGLLogUtils.e(TAG, "refreshInputViewState " + position + "," + type);
        if (position == 0) {
            if (!isChatOnly) {
                mInputView1.setVisibility(VISIBLE);
                mInputView2.setVisibility(GONE);
                mInputView3.setVisibility(GONE);
            } else {
                mInputView1.setVisibility(GONE);
                mInputView2.setVisibility(VISIBLE);
                mInputView3.setVisibility(GONE);
            }
        } else {
            mInputView1.setVisibility(GONE);
            mInputView2.setVisibility(GONE);
            mInputView3.setVisibility(GONE);
        }
    }

    public ZGLInputView getInputView(int pos, boolean isChatOnly) {
        ZGLLogUtils.eas(TAG, "getInputView " + pos);

        // Stored even for positions that return null, and addInputView then uses it as the
        // insertion index.
        mCurPos = pos;
        if (pos == 0) {
            if (!isChatOnly) {
                return mInputView1;
            } else {
                return mInputView2;
            }
        } else if (pos == 1) {
            return mInputView2;
        } else if (pos == 2) {
            return mInputView3;
        }
        // Positions other than 0, 1 and 2 have no input view.
        return null;
    }

    /**
     * Needs getInputView to have run first. For example, after getInputView(2, false) the view is
     * inserted at child index 2 of mContainerInputView.
     */
    public void addInputView(ZGLInputView inputView) {
        ZGLLogUtils.eas(TAG, "addInputView " + mCurPos);

        mContainerInputView.addView(inputView, mCurPos);
    }

    /**
     * Type 0 counts count likes, type 1 counts one and type 2 counts ten; any other type keeps
     * realCount at 1 and posts nothing. With needAnimation false nothing is posted, but the shared
     * count and the like view still update.
     */
    public void showLike(boolean needAnimation, int type, int count) {
        int realCount = 1;
        if (type == 0) {
            //单人点赞数量
            realCount = count;
            if (needAnimation) {
                postLike(count);
            }
        } else if (type == 1) {
            realCount = 1;
            if (needAnimation) {
                postLike(realCount);
            }
        } else if (type == 2) {
            // A long press adds 10 to sCurLikeCount at once, while the server post of 10 waits
            // 1600 ms.
            realCount = 10;

            if (needAnimation) {
                // A Handler built with no argument binds to the calling thread's Looper, so this
                // branch must run on a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postLike(10);
                    }
                }, 1600);
            }
        }
        ZGLConstants.sCurLikeCount += realCount;//可能不准
        mLikeActionView.refreshCount();
        mLikeView.add(getContext(), needAnimation, type, realCount);
    }

    private void postLike(int count) {
        // Skips the request when there is no context or no network, so those likes are only
        // counted locally.
        if (getContext() == null) {
            return;
        }

        if (!CommonUtils.isNetConnected(getContext())) {
            return;
        }
        // The request runs on the io scheduler and its result is delivered on the main thread; the
        // response body is ignored.
        ZGLRetrofitManager.getInstance(getContext()).postLike(count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<Object>(getContext()) {
                    @Override
                    public void onResponse(Object response) {

                    }

                    @Override
                    public boolean onError(int error, String msg) {
                        return true;
                    }
                });
    }

    /**
     * Passes the orientation to all three input views. Only landscape restyles the buttons to
     * black circles with white text, shows the spacer and fixes the input area width; portrait
     * changes none of these.
     */
    public void setOrientation(boolean isPortrait) {
        mInputView1.setBCInputBar(isPortrait);
        mInputView2.setBCInputBar(isPortrait);
        mInputView3.setBCInputBar(isPortrait);

        if (!isPortrait) {
            mItemMore.getRootItem().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mItemMore.getIvItem().setImageResource(R.mipmap.zgl_inputbar_more_land);
            mItemMore.getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mItemQ.getRootItem().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mItemQ.getIvItem().setImageResource(R.mipmap.zgl_inputbar_q_land);
            mItemQ.getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mHandsActionView.mItemView.getRootItem().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mHandsActionView.mItemView.getIvItem().setImageResource(R.mipmap.zgl_inputbar_hands_land);
            mHandsActionView.mItemView.getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mItemCart.getRootItem().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mItemCart.getIvItem().setImageResource(R.mipmap.zgl_inputbar_cart_land);
            mItemCart.getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mLikeActionView.getContainer().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mLikeActionView.getItemView().getIvItem().setImageResource(R.mipmap.zgl_inputbar_like_off_land);
            mLikeActionView.getItemView().getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mEmptyMiddle.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mContainerInputView.getLayoutParams();
            // The width becomes a fixed share of the screen height, e.g. 1080 / 4.5 = 240 px, and
            // weight 0 stops the LinearLayout from stretching it.
            layoutParams.width = (int) (CommonUtils.getScreenHeight(getContext()) / 4.5);
            layoutParams.weight = 0;
        }
    }

    /**
     * Hides or shows only the outer bar; GONE also removes its space from the layout.
     */
    public void setVisibleCustom(boolean isVisible) {
        if (isVisible) {
            mRootBar.setVisibility(VISIBLE);
        } else {
            mRootBar.setVisibility(GONE);
        }
    }
}
