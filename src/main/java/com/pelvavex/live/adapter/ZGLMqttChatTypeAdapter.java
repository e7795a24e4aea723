/*
 * Renders a mixed chat list in a RecyclerView: live chat messages, replay chat messages, logout
 * notices and lottery notices, each tagged with an int type that picks its layout and holder.
 * onBindViewHolder fills each holder for its kind. For chat rows it picks colours by sender type
 * and orientation, builds styled text and inline images through ZGLMqttMsgProcessor, and adds
 * links. A shared tail then decides whether to show the item's time by comparing it with a
 * neighbour in isShowTime. Flags set through setLand, setTeacherOnly, setIsSmallClass and
 * setTypeInfo are read on every bind; only setLand and setTeacherOnly redraw rows already on
 * screen.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLChatTypeLogoutBean;
import com.pelvavex.live.bean.ZGLChatTypeLotteryBean;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLChatImageViewWrapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The view type is the int in each bean's type field, used unchanged; any value other than 2, 3 or
 * 4 gets the live chat layout and holder.
 */
public class ZGLMqttChatTypeAdapter extends RecyclerView.Adapter {

    /**
     * These values must match what the code building ZGLMqttChatMulTypeBean stores in its type
     * field, because getItemViewType passes that field straight through.
     */
    public static final int TYPE_CHAT_LIVE = 1;  // 直播间互动消息
    public static final int TYPE_CHAT_BACK = 2;  // 回放间互动消息
    public static final int TYPE_LOGOUT = 3;     // 老师下课
    public static final int TYPE_LOTTERY = 4;    // 抽奖学号


    /**
     * The two-argument constructor keeps the caller's list object itself, so clear and addAll
     * calls here also change the caller's list.
     */
    private List<ZGLMqttChatMulTypeBean> mData;
    private Context mContext;
    private boolean mIsLand;
    /**
     * Scratch values rewritten at the start of every chat bind, so a colour picked for one row
     * never carries over to the next.
     */
    private int nicknameColor;
    private int contentColor;
    private boolean mIsSmallClass;
    /**
     * Picks the neighbour isShowTime compares against: the next item when true, the previous item
     * when false.
     */
    private boolean mIsTypeLive;
    private boolean mIsPublic;
    /**
     * When true, chat rows from students or supervisors other than the current user, and that are
     * not announcements, collapse to zero height.
     */
    private boolean isTeacherOnly;
    /**
     * 图片展示区域
     */
    private ZGLChatImageViewWrapper mChatImageViewWrapper;


