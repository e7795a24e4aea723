/*
 * Turns a chat or notice message into one styled SpannableStringBuilder. A caller gets a fresh
 * instance from getInstance, chains setters to fill its fields, and then calls build. build first
 * writes a header, which is either an announcement tag or the output of appendNickName chosen by
 * mMqttType. It then walks the content list and appends text, face and mention spans. Image items
 * are not drawn inline: they are either shown as a text placeholder or handed to the
 * OnImageDataListener. Every instance shares the static context that the latest getInstance call
 * stored.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;

/**
 * 说明： 支持Image,Face,Text组装成SpannableStringBuilder
 */
public class ZGLMqttMsgProcessor {
    private static final String TAG = ZGLMqttMsgProcessor.class.getSimpleName();

    /**
     * Starts as color_333333 from getInstance. It colours text items, the image placeholder and
     * the NEWAnswer header.
     */
    private int mContentColor;
    /**
     * Starts as color_99999a. It is used only for the non-small-class CHAT_LIVE nickname.
     */
    private int mNickNameColor;

    /**
     * 在 getInstance 中初始化
     */
    private static Context mContext;
    /**
     * May stay null. build then returns only the header.
     */
    private List<ZGLMqttContentDataBean> mDataBeanList;

    private ZGLMqttMsgProcessor() {
        /**
         * 不让其他类实例化
         */
    }

    /**
     * QA matches no branch in appendNickName, so with the default type build writes no header
     * unless the announcement flag is set.
     */
    private ZGLEnumMqttType mMqttType = ZGLEnumMqttType.QA;

    private String mCreatedTime = "";

    private int mCreatedTimeColor;
    /**
     * Any value of zero or less means no truncation. The limit is honoured only for CHAT_LIVE
     * outside small class.
     */
    private int mNickNameLengthLimit = -1;
    private String mNickName;
    private String mUserType;

    /**
     * Small class forces white text, a different icon set and a nickname line with the time on it.
     */
    private boolean mIsSmallClass;

    private String mRoomIdDesc;

    private boolean mIsAnnounceInChat;

    private OnImageDataListener mOnImageDataListener;

    /**
     * 构建器
     */
    public static ZGLMqttMsgProcessor getInstance(Context context) {
        // Stored in a static field, so each getInstance call replaces the context used by every
        // instance. The application context is kept rather than the caller's.
        mContext = context.getApplicationContext();

        ZGLMqttMsgProcessor processor = new ZGLMqttMsgProcessor();
        processor.mContentColor = mContext.getResources().getColor(R.color.color_333333);
        processor.mNickNameColor = mContext.getResources().getColor(R.color.color_99999a);

        return processor;
    }

    /**
     * 数据Bean
     */
    public ZGLMqttMsgProcessor content(List<ZGLMqttContentDataBean> data) {
        mDataBeanList = data;
        return this;
    }

    /**
     * 时间
     */
    public ZGLMqttMsgProcessor createdTime(String time) {
        mCreatedTime = time;
        return this;
    }

    /**
     * 时间颜色
     */
    public ZGLMqttMsgProcessor createdTimeColor(int color) {
        mCreatedTimeColor = color;
        return this;
    }

    /**
     * 设置 昵称最大长度
     */
    public ZGLMqttMsgProcessor nickNameLengthLimit(int length) {
        mNickNameLengthLimit = length;
        return this;
    }

    /**
     * 昵称
     */
    public ZGLMqttMsgProcessor nickName(String nickName) {
        // Stores the value after ZGLUtils.processNickname, not the raw argument.
        mNickName = ZGLUtils.processNickname(nickName);
        return this;
    }

    /**
     * 用户类型
     */
    public ZGLMqttMsgProcessor userType(String type) {
        mUserType = type;
        return this;
    }

    /**
     * 正文颜色（小班时不生效）
     */
    public ZGLMqttMsgProcessor contentColor(int color) {
        // This checks the flag as it stands at call time, so smallClass(true) must be chained
        // before this call for the color to be skipped.
        if (!mIsSmallClass) {
            mContentColor = color;
        }

        return this;
    }

    /**
     * 昵称颜色（小班时不生效）
     */
    public ZGLMqttMsgProcessor nicknameColor(int color) {
        // Has the same order rule as contentColor: it only ignores the color when smallClass(true)
        // was set earlier.
        if (!mIsSmallClass) {
            mNickNameColor = color;
        }

        return this;
    }

    /**
     * 设置mqtt 类型
     */
    public ZGLMqttMsgProcessor mqttType(ZGLEnumMqttType mProcessorType) {
        mMqttType = mProcessorType;
        return this;
    }


    /**
     * 是否是小班
     */
    public ZGLMqttMsgProcessor smallClass(boolean smallClass) {
        mIsSmallClass = smallClass;
        return this;
    }

    /**
     * 房间号描述，显示在昵称后
     */
    public ZGLMqttMsgProcessor roomIdDesc(String desc) {
        mRoomIdDesc = desc;
        return this;
    }

