/*
 * Turns private-message payloads into chat list items, and typed text into a payload.
 * processChatPmList splits a message's content parts with convertChatBean2MultiContentDataList,
 * where each image becomes its own group. getMessageInfos then folds each group into one
 * MessageInfo, so one incoming message can become several rows. getEditContent goes the other way:
 * it cuts typed text into text and face parts at emotion names and serializes them to JSON. The
 * other helpers turn a "yyyy-MM-dd HH:mm:ss" time into an epoch-millis string and build a
 * signature from time, token and device ID.
 */
package com.pelvavex.live.imkit.pm;

import android.text.SpannableString;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.OKPmMqttBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.im.util.ZGLEncryptUtils;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.imkit.bean.EmotionInfoBean;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.view.emotion.Emotions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PmUtils {
    /**
     * Matches "face_", then any run of digits, then "png". The unescaped dot matches any single
     * character before "png". Only matches that Emotions resolves to a drawable are treated as
     * faces.
     */
    private static Pattern sPatternEmotion = Pattern.compile("face_\\d*.png");


    /**
     * Returns an empty list for a null item or null content. Otherwise every row shares the item's
     * id, recipient, send time and sender name, in the order the groups were split.
     */
    public static List<MessageInfo> processChatPmList(OKPmMqttBean item) {
        List<MessageInfo> data = new ArrayList<>();
        if (item != null && item.content != null) {
            List<List<ZGLMqttContentDataBean>> mListList = convertChatBean2MultiContentDataList(item.content);
            if (mListList != null && mListList.size() != 0) {
                for (int k = 0; k < mListList.size(); k++) {
                    List<ZGLMqttContentDataBean> mList = mListList.get(k);
                    List<MessageInfo> messageInfo = getMessageInfos(item.id, item.getMsg_to(), item.send_time, item.msg_from_name, mList);
                    data.addAll(messageInfo);
                }
            }
        }
        return data;
    }

    /**
     * Folds the whole list into a single MessageInfo, so the result has one element, or none for a
     * null or empty list. Text and face parts are appended to the content in order. An image part
     * switches the file type to image and sets both URLs, and a later image overwrites an earlier
     * one. Type is 1, with the sender name as the peer, when msg_to equals the current user ID,
     * and 2 otherwise.
     */
    public static List<MessageInfo> getMessageInfos(long pm_id, String msg_to, String time, String fromName, List<ZGLMqttContentDataBean> mList) {
        boolean isToMe = ZGLIMConstants.USER_ID.equals(msg_to);
        List<MessageInfo> data = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setPm_id(String.valueOf(pm_id));
            messageInfo.setFileType("text");
            messageInfo.setSendState(5);
            messageInfo.setTime(convertTimeStr2Millis(time));
            if (isToMe) {
                messageInfo.setType(1);
                messageInfo.setToName(fromName);
            } else {
                messageInfo.setType(2);
            }
            for (int j = 0; j < mList.size(); j++) {
                ZGLMqttContentDataBean contentDataBean = mList.get(j);
                if (contentDataBean.type.equals("text") || contentDataBean.type.equals("face")) {
                    // The isEmpty check keeps a missing content from turning into a "null" prefix
                    // through string concatenation.
                    messageInfo.setContent((ValidateUtils.isEmpty(messageInfo.getContent()) ? "" : messageInfo.getContent()) + contentDataBean.data);
                    if (j == mList.size() - 1) {
                    }
                } else if (contentDataBean.type.equals("image") && !TextUtils.isEmpty(contentDataBean.data)) {
                    messageInfo.setFileType("image");
                    // Removing "_small" makes the thumbnail and the big image share one URL; for
                    // example "a_small.jpg" becomes "a.jpg" for both.
                    String url = contentDataBean.data.replace("_small", "");
                    messageInfo.setThumbUrl(url);
                    messageInfo.setBigImageUrl(url);
                    messageInfo.setHeight(100);
                    messageInfo.setWidth(60);
                }
            }
            data.add(messageInfo);
        }
        return data;
    }

    /**
     * 把直播间聊天消息拆分成 生成多个 一条消息的bean，便于item用list集合绑定布局
     */
    public static List<List<ZGLMqttContentDataBean>> convertChatBean2MultiContentDataList(List<ZGLMqttContentDataBean> list) {
        // Null or empty input returns null rather than an empty list, which is why
        // processChatPmList checks for both.
        if (list == null || list.size() == 0) {
            return null;
        }

        List<List<ZGLMqttContentDataBean>> mList = new ArrayList<>();//多条消息数据
        List<ZGLMqttContentDataBean> mOneMsgList = new ArrayList<>();//一条消息数据

        // An image flushes any pending non-image parts as a group and then becomes a one-element
        // group. Non-image parts collect in mOneMsgList, which is emitted only when an image
        // arrives or at the last index. For example, [text, image] gives [[text], [image]], and
        // [image, image] gives two single-image groups.
        for (int i = 0; i < list.size(); i++) {
            ZGLMqttContentDataBean dataBean = list.get(i);
            if (dataBean.isImage()) {//图片显示需要
                if (mOneMsgList.size() != 0) {
                    //其他消息结束
                    mList.add(new ArrayList<>(mOneMsgList));
                    mOneMsgList.clear();
                }
                mOneMsgList.add(dataBean);
                //图片独立，单独生成一个消息数据
                mList.add(new ArrayList<>(mOneMsgList));
                mOneMsgList.clear();
            } else {
                //文字图片混合的
                if (i != 0) {
                    //判断与前面类型(文字图片混合的类型)是否一致
                    if (!dataBean.isAlike(list.get(i - 1))) {
                        //与前面类型不一致，前面结束
                        mOneMsgList.clear();
                        // When isAlike reports this part as different from the one before, the
                        // pending parts are cleared without going into mList, and the group
                        // restarts from this part.
                        mOneMsgList.add(dataBean);

                        if (i == list.size() - 1 && mOneMsgList.size() != 0) {
                            //最后一条，直接生成
                            mList.add(new ArrayList<>(mOneMsgList));
                        }
                    } else {
                        mOneMsgList.add(dataBean);
                        if (i == list.size() - 1 && mOneMsgList.size() != 0) {
                            //最后一条,直接生成
                            mList.add(new ArrayList<>(mOneMsgList));
                        }
                    }
                } else {
                    mOneMsgList.add(dataBean);

                    if (i == list.size() - 1 && mOneMsgList.size() != 0) {
                        //如果集合只有一条数据，直接生成
                        mList.add(new ArrayList<>(mOneMsgList));
                    }
                }
            }
        }
        return mList;
    }

    /**
     * 字符串匹配表情
     */
    public static String getEditContent(String item) {
        List<ZGLMqttContentDataBean> mList = new ArrayList<>();
        Matcher matcher = sPatternEmotion.matcher(item);
        SpannableString spannableString = new SpannableString(item);
        List<EmotionInfoBean> emotionInfos = new ArrayList<EmotionInfoBean>();
        // Names with no drawable (resId -1) are not recorded, so they stay inside the surrounding
        // text.
        while (matcher.find()) {
            String faceName = matcher.group();
            int resId = Emotions.getDrawableResByName(faceName);
            if (resId != -1) {
                int start = matcher.start();
                int end = start + faceName.length();
                EmotionInfoBean info = new EmotionInfoBean(start, end);
                emotionInfos.add(info);
            }
        }
        if (ValidateUtils.isEmpty(emotionInfos)) {
            mList.add(new ZGLMqttContentDataBean(item, "text"));
        } else {
            // For "hi face_1.png ok" with face_1.png known, the single match spans 3 to 13. That
            // gives three parts: "hi " before it, the face itself and, because it is the last
            // match, " ok" from index 13 on.
            for (int i = 0; i < emotionInfos.size(); i++) {
                // preEnd restarts at 0 on each pass and then takes the previous match's end, so
                // the text between two faces runs from that end to this start. Adjacent faces
                // produce no empty text part.
                int start, end, preEnd = 0;
                EmotionInfoBean emotionInfoBean = emotionInfos.get(i);
                start = emotionInfoBean.startIndex;
                end = emotionInfoBean.endIndex;
                if (i - 1 >= 0) {
                    EmotionInfoBean preEmotionInfoBean = emotionInfos.get(i - 1);
                    preEnd = preEmotionInfoBean.endIndex;
                }
                if (start - preEnd > 0) {
                    String textStr = item.substring(preEnd, start);
                    mList.add(new ZGLMqttContentDataBean(textStr, "text"));
                }
                String faceStr = item.substring(start, end);
                mList.add(new ZGLMqttContentDataBean(faceStr, "face"));
                if (i == emotionInfos.size() - 1) {
                    if (end < item.length()) {
                        String textStr = item.substring(end);
                        mList.add(new ZGLMqttContentDataBean(textStr, "text"));
                    }
                }
            }
        }
        return new Gson().toJson(mList);
    }


    /**
     * Parses in the device's default time zone. On a ParseException it prints the trace and
     * returns an empty string instead of a number.
     */
    public static String convertTimeStr2Millis(String timeStr) {
        String dataToastString = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义的是24小时的HH，如果使用12小时就应该用hh来表示。
        Long timestamp = 0l;
        try {
            Date date = sdf.parse(timeStr);
            timestamp = date.getTime();
            return String.valueOf(timestamp);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dataToastString;
    }

    public static String encode2Md5(String time, String refreshToken, String deviceId) {
        // The fields are joined with no separator, so their order fixes the hashed input;
        // reordering them changes every sign.
        String stringBuffer = time +
                refreshToken +
                deviceId;
        String sign = ZGLEncryptUtils.encodeMd5(stringBuffer);
        return sign;
    }

    public synchronized void getRecentSessionsFromDBPm(final OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>> callback) {

        if (callback == null) {
            return;
        }
    }
}
