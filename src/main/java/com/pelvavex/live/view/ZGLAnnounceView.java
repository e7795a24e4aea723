/*
 * Shows announcements or Q&A items as pages in a ViewPager with a line indicator, collapsed to one
 * line per page or expanded to full text. The generic list mAnnounceBeanList is the shared state.
 * setContent replaces it, and the add and remove methods edit it for pushed messages. Each change
 * is followed by notifyDataSetChanged and toggleIndicator. AnnounceAdapter reads that list
 * together with mType and mIsExpanded to build every page, and it loops the pages in announce
 * mode. The close icon, item clicks and an emptied list report back through OnCloseListener,
 * OnNewQaClickListener and OnExpandListener.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLContentParentBean;
import com.pelvavex.live.bean.ZGLEnumAnnounceType;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.bean.ZGLMqttAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttQAChatBean;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZGLAnnounceView<T extends ZGLContentParentBean> extends LinearLayout implements View.OnClickListener{
    /**
     * Page count reported in announce mode for two or more items; it gives a long run of pages
     * that cycles through the at most five real items.
     */
    private static final int ADAPTER_MAX_COUNT = 50;

    //点击切面使用的连接点：关闭按钮和公告条目
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    private static final JoinPoint.StaticPart ITEM_ON_CLICK_PART;

    static {
        Factory factory = new Factory("ZGLAnnounceView.java", ZGLAnnounceView.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLAnnounceView", "android.view.View",
                        "view", "", "void"), 102);
        ITEM_ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelvavex.live.view.ZGLAnnounceView$AnnounceAdapter$1", "android.view.View", "view", "",
                        "void"), 315);
    }

    ZGLAutoHeightViewPager mViewPager;
    ZGLLoopPageIndicator mLinePageIndicator;
    ImageView mIvClose;

    /**
     * Read by every method and by the adapter. It may be the caller's own list or a subList view
     * of it, because setContent stores the reference without copying.
     */
    private List<T> mAnnounceBeanList = new ArrayList<>();

    private AnnounceAdapter mAdapter;

    /**
     * Chooses between full text with times and a single ellipsized line, and also decides whether
     * the close icon and the indicator are shown.
     */
    private boolean mIsExpanded;

    //显示的是公告还是问答
    private ZGLEnumAnnounceType mType = ZGLEnumAnnounceType.ANNOUNCE;

    public void setType(ZGLEnumAnnounceType type) {
        mType = type;
    }

    public ZGLAnnounceView(Context context) {
        super(context);
        init(context);
    }

    public ZGLAnnounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLAnnounceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLAnnounceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_announce, null);
        // The inflated layout gets its params here because it is inflated without a root: its
        // width matches this view and its height wraps the pager.
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mViewPager = findViewById(R.id.view_pager);
        mLinePageIndicator = findViewById(R.id.line_page_indicator);

        mIvClose = findViewById(R.id.iv_announce_close);
        mIvClose.setOnClickListener(this);

        mViewPager.setOffscreenPageLimit(0);
        mAdapter = new AnnounceAdapter();

        mViewPager.setAdapter(mAdapter);
        mLinePageIndicator.setViewPager(mViewPager);
        mLinePageIndicator.setCentered(true);
        mLinePageIndicator.setStrokeWidth(CommonUtils.dp2px(getContext(), 3));
        mLinePageIndicator.setLineWidth(CommonUtils.dp2px(getContext(), 10));
        mLinePageIndicator.setSelectedColor(getResources().getColor(R.color.color_FF895F));
        mLinePageIndicator.setUnselectedColor(getResources().getColor(R.color.color_lightGray));
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(ON_CLICK_PART, this, this, v);
        try {
            if (v.getId() == R.id.iv_announce_close) {
                // Hides the view before notifying, so the listener sees it already gone; the list
                // itself is kept.
                setVisibility(GONE);

                if (mOnCloseListener != null) {
                    mOnCloseListener.onClose();
                }
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    /**
     * Keeps only the first five items, so with 8 items indices 0 to 4 remain. Unlike
     * addMqttAnnounceBean, it neither resets the page nor reapplies expand.
     */
    public void setContent(List<T> list) {
        setVisibility(VISIBLE);
        mAnnounceBeanList = list;

        //超过5个只显示5个
        if (mAnnounceBeanList.size() > 5) {
            mAnnounceBeanList = mAnnounceBeanList.subList(0, 5);
        }
        mAdapter.notifyDataSetChanged();

        toggleIndicator();

        invalidate();
    }

    public void addQaChatBean(ZGLMqttQAChatBean bean) {
        setVisibility(VISIBLE);
        // Inserting at index 0 makes the newest item the first page; unlike the announcement path,
        // no trim to five happens here.
        mAnnounceBeanList.add(0, (T) bean);

        mAdapter.notifyDataSetChanged();

        toggleIndicator();

        invalidate();
    }

    public void removeQaChatBean(ZGLMqttQAChatBean bean) {
        mAnnounceBeanList.remove(bean);

        // Removing the last item hides the view and fires onClose, just as the close icon does;
        // otherwise only the pages and the indicator refresh.
        if (mAnnounceBeanList.isEmpty()) {
            setVisibility(GONE);
            if (mOnCloseListener != null) {
                mOnCloseListener.onClose();
            }
        } else {
            mAdapter.notifyDataSetChanged();

            toggleIndicator();

            invalidate();
        }
    }

    public void addMqttAnnounceBean(ZGLMqttAnnounceBean bean) {
        // Wraps the pushed bean in a ZGLAnnounceBean and puts it first, so the pages run from
        // newest to oldest.
        mAnnounceBeanList.add(0, (T) new ZGLAnnounceBean(bean));//暂时用ZGLAnnounceBean代替

        //超过5个只显示5个，按照时间串
        if (mAnnounceBeanList.size() > 5) {
            // With six items after the insert, subList(0, 5) keeps indices 0 to 4 and drops the
            // oldest item at the end.
            mAnnounceBeanList = mAnnounceBeanList.subList(0, 5);
        }
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, true);
        toggleIndicator();

        //新增时如果在展开状态，不处理，则无法保持展开状态
        expand(mIsExpanded);

        setVisibility(VISIBLE);

        invalidate();
    }

    public void removeMqttAnnounceBean(ZGLMqttAnnounceBean bean) {
        // List.remove matches by equals, comparing a fresh ZGLAnnounceBean built from the pushed
        // bean against the stored items.
        mAnnounceBeanList.remove(new ZGLAnnounceBean(bean));
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);

        toggleIndicator();

        // Unlike removeQaChatBean, emptying the list here hides the view without calling onClose.
        if (mAnnounceBeanList.isEmpty()) {
            setVisibility(GONE);
        }

        invalidate();
    }

    public void expand(boolean isExpand) {
        // Stored first because toggleIndicator and the pages rebuilt by notifyDataSetChanged both
        // read it.
        mIsExpanded = isExpand;
        if (mAnnounceBeanList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            mViewPager.setNoScroll(!mIsExpanded);
            mIvClose.setVisibility(mIsExpanded ? GONE : VISIBLE);

            mAdapter.notifyDataSetChanged();
            toggleIndicator();

            // Collapsing jumps back to the first page without animation.
            if (!mIsExpanded) {
                mViewPager.setCurrentItem(0, false);
            }
        }
    }

    private OnCloseListener mOnCloseListener;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    private void toggleIndicator() {
        if (mIsExpanded) {
            // When expanded, a single item hides the indicator because there is nothing to page
            // through; when collapsed, it is always hidden.
            mLinePageIndicator.setVisibility(mAnnounceBeanList.size() == 1 ? GONE : VISIBLE);
            mLinePageIndicator.notifyDataSetChanged();
        } else {
            mLinePageIndicator.setVisibility(GONE);
        }
    }

    private OnNewQaClickListener mOnNewQaClickListener;

    public void setOnNewQaClickListener(OnNewQaClickListener onNewQaClickListener) {
        mOnNewQaClickListener = onNewQaClickListener;
    }

    public interface OnNewQaClickListener {
        void onClick(ZGLMqttQAChatBean bean);
    }

    private OnExpandListener mOnExpandListener;

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        mOnExpandListener = onExpandListener;
    }

    public interface OnExpandListener {
        void onExpand();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public class AnnounceAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Announce mode with two or more items reports 50 pages so that swiping seems endless.
            // Zero or one item, and any other type, report the real size with no looping.
            if (mType==ZGLEnumAnnounceType.ANNOUNCE){
                if (mAnnounceBeanList.size()<=1) {
                    return mAnnounceBeanList.size();
                } else {//需要无限循环
                    return ADAPTER_MAX_COUNT;
                }
            }else {
                return mAnnounceBeanList.size();
            }
        }

        /**
         * Gives the real item count, which getCount may replace with the looped size; a null list
         * gives 0.
         */
        public int getListCount() {
            if (mAnnounceBeanList == null || mAnnounceBeanList.size() == 0) {
                return 0;
            } else {
                return mAnnounceBeanList.size();
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mAnnounceBeanList.get(position).toString();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Destroyed pages are removed from the pager, and instantiateItem inflates a fresh
            // view for every page.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int curPosition = position;
            if (mType==ZGLEnumAnnounceType.ANNOUNCE){
                // Maps the looped position onto the list: with 3 items, page 7 shows 7 % 3 = 1,
                // the second item.
                curPosition = position % mAnnounceBeanList.size();
            }

            View view = LayoutInflater.from(getContext()).inflate(R.layout.zgl_item_announce_view, null);

            TextView tvAnnounce = view.findViewById(R.id.tv_announce);

            // ANNOUNCE is the default; NEWA switches to NEWAnswer, and any other type keeps
            // ANNOUNCE.
            ZGLEnumMqttType enumMqttType = ZGLEnumMqttType.ANNOUNCE;

            if (mType==ZGLEnumAnnounceType.ANNOUNCE){
                enumMqttType = ZGLEnumMqttType.ANNOUNCE;
            }else if (mType==ZGLEnumAnnounceType.NEWA){
                enumMqttType = ZGLEnumMqttType.NEWAnswer;
            }

            // Only Q&A items pass a nickname to the formatter; announcements pass null.
            String nickName = mAnnounceBeanList.get(curPosition) instanceof ZGLMqttQAChatBean ?
                    ((ZGLMqttQAChatBean) mAnnounceBeanList.get(curPosition)).nickname : null;
            String date = null;
            // A time appears only when expanded and only for announcements: create_time in
            // yyyy-MM-dd HH:mm:ss form is parsed and cut down to its HH:mm part. If parsing fails,
            // date stays null and the page shows no time.
            if (mIsExpanded && mAnnounceBeanList.get(curPosition) instanceof ZGLAnnounceBean) {
                try {
                    date = new SimpleDateFormat("HH:mm").format(
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(((ZGLAnnounceBean) mAnnounceBeanList.get(curPosition)).create_time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // ZGLMqttMsgProcessor joins the nickname, type, content and time with their colours
            // into the page text; the chain runs again for every page.
            tvAnnounce.setText(
                    ZGLMqttMsgProcessor.getInstance(getContext()).nickName(nickName)
                            .mqttType(enumMqttType)
                            .contentColor(getResources().getColor(R.color.color_FF8F68))
                            .content(mAnnounceBeanList.get(curPosition).content)
                            .createdTime(date)
                            .createdTimeColor(getResources().getColor(R.color.color_FFBB77))
                            .build());

            // Expanded pages show the whole text, while collapsed pages show one line that ends in
            // an ellipsis.
            if (mIsExpanded) {
                tvAnnounce.setMaxLines(Integer.MAX_VALUE);
            } else {
                tvAnnounce.setMaxLines(1);
                tvAnnounce.setEllipsize(TextUtils.TruncateAt.END);
            }

            // Captures the list index rather than the pager position, so the click reads the same
            // item the page displays.
            final int finalCurPosition = curPosition;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(ITEM_ON_CLICK_PART, this, this, view);
                    try {
                        if (mAnnounceBeanList.get(finalCurPosition) instanceof ZGLMqttQAChatBean) {
                            //答疑重复点击，是删除而不是全屏展示，所以先回调后删除
                            if (mOnNewQaClickListener != null) {
                                mOnNewQaClickListener.onClick((ZGLMqttQAChatBean) mAnnounceBeanList.get(finalCurPosition));
                            }
                            // Removing the clicked Q&A item hides the whole view and fires onClose
                            // when it was the last one.
                            removeQaChatBean((ZGLMqttQAChatBean) mAnnounceBeanList.get(finalCurPosition));
                        }
                        // Fires on every item click, after any Q&A removal.
                        if (mOnExpandListener != null) {
                            mOnExpandListener.onExpand();
                        }
                    } finally {
                        ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                    }
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page on each
            // notifyDataSetChanged, so the text, time and line limit follow the current list and
            // expanded state.
            return POSITION_NONE;
        }
    }
}
