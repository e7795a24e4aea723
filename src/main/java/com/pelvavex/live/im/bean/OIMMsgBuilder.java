package com.pelvavex.live.im.bean;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.dao.ZGLMsgAllDaoUtil;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;

import java.io.File;

/**
 *@Function: 消息内容构建器
 */
public class OIMMsgBuilder {
    /**
     * 创建文本消息
     * @param sessionType
     * @param toId
     * @param text
     * @param ext
     * @return 文本消息发送对象
     */
    public static OIMMsgSendInfo createTextMsg(OIMSessionTypeEnum sessionType, String toId, String text, String ext) {
        // The text goes in directly with flag true. The file builders below pass the absolute path
        // with false.
        OIMMsgContent msgContent = new OIMMsgContent(text, true);
        return new OIMMsgSendInfo(sessionType.getType(), toId, OIMMsgTypeEnum.TEXT.getType(), msgContent, ext);
    }

    /**
     * 创建图片消息
     * @param sessionType
     * @param toId
     * @param file
     * @param ext
     * @return 图片消息发送对象
     */
    public static OIMMsgSendInfo createImageMsg(OIMSessionTypeEnum sessionType, String toId, File file, String ext) {
        // file must not be null, and its absolute path is what goes into the content.
        OIMMsgContent msgContent = new OIMMsgContent(file.getAbsolutePath(), false);
        return new OIMMsgSendInfo(sessionType.getType(), toId, OIMMsgTypeEnum.IMAGE.getType(), msgContent, ext);
    }

    /**
     * 创建音频消息
     * @param sessionType
     * @param toId
     * @param file
     * @param ext
     */
    public static OIMMsgSendInfo createAudioMsg(OIMSessionTypeEnum sessionType, String toId, File file, String ext) {
        OIMMsgContent msgContent = new OIMMsgContent(file.getAbsolutePath(), false);
        return new OIMMsgSendInfo(sessionType.getType(), toId, OIMMsgTypeEnum.AUDIO.getType(), msgContent, ext);
    }

    /**
     * 创建视频消息
     * @param sessionType
     * @param toId
     * @param file
     * @param ext
     */
    public static OIMMsgSendInfo createVideoMsg(OIMSessionTypeEnum sessionType, String toId, File file, String ext) {
        OIMMsgContent msgContent = new OIMMsgContent(file.getAbsolutePath(), false);
        return new OIMMsgSendInfo(sessionType.getType(), toId, OIMMsgTypeEnum.VIDEO.getType(), msgContent, ext);
    }

    /**
     * 创建文件消息
     * @param sessionType
     * @param toId
     * @param file
     * @param ext
     */
    public static OIMMsgSendInfo createFileMsg(OIMSessionTypeEnum sessionType, String toId, File file, String ext) {
        OIMMsgContent msgContent = new OIMMsgContent(file.getAbsolutePath(), false);
        return new OIMMsgSendInfo(sessionType.getType(), toId, OIMMsgTypeEnum.FILE.getType(), msgContent, ext);
    }

    /**
     * 根据已有消息创建消息
     * @param context
     * @param localMsgId
     */
    public static OIMMsgSendInfo createExistMsg(Context context, String localMsgId) {
        // Returns null when context is null, localMsgId is null or empty, or no row or content matches it.
        if (null != context && !TextUtils.isEmpty(localMsgId)) {
            // Metadata and content are looked up separately by the same local ID.
            MsgTable table = ZGLMsgDaoUtil.getInstance(context).queryByLocalMsgId(localMsgId);
            OIMMsgContent content = ZGLMsgAllDaoUtil.getInstance(context).queryByLocalMsgId(localMsgId);
            if (null != table && null != content) {
                // Passing localMsgId as tid keeps the client message ID of the earlier send
                // instead of drawing a new UUID. In this constructor tid comes before ext.
                return new OIMMsgSendInfo(table.getType(), table.getMsg_to(), table.getMsg_type(), content, localMsgId, content.getExt());
            }
        }
        return null;
    }
}