    /**
     * 文字内容前是否显示公告标签
     */
    public ZGLMqttMsgProcessor isAnnounceInChat(boolean isAnnounce) {
        mIsAnnounceInChat = isAnnounce;
        return this;
    }

    /**
     * 用于获取图片的监听
     */
    public ZGLMqttMsgProcessor imageListener(OnImageDataListener listener) {
        mOnImageDataListener = listener;
        return this;
    }

    /**
     * build
     */
    public SpannableStringBuilder build() {
        // Builds the header, then appends each content item in list order, and returns whatever
        // spans were created. An empty list still yields the header.
        ZGLSpanUtils spanUtils = new ZGLSpanUtils(mContext);

        // When set, the red flag icon and a bold "公告：" replace the nickname header entirely,
        // whatever mMqttType is.
        if (mIsAnnounceInChat) {
            spanUtils.appendImage(getBitmap("zgl_ic_announce_flag_red"), 2).appendSpace(5);
            spanUtils.append("公告：")
                    .setBold()
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_FF8F68));
        } else {
            /**
             * 处理昵称，姓名前面可能有用户类型图标
             */
            appendNickName(spanUtils);
        }

        if (mDataBeanList == null || mDataBeanList.size() == 0) {
            return spanUtils.create();
        }

        for (int i = 0; i < mDataBeanList.size(); i++) {
            ZGLMqttContentDataBean data = mDataBeanList.get(i);
            // A string switch throws on a null type. Types other than the four listed are skipped
            // silently.
            switch (data.type) {
                case "text":
                    if (!ValidateUtils.isEmpty(data.data)) {
                        // Small class always uses white text and ignores mContentColor. Text items
                        // are parsed as HTML, and empty ones add nothing.
                        if (mIsSmallClass) {
                            spanUtils
                                    .append(Html.fromHtml(data.data))
                                    .setForegroundColor(mContext.getResources().getColor(android.R.color.white));
                        } else {
                            spanUtils
                                    .append(Html.fromHtml(data.data))
                                    .setForegroundColor(mContentColor);
                        }
                    }
                    break;
                case "image":
                    String imgUrl = String.valueOf(data.data);
                    // For these two types an image becomes a " [图片] " placeholder in the content
                    // color, and the listener is not called.
                    if (mMqttType == ZGLEnumMqttType.NEWAnswer || mMqttType == ZGLEnumMqttType.NEWAnnounce) {
                        spanUtils.append(" [图片] ").setForegroundColor(mContentColor);
                    } else {
                        // Nothing is added to the span here. The parsed URL and size go to the
                        // listener only.
                        appendImage(imgUrl);
                    }
                    break;
                case "face":
                    try {
                        // The item data is a mipmap resource name, which may carry ".png". If
                        // loading throws, the empty append leaves the output unchanged.
                        spanUtils.appendImage(getBitmap(String.valueOf(data.data)), 2);
                    } catch (Exception e) {
                        spanUtils.append("");
                    }
                    break;
                case "@":
                    try {
                        String mentionData = data.data;
                        String qqAndName = mentionData.substring(mentionData.lastIndexOf(",") + 1);
                        // Shows the part before the last comma. For example "Tom,123" becomes "
                        // @Tom ". With no comma, lastIndexOf gives -1, substring throws, and the
                        // catch leaves nothing appended.
                        spanUtils.append(" @" + data.data.substring(0, data.data.lastIndexOf(",")) + " ")
                                .setForegroundColor(mContext.getResources().getColor(R.color.color_FF895F));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        return spanUtils.create();
    }

    /**
     * Resolves the name through getResId and decodes it. It returns null if decoding throws.
     */
    public Bitmap getBitmap(String bitmap) {
        Bitmap bp = null;
        try {
            int resId = getResId(bitmap);
            bp = BitmapFactory.decodeResource(mContext.getResources(), resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bp;
    }

    /**
     * Removes every ".png" from the name and looks it up as a mipmap in the app package, so
     * "smile.png" becomes "smile". An empty or null name returns 0.
     */
    public int getResId(String iconresid) {
        if (TextUtils.isEmpty(iconresid)) {
            return 0;
        }

        String trimIcon = iconresid;
        if (iconresid.contains(".png")) {
            trimIcon = iconresid.replace(".png", "");
        }

        return mContext.getResources().getIdentifier(trimIcon, "mipmap", mContext.getPackageName());
    }

    /**
     * Writes the header that goes before the content, chosen by mMqttType. Chat types need a
     * non-empty nickname. With an empty nickname, a chat type falls through every other branch and
     * nothing is written.
     */
    private void appendNickName(ZGLSpanUtils spanUtils) {
        if ((mMqttType == ZGLEnumMqttType.CHAT_LIVE || mMqttType == ZGLEnumMqttType.CHAT_BACK) && !TextUtils.isEmpty(mNickName)) {
            if (!ValidateUtils.isEmpty(mUserType)) {
                // Only teacher, assistant and host get an icon followed by 10 spacing units. Small
                // class uses the usertype icon set. Any other user type gets no icon.
                if ("teacher".equals(mUserType)) {
                    if (mIsSmallClass) {
                        spanUtils.appendImage(getBitmap("zgl_ic_usertype_teacher"), 2).appendSpace(10);
                    } else {
                        spanUtils.appendImage(getBitmap("zgl_ic_user_teacher"), 2).appendSpace(10);
                    }
                } else if ("assistant".equals(mUserType)) {
                    if (mIsSmallClass) {
                        spanUtils.appendImage(getBitmap("zgl_ic_usertype_assist"), 2).appendSpace(10);
                    } else {
                        spanUtils.appendImage(getBitmap("zgl_ic_user_assist"), 2).appendSpace(10);
                    }
                } else if ("host".equals(mUserType)) {
                    if (mIsSmallClass) {
                        spanUtils.appendImage(getBitmap("zgl_ic_usertype_host"), 2).appendSpace(10);
                    } else {
                        spanUtils.appendImage(getBitmap("zgl_ic_user_host"), 2).appendSpace(10);
                    }
                }
            }

            if (mMqttType == ZGLEnumMqttType.CHAT_LIVE) {
                // 先拼接昵称 再拼接内容
                if (mIsSmallClass) {
                    // Small class puts the nickname and time in grey on their own line, so the
                    // content starts on the next line.
                    spanUtils
                            .append(mNickName + " " + mCreatedTime)
                            .setForegroundColor(mContext.getResources().getColor(R.color.color_99999a))
                            .appendLine();
                } else {

                    // Example: with limit 5, "abcdefghi" becomes "abcde...". This branch adds no
                    // colon and no room description.
                    if (mNickNameLengthLimit > 0) {
                        if (mNickName.length() > mNickNameLengthLimit) {
                            spanUtils.append(mNickName.substring(0, mNickNameLengthLimit) + "...");
                        } else {
                            spanUtils.append(mNickName);
                        }
                        spanUtils.setForegroundColor(mNickNameColor);

                    } else {
                        // Example: nickname "Tom" with room description "3" becomes "Tom(3)：".
                        String nickname = mNickName;
                        if (!ValidateUtils.isEmpty(mRoomIdDesc)) {
                            nickname = nickname + "(" + mRoomIdDesc + ")";
                        }

                        spanUtils.append(nickname + "：").setForegroundColor(mNickNameColor);
                    }
                }
            } else if (mMqttType == ZGLEnumMqttType.CHAT_BACK) {
                // 先拼接昵称 再拼接内容
                spanUtils
                        .append(mNickName + " " + mCreatedTime)
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_99999a))
                        .appendLine();
            }
        } else if (mMqttType == ZGLEnumMqttType.NEWAnswer) {
            // With no nickname, the header falls back to "老师回复了你:".
            String name = mNickName;

            if (TextUtils.isEmpty(name)) {
                name = "老师";
            }

            spanUtils.append(name + "回复了你:");
            spanUtils.setForegroundColor(mContentColor);
        } else if (mMqttType == ZGLEnumMqttType.ANNOUNCE) {
            // Without a time, ANNOUNCE writes no header. When a time is present, the line keeps
            // the default color.
            if (!TextUtils.isEmpty(mCreatedTime)) {
                spanUtils
                        .append(mNickName + "  " + mCreatedTime)
                        .appendLine();
            }

        } else if (mMqttType == ZGLEnumMqttType.NEWAnnounce) {
            // Writes the orange "公告" tag, a space and the nickname, then a line break, so the
            // content starts below.
            spanUtils
                    .append("公告")
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_FF895F))
                    .append(" ")
                    .append(mNickName)
                    .appendLine();
        }
    }

    /**
     * Input has the form "url,width,height". Only the listener receives the result, and without a
     * listener nothing happens.
     */
    private void appendImage(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // 格式：地址,宽,高
        String[] imgArr = data.split(",");
        String imgUrl = null;
        int imgWith = 150;
        int imgHeight = 100;
        // An input made only of commas splits into an empty array, so the URL stays null and the
        // default size is sent.
        if (imgArr.length > 0) {
            imgUrl = imgArr[0];

            try {
                // The width is assigned only after the height parses, so both take effect or
                // neither does. For example "u,300,200" gives 300x200, while "u,300" keeps
                // 150x100.
                int parsedWidth = Integer.parseInt(imgArr[1]);
                imgHeight = Integer.parseInt(imgArr[2]);
                imgWith = parsedWidth;
            } catch (Exception ignored) {
            }
        }

        if (mOnImageDataListener != null) {
            mOnImageDataListener.onImage(imgUrl, imgWith, imgHeight);
        }
    }

    public interface OnImageDataListener {
        /**
         * 用于图片的监听
         */
        public void onImage(String imgUrl, int imgWidth, int imgHeight);
    }
}