    /**
     * Starts with an empty list that this adapter owns.
     */
    public ZGLMqttChatTypeAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
    }

    public ZGLMqttChatTypeAdapter(Context mContext, List<ZGLMqttChatMulTypeBean> list) {
        this.mContext = mContext;
        this.mData = list;
    }


    /**
     * Only the lottery layout is inflated against the parent without attaching it, so its root
     * layout params from XML apply; the other three layouts are inflated with no parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == TYPE_LOGOUT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zgl_item_chat_type_logout, null);
            return new LogoutViewHolder(view);
        }

        if (viewType == TYPE_LOTTERY) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zgl_item_chat_type_lottery, viewGroup, false);
            return new LotteryViewHolder(view);
        }

        if (viewType == TYPE_CHAT_BACK) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zgl_item_chat_type_chat_back, null);
            return new ChatBackViewHolder(view);
        }

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zgl_item_chat_type_chat, null);
        return new ChatLiveViewHolder(view);
    }

    /**
     * The holder's class, set by onCreateViewHolder from the view type, picks the branch. Each
     * branch stores the item's raw time string in time for the shared time-display tail.
     * Teacher-only collapsed rows return early and skip that tail.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ZGLMqttChatMulTypeBean bean = mData.get(position);
        String time = null;
        if (viewHolder instanceof LogoutViewHolder) {
            ZGLChatTypeLogoutBean data = (ZGLChatTypeLogoutBean) mData.get(position).object;
            ((LogoutViewHolder) viewHolder).tvContent.setText(data.desc);
            time = ((ZGLChatTypeLogoutBean) bean.object).time;

        } else if (viewHolder instanceof LotteryViewHolder) {
            ZGLChatTypeLotteryBean data = (ZGLChatTypeLotteryBean) mData.get(position).object;
            ((LotteryViewHolder) viewHolder).tvContent.setText(data.desc);
            time = ((ZGLChatTypeLotteryBean) bean.object).time;

        } else if (viewHolder instanceof ChatBackViewHolder) {
            // 回放，只看老师时隐藏他人的学生/督导消息
            final ZGLMqttChatBean data = (ZGLMqttChatBean) mData.get(position).object;
            // user_type must be non-null here once the teacher-only flag is on and the message is
            // not an announcement, since equals is called on it. Example: another user's student
            // message with teacher-only on gives a zero-height row.
            if (isTeacherOnly && !data.isAnnounceType() && (data.user_type.equals("student") || TextUtils.equals(data.user_type, "supervise"))
                    && !ZGLUtils.isSelf(mContext, data.uuid)) {
                ((ChatBackViewHolder) viewHolder).root_item_chat.getLayoutParams().height = 0;
                // Returning here leaves tvTime and the row click listener as a recycled holder
                // last had them, but the row has no height.
                return;
            }
            ((ChatBackViewHolder) viewHolder).root_item_chat.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置item_view的高度
            ((ChatBackViewHolder) viewHolder).ivWrapper.setVisibility(View.GONE);
            try {
                SimpleDateFormat oldFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = oldFmt.parse(data.time);
                SimpleDateFormat newFmt = new SimpleDateFormat("HH:mm:ss");
                String time1 = newFmt.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The raw full timestamp is kept so the tail can parse it with the yyyy-MM-dd HH:mm:ss
            // pattern.
            time = data.time;

            // Colour rules, applied in order so later ones win: nickname starts as color_99999a
            // and content as color_333333. Landscape turns content white. Any non-student sender
            // sets both to color_FF5656. Announcements set content to color_FF5656. Example: a
            // teacher message in landscape ends with content color_FF5656, not white.
            nicknameColor = mContext.getResources().getColor(R.color.color_99999a);

            contentColor = mContext.getResources().getColor(R.color.color_333333);
            if (mIsLand) {
                contentColor = mContext.getResources().getColor(android.R.color.white);
            }

            if (!data.user_type.equals("student")) {
                nicknameColor = mContext.getResources().getColor(R.color.color_FF5656);
                contentColor = mContext.getResources().getColor(R.color.color_FF5656);
            }

            if (data.isAnnounceType()) {
                contentColor = mContext.getResources().getColor(R.color.color_FF5656);
            }

            ((ChatBackViewHolder) viewHolder).tvContent.setText(
                    ZGLMqttMsgProcessor.getInstance(mContext)
                            .content(data.content)
                            .nickName(data.nickname)
                            .userType(data.user_type)
                            .mqttType(ZGLEnumMqttType.CHAT_LIVE)
                            .nicknameColor(nicknameColor)
                            .contentColor(contentColor)
                            .isAnnounceInChat(data.isAnnounceType())
                            .roomIdDesc(data.getRoomIdDesc())
                            .imageListener(new ZGLMqttMsgProcessor.OnImageDataListener() {
                                @Override
                                public void onImage(String url, int which, int total) {
                                    ((ChatBackViewHolder) viewHolder).ivWrapper.setVisibility(View.VISIBLE);
                                    ((ChatBackViewHolder) viewHolder).ivWrapper.loadUrl(url);
                                    // The wrapper of the last row that reported an image is kept
                                    // for getChatImageViewWrapper. The ternary passes true
                                    // whenever small class is set and otherwise mIsLand, so it
                                    // equals mIsSmallClass || mIsLand.
                                    mChatImageViewWrapper = ((ChatBackViewHolder) viewHolder).ivWrapper;
                                    mChatImageViewWrapper.setIsOriLandscape(mIsSmallClass ? mIsSmallClass : mIsLand);
                                }
                            })
                            .build());
            Linkify.addLinks(((ChatBackViewHolder) viewHolder).tvContent, Pattern.compile(ZGLConstants.URL_REGEX), "", null, new Linkify.TransformFilter() {
                @Override
                public String transformUrl(Matcher matcher, String s) {
                    if (s.startsWith("http://")
                            || s.startsWith("https://")
                            || s.startsWith("ftp://")) {
                        //the url is valid
                    } else {
                        s = "http://" + s;
                    }
                    return s;
                }
            });

        } else {
            final ZGLMqttChatBean data = (ZGLMqttChatBean) mData.get(position).object;
            // 直播，只看老师时隐藏他人的学生/督导消息
            if (isTeacherOnly && !data.isAnnounceType() && (data.user_type.equals("student") || TextUtils.equals(data.user_type, "supervise"))
                    && !ZGLUtils.isSelf(mContext, data.uuid)) {
                ((ChatLiveViewHolder) viewHolder).root_item_chat.getLayoutParams().height = 0;
                return;
            }
            ((ChatLiveViewHolder) viewHolder).root_item_chat.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置item_view的高度
            ((ChatLiveViewHolder) viewHolder).ivWrapper.setVisibility(View.GONE);
            // Converts the stored yyyy-MM-dd HH:mm:ss time to HH:mm:ss for the processor's
            // createdTime, so a clock part of 14:05:09 gives "14:05:09". Any failure, including a
            // null time, which makes parse throw, falls back to the device's current clock time.
            String time1;
            try {
                SimpleDateFormat oldFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = oldFmt.parse(data.time);
                SimpleDateFormat newFmt = new SimpleDateFormat("HH:mm:ss");
                time1 = newFmt.format(date);
            } catch (Exception e) {
                e.printStackTrace();
                SimpleDateFormat oldFmt = new SimpleDateFormat("HH:mm:ss");
                time1 = oldFmt.format(new Date());
            }

            ((ChatLiveViewHolder) viewHolder).tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtil.sendEvent(new EventBusCenter<>(108));
                }
            });

            ((ChatLiveViewHolder) viewHolder).tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtil.sendEvent(new EventBusCenter<>(108));
                }
            });
            // Same colour rules as the replay branch; unlike replay, the live processor also gets
            // createdTime and the small-class flag.
            nicknameColor = mContext.getResources().getColor(R.color.color_99999a);
            contentColor = mContext.getResources().getColor(R.color.color_333333);

            if (mIsLand) {
                contentColor = mContext.getResources().getColor(android.R.color.white);
            }

            if (!data.user_type.equals("student")) {
                nicknameColor = mContext.getResources().getColor(R.color.color_FF5656);
                contentColor = mContext.getResources().getColor(R.color.color_FF5656);
            }

            if (data.isAnnounceType()) {
                contentColor = mContext.getResources().getColor(R.color.color_FF5656);
            }

            ((ChatLiveViewHolder) viewHolder).tvContent.setText(
                    ZGLMqttMsgProcessor.getInstance(mContext)
                            .content(data.content)
                            .nickName(data.nickname)
                            .userType(data.user_type)
                            .createdTime(time1)
                            .mqttType(ZGLEnumMqttType.CHAT_LIVE)
                            .smallClass(mIsSmallClass)
                            .nicknameColor(nicknameColor)
                            .contentColor(contentColor)
                            .isAnnounceInChat(data.isAnnounceType())
                            .roomIdDesc(data.getRoomIdDesc())
                            .imageListener(new ZGLMqttMsgProcessor.OnImageDataListener() {
                                @Override
                                public void onImage(String url, int which, int total) {
                                    ((ChatLiveViewHolder) viewHolder).ivWrapper.setVisibility(View.VISIBLE);
                                    ((ChatLiveViewHolder) viewHolder).ivWrapper.loadUrl(url);
                                    // Same hand-off as in the replay branch; the kept wrapper
                                    // belongs to a recycled holder and may later show another row.
                                    mChatImageViewWrapper = ((ChatLiveViewHolder) viewHolder).ivWrapper;
                                    mChatImageViewWrapper.setIsOriLandscape(mIsSmallClass ? mIsSmallClass : mIsLand);
                                }
                            })
                            .build());
            Linkify.addLinks(((ChatLiveViewHolder) viewHolder).tvContent, Pattern.compile(ZGLConstants.URL_REGEX), "", null, new Linkify.TransformFilter() {
                @Override
                public String transformUrl(Matcher matcher, String s) {
                    if (s.startsWith("http://")
                            || s.startsWith("https://")
                            || s.startsWith("ftp://")) {
                        //the url is valid
                    } else {
                        s = "http://" + s;
                    }
                    return s;
                }
            });

            // Read back from the bean, so the tail gets the raw stored string rather than the
            // reformatted time1.
            time = ((ZGLMqttChatBean) bean.object).time;

            // Landscape rows get the land background, 12dp by 5dp padding and a content-wide
            // width; portrait rows go back to the layout's plain full-width row.
            if (mIsLand) {
                ((ChatLiveViewHolder) viewHolder).containerContent.setBackgroundResource(R.drawable.zgl_bg_chat_item_land);
                ((ChatLiveViewHolder) viewHolder).containerContent.setPadding(CommonUtils.dp2px(mContext, 12), CommonUtils.dp2px(mContext, 5),
                        CommonUtils.dp2px(mContext, 12), CommonUtils.dp2px(mContext, 5));
                ((ChatLiveViewHolder) viewHolder).containerContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                ((ChatLiveViewHolder) viewHolder).containerContent.setBackground(null);
                ((ChatLiveViewHolder) viewHolder).containerContent.setPadding(0, 0, 0, 0);
                ((ChatLiveViewHolder) viewHolder).containerContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

        }
        // formatTouch must match how item times are stored; formatDisplay drops seconds, so a
        // stored time whose clock part is 14:05:09 shows "14:05". New formatters are made on each
        // bind.
        DateFormat formatTouch = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        DateFormat formatDisplay = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // 小班课全屏不显示时间
        if (mIsSmallClass || mIsLand) {
            ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.GONE);
        } else {
            // A null or empty time hides the label before isShowTime is consulted.
            if (!ValidateUtils.isEmpty(time)) {
                // 是否显示时间
                if (isShowTime(position, formatTouch)) {
                    ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.VISIBLE);
                    try {
                        // A parse failure hides the label instead of leaving text from a recycled
                        // row.
                        Date dateTouch = formatTouch.parse(time);
                        String timeDisplay = formatDisplay.format(dateTouch);
                        ((CommonViewHolder) viewHolder).tvTime.setText(timeDisplay);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.GONE);
                    }
                } else {
                    ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.GONE);
                }
            } else {
                ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.GONE);
            }
        }
        // A tap anywhere else on the row posts code 41 and then 108, in that order.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.sendEvent(new EventBusCenter<>(41));
                EventBusUtil.sendEvent(new EventBusCenter<>(108));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null-safe here, but clear, addAll*, getItemViewType and binding all need a non-null
        // list, which holds unless the two-argument constructor was given null.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returned verbatim; onCreateViewHolder maps it to a layout.
        return mData.get(position).type;
    }

    /**
     * Every mutator redraws the whole list with notifyDataSetChanged rather than notifying ranges.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addAllLast(List<ZGLMqttChatMulTypeBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();

    }

    public void addAllPre(List<ZGLMqttChatMulTypeBean> list) {
        // Inserts the batch at index 0 and keeps its order: existing [C] plus [A, B] gives [A, B,
        // C].
        mData.addAll(0, list);
        notifyDataSetChanged();
    }

    public List<ZGLMqttChatMulTypeBean> getList() {
        // Returns the backing list itself, so changes made through it need a notify call to
        // appear.
        return mData;
    }

    public void setTypeInfo(boolean isTypeLive, boolean isPublic) {
        // Both values are only stored; mIsTypeLive changes isShowTime's direction on the next
        // bind.
        this.mIsTypeLive = isTypeLive;
        this.mIsPublic = isPublic;
    }

    /**
     * 是否显示需要显示发送时间，跟上一个时间差距超过5分钟就显示
     */
    private boolean isShowTime(int position, DateFormat format) {
        // In live mode the last item always shows its time and others compare with position + 1.
        // Otherwise the first item always shows and others compare with position - 1. The label
        // shows when the absolute gap is at least 300000 ms, which is five minutes: 10:00:00
        // against 10:04:59 is 299000 and hidden, while 10:05:00 is shown. Any parse or cast
        // failure is logged and yields false.
        ZGLMqttChatMulTypeBean bean = mData.get(position);

        ZGLMqttChatMulTypeBean preBean;

        // 直播要显示最后一条消息的时间，要向上比较
        if (mIsTypeLive) {
            if (position == getList().size() - 1) {
                return true;
            }
            preBean = mData.get(position + 1);

        } else {
            //显示第一条消息的时间
            if (position == 0) {
                return true;
            }
            preBean = mData.get(position - 1);
        }

        boolean canShow = false;
        try {
            String preTime;
            String nowTime;
            // The neighbour's class picks the casts for both beans. When the two items are of
            // different kinds, the cast of the current bean throws, the catch logs it, and the
            // label stays hidden.
            if (preBean.object instanceof ZGLChatTypeLogoutBean) {
                preTime = ((ZGLChatTypeLogoutBean) preBean.object).time;
                nowTime = ((ZGLChatTypeLogoutBean) bean.object).time;
            } else if (preBean.object instanceof ZGLChatTypeLotteryBean) {
                preTime = ((ZGLChatTypeLotteryBean) preBean.object).time;
                nowTime = ((ZGLChatTypeLotteryBean) bean.object).time;
            } else {
                preTime = ((ZGLMqttChatBean) preBean.object).time;
                nowTime = ((ZGLMqttChatBean) bean.object).time;
            }
            Date preDate = format.parse(preTime);
            Date nowDate = format.parse(nowTime);
            long time1 = preDate.getTime();
            long time2 = nowDate.getTime();
            long diff = Math.abs(time2 - time1);
            //超过5分钟
            if (diff >= 300000) {
                canShow = true;
            }
        } catch (Exception e) {
            ZGLLogUtils.eas(ZGLMqttChatTypeAdapter.class.getSimpleName(), e.toString());
        }
        return canShow;
    }


    /**
     * Null until some chat row has reported an image; afterwards it is the wrapper from the most
     * recent such bind.
     */
    public ZGLChatImageViewWrapper getChatImageViewWrapper() {
        return mChatImageViewWrapper;
    }

    /**
     * 是否是辅导班
     */
    public void setIsSmallClass(boolean isSmallClass) {
        // Only stored; it hides time labels, forces the image landscape flag and is passed to the
        // live processor, taking effect as rows are next bound.
        this.mIsSmallClass = isSmallClass;
    }

    public void setLand(boolean isLand) {
        // Refreshes because colours, time visibility and the live row's background, padding and
        // width all depend on orientation.
        this.mIsLand = isLand;
        notifyDataSetChanged();
    }

    public void setTeacherOnly(boolean teacherOnly) {
        // Refreshes so rows collapse to zero height or come back to wrap_content at once.
        isTeacherOnly = teacherOnly;
        notifyDataSetChanged();
    }


    /**
     * Base of all four holders; the shared tail casts every holder to this type, so each item
     * layout needs a view with id tv_time.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTime;

        public CommonViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    class LogoutViewHolder extends CommonViewHolder {

        public TextView tvContent;

        public LogoutViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    class LotteryViewHolder extends CommonViewHolder {

        public TextView tvContent;

        public LotteryViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * root_item_chat is the view whose height drops to zero for filtered rows; containerContent is
     * the view restyled per orientation.
     */
    class ChatLiveViewHolder extends CommonViewHolder {
        public TextView tvTitle;
        public TextView tvContent;
        public ZGLChatImageViewWrapper ivWrapper;
        public TextView tvExt;
        public LinearLayout containerContent;
        public LinearLayout root_item_chat;

        public ChatLiveViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivWrapper = itemView.findViewById(R.id.iv_content);
            tvExt = itemView.findViewById(R.id.tv_ext);
            containerContent = itemView.findViewById(R.id.container_content);
            root_item_chat = itemView.findViewById(R.id.root_item_chat);
        }
    }

    /**
     * Unlike the live holder it has no content container, so replay rows keep their layout's
     * styling in either orientation.
     */
    class ChatBackViewHolder extends CommonViewHolder {
        public TextView tvTitle;
        public TextView tvContent;
        public ZGLChatImageViewWrapper ivWrapper;
        public LinearLayout root_item_chat;

        public ChatBackViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivWrapper = itemView.findViewById(R.id.iv_content);
            root_item_chat = itemView.findViewById(R.id.root_item_chat);
        }
    }


}
