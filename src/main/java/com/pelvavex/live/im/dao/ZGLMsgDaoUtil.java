/*
 * Stores chat messages across three tables: metadata in MsgTable, content in the OIMMsgContent
 * table through ZGLMsgAllDaoUtil, and, for chat-type messages, a per-session summary row through
 * ZGLSessionRecentDaoUtil. insertMsg writes all three in that order. updateMsg carries msg_id,
 * session_id and send_state from a changed MsgTable row over to the other two tables. Batch
 * inserts run in one transaction; each message goes to insertMsg, or, when its msg_id is already
 * stored, gets a partial field update followed by updateMsg. Reads fetch MsgTable rows by id, peer
 * or msg_seq range and rebuild OIMMsgBody objects with the content found through
 * getMsgBodyContent.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMTypeEnum;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.MsgTableDao;
import com.pelvavex.live.util.ZGLCheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * dao管理
 */
public class ZGLMsgDaoUtil {
    private static final boolean DUBUG = true;

    private static final String TAG = ZGLMsgDaoUtil.class.getSimpleName();

    private ZGLDaoManager manager = ZGLDaoManager.getInstance();


    private DaoSession daoSession;

    /**
     * Both helpers are built from the same context in the constructor and handle the content table
     * and the session-summary table for insertMsg, updateMsg and the read methods.
     */
    private ZGLMsgAllDaoUtil mMsgAllDaoUtil;

    private ZGLSessionRecentDaoUtil mSessionRecentDaoUtil;

    /**
     * Returns a new object on every call, which also builds new helper objects.
     */
    public static ZGLMsgDaoUtil getInstance(Context context){
        return new ZGLMsgDaoUtil(context);
    }

    private ZGLMsgDaoUtil(Context context){
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);

        mMsgAllDaoUtil = ZGLMsgAllDaoUtil.getInstance(context);
        mSessionRecentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(context);
    }

    /**
     * 插入数据
     *
     */
    public synchronized void insertMsg(final OIMMsg oimMsg) {

        // synchronized only serialises calls on the same instance; getInstance builds a new object
        // each time, so separate instances do not block each other.
        if (oimMsg == null){
            return;
        }

        final OIMMsgBody body = oimMsg.getBody();
        if (body == null) {
            return;
        }

        // The row is built from the body's fields plus the outer message's type; local_msg_id and
        // send_state are set afterwards because the constructor takes neither.
        MsgTable msg = new MsgTable(
                body.getSession_id(),
                body.getMsg_id(),
                body.getVersion(),
                body.getSend_time(),
                body.getMsg_seq(),
                body.getMsg_scope(),
                body.getMsg_from(),
                body.getMsg_to(),
                body.getMsg_type(),
                oimMsg.getType(),
                body.getExt());

        msg.setLocal_msg_id(body.getLocal_msg_id());

        msg.setSend_state(body.getSend_state());

        daoSession.insertOrReplace(msg);

        //新增到全部表
        OIMMsgContent oimMsgContent = body.getMsg_content();
        if (oimMsgContent != null){
            // The content row receives the message's msg_id, local_msg_id and session_id, so reads
            // can find it by either id and updateMsg can match it by local_msg_id.
            oimMsgContent.setMsg_id(body.getMsg_id());
            oimMsgContent.setLocal_msg_id(body.getLocal_msg_id());
            oimMsgContent.setSession_id(body.getSession_id());
            mMsgAllDaoUtil.insertMsg(oimMsgContent);
        }

        //更新最近联系人
        if (oimMsg.getType() == OIMTypeEnum.CHAT.getType()){
            // An empty session_id returns here after the MsgTable and content rows have already
            // been written, so only the session summary is skipped.
            if (TextUtils.isEmpty(body.getSession_id())){
                return;
            }

            // Each message from someone else adds one unread message. A message whose msg_from
            // equals USER_ID adds zero.
            int unread_number = 1;
            String from = body.getMsg_from();

            //判断发送方是否是我自己
            if (from.equals(ZGLIMConstants.USER_ID)){
                unread_number = 0;
            }

            SessionRecentTable table = mSessionRecentDaoUtil.queryBySessionId(body.getSession_id());

            // Text messages use body.msg.msg as the preview. Image, audio, video and file messages
            // get fixed bracketed labels, and any other type leaves the preview null.
            String msg_content = null;

            int msg_type = body.getMsg_type();

            if (msg_type == OIMMsgTypeEnum.TEXT.getType()){
                if (body.msg != null){
                    msg_content = body.msg.msg;
                }
            }else if (msg_type == OIMMsgTypeEnum.IMAGE.getType()){
                msg_content = "[图片]";
            }else if (msg_type == OIMMsgTypeEnum.AUDIO.getType()){
                msg_content = "[音频]";
            }else if (msg_type == OIMMsgTypeEnum.VIDEO.getType()){
                msg_content = "[视频]";
            }else if (msg_type == OIMMsgTypeEnum.FILE.getType()){
                msg_content = "[文件]";
            }

            // Unread counts accumulate; for example, a stored 3 becomes 4 for an incoming message
            // and stays 3 for one sent by USER_ID. All other fields are replaced by this message
            // whether or not its msg_seq is higher than the stored one.
            if (table != null){
                table.setUnread_number(table.getUnread_number() + unread_number);
                table.setMsg_type(body.getMsg_type());
                table.setSend_time(body.getSend_time());
                table.setMsg_from(body.getMsg_from());
                table.setMsg_to(body.getMsg_to());
                //体现在最近联系人列表 这里用这个消息的seq
                table.setMsg_seq(body.getMsg_seq());
                table.setMsg_content(msg_content);
                table.setExt(body.getExt());
                table.setSend_state(body.getSend_state());

                mSessionRecentDaoUtil.updateMsg(table);
            }else{
                // For a new summary row, the other party is msg_to when USER_ID sent the message
                // and msg_from otherwise. For example, a message from USER_ID to "u2" stores "u2".
                String sendId = from;
                String toId = body.getMsg_to();
                String otherId = null;

                //判断发送方是否是我自己
                if (sendId.equals(ZGLIMConstants.USER_ID)){
                    otherId = toId;
                }else{
                    otherId = sendId;
                }

                table = new SessionRecentTable(
                        unread_number,
                        body.getSession_id(),
                        otherId,//对方id
                        body.getMsg_from(),
                        body.getMsg_to(),
                        oimMsg.getType(),
                        body.getMsg_type(),
                        body.getSend_time(),
                        body.getMsg_seq(),
                        msg_content,
                        body.getExt());

                table.setSend_state(body.getSend_state());

                mSessionRecentDaoUtil.insertMsg(table);
            }

        }
    }

    /**
     * 插入数据
     * @param msgs
     */
    public void insertMsgs(final List<OIMMsg> msgs){
        if (msgs == null || msgs.size() == 0){
            return;
        }

        // The whole list runs in one transaction. A new message goes through insertMsg with its
        // own type, so only chat-type ones touch the session summary. A row already stored under
        // the msg_id only has msg_scope, msg_seq, send_time and version refreshed.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (OIMMsg oimMsg : msgs){

                    OIMMsgBody body = oimMsg.getBody();
                    // An entry without a body is skipped and writes nothing.
                    if (body == null){
                        continue;
                    }

                    //检查此条消息是否已经存在
                    MsgTable msgUpdate = queryMsgTableByMsgId(body.getMsg_id());

                    if (msgUpdate == null){
                        //插入此条消息
                        insertMsg(oimMsg);
                    }else{
                        //更新以下字段
                        msgUpdate.setMsg_scope(body.getMsg_scope());
                        msgUpdate.setMsg_seq(body.getMsg_seq());
                        msgUpdate.setSend_time(body.getSend_time());
                        msgUpdate.setVersion(body.getVersion());

                        // msgUpdate keeps its stored local_msg_id, session_id and send_state, so
                        // updateMsg syncs the linked rows from the stored values, not from the
                        // incoming body.
                        updateMsg(msgUpdate);
                    }
                }
            }
        });
    }

    /**
     * 插入数据
     * @param msgBodys
     */
    public void insertChatMsgs(final List<OIMMsgBody> msgBodys){
        if (msgBodys == null || msgBodys.size() == 0){
            return;
        }

        // Works like insertMsgs, but every body is wrapped as a CHAT message, so new entries also
        // update the session summary. Stored entries additionally get ext refreshed.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (OIMMsgBody body : msgBodys){

                    OIMMsg oimMsg = new OIMMsg(OIMTypeEnum.CHAT.getType(),body);

                    //检查此条消息是否已经存在
                    MsgTable msgUpdate = queryMsgTableByMsgId(body.getMsg_id());

                    if (msgUpdate == null){
                        //插入此条消息
                        insertMsg(oimMsg);
                    }else{
                        //修正以下字段
                        msgUpdate.setMsg_scope(body.getMsg_scope());
                        msgUpdate.setMsg_seq(body.getMsg_seq());
                        msgUpdate.setSend_time(body.getSend_time());
                        msgUpdate.setVersion(body.getVersion());
                        msgUpdate.setExt(body.getExt());

                        updateMsg(msgUpdate);
                    }
                }
            }
        });
    }

    /**
     * 删除一条数据
     */
    public void deleteMsg(MsgTable msg){
        if (msg == null){
            return;
        }
        daoSession.delete(msg);
    }

    /**
     * 删除全部数据
     */
    public void deleteAll(Class cls){
        if (cls == null){
            return;
        }
        daoSession.deleteAll(cls);
    }

    /**
     * 更新数据
     */
    public void updateMsg(MsgTable msg){
        if (msg == null){
            return;
        }
        // update writes by primary key, so msg must be a row loaded from the table or carry its
        // id.
        daoSession.update(msg);

        //联动更新msgAll表和SessionRecent
        OIMMsgContent oimMsgContent = mMsgAllDaoUtil.queryByLocalMsgId(msg.getLocal_msg_id());
        if (oimMsgContent != null){
            oimMsgContent.setMsg_id(msg.getMsg_id());
            oimMsgContent.setSession_id(msg.getSession_id());
            mMsgAllDaoUtil.updateMsg(oimMsgContent);
        }

        // The session summary for this session_id takes this row's send_state, whether or not this
        // row is the session's latest message.
        SessionRecentTable table = mSessionRecentDaoUtil.queryBySessionId(msg.getSession_id());
        if (table != null){
            table.setSend_state(msg.getSend_state());
            mSessionRecentDaoUtil.updateMsg(table);
        }
    }

    /**
     * 通过msg_id查找
     */
    public OIMMsgBody queryMsgBodyByMsgId(String msg_id){

        ZGLLogUtils.e(TAG,"queryMsgBodyByMsgId " + msg_id);

        if (TextUtils.isEmpty(msg_id)){
            return null;
        }

        // No limit(1) is applied, unlike the local_msg_id lookup, so unique() relies on a msg_id
        // being stored at most once.
        MsgTable table = manager.getDaoSession().queryBuilder(MsgTable.class).
                where(ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_id,msg_id)).
                unique();

        if (table != null){
            OIMMsgBody body = new OIMMsgBody(table);
            // msg_id is non-empty here, so getMsgBodyContent looks up by msg_id and never returns
            // null; the content it carries is null when no content row has that msg_id.
            OIMMsgBody msgBodyContent = getMsgBodyContent(table.getMsg_id(),table.getLocal_msg_id());
            body.setMsg_content(msgBodyContent.getMsg_content());
            return body;
        }

        return null;
    }

    /**
     * 通过msg_id查找
     */
    public MsgTable queryMsgTableByMsgId(String msg_id){

        if (TextUtils.isEmpty(msg_id)){
            return null;
        }

        MsgTable table = manager.getDaoSession().queryBuilder(MsgTable.class).
                where(ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_id,msg_id)).
                unique();

        return table;
    }

    /**
     * 此消息是否已经存在
     */
    public boolean hasMsgId(String msg_id){
        // True only for a non-empty id that has a stored MsgTable row.
        return queryMsgTableByMsgId(msg_id) != null;
    }

    /**
     * 查找跟该用户的最后一条聊天信息
     */
    public MsgTable queryLastMsgById(String session_id) {

        ZGLLogUtils.e(TAG, "queryLastMsgById " + session_id);
        // The argument is matched as a peer id in msg_from or msg_to, with USER_ID on the other
        // side; it is never compared with the session_id column. The row with the highest msg_seq
        // is returned, or null when the two have no messages.
        QueryBuilder queryBuilder = manager.getDaoSession().queryBuilder(MsgTable.class);

        WhereCondition sendCondition = queryBuilder.and(ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from, session_id),
                ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to, ZGLIMConstants.USER_ID));

        WhereCondition receiveCondition = queryBuilder.and(ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to, session_id),
                ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from, ZGLIMConstants.USER_ID));

        return (MsgTable) queryBuilder.where(queryBuilder.or(sendCondition, receiveCondition)).
                orderDesc(MsgTableDao.Properties.Msg_seq).
                limit(1).
                unique();
    }

    /**
     * 通过local_msg_id查找
     */
    public MsgTable queryByLocalMsgId(String local_msg_id){

        ZGLLogUtils.e(TAG,"queryByLocalMsgId " + local_msg_id);

        if (TextUtils.isEmpty(local_msg_id)){
            return null;
        }

        QueryBuilder queryBuilder = manager.getDaoSession().queryBuilder(MsgTable.class);
        // Any exception from the query is swallowed and returned as null, the same result as no
        // match.
        try{
            return (MsgTable) queryBuilder.
                    where(ZGLCheckNullProperty.eq(MsgTableDao.Properties.Local_msg_id,local_msg_id)).
                    limit(1).
                    unique();
        }catch (Exception e){
        }
        return null;
    }

    /**
     * 通过to from content 查找
     */
    public MsgTable queryByToIdAndFromIdAndContent(String to_id,String from_id, OIMMsgContent content){

        ZGLLogUtils.e(TAG,"queryByToIdAndFromIdAndContent " + to_id + "," + from_id + "," + content);

        if (TextUtils.isEmpty(to_id) || TextUtils.isEmpty(from_id) || content == null){
            return null;
        }

        QueryBuilder queryBuilder = manager.getDaoSession().queryBuilder(MsgTable.class);
        try{
            //查询所有待确认的条目
            List<MsgTable> list = queryBuilder.
                    where(queryBuilder.and(
                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from,to_id),
                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to,from_id),
                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Send_state,1))
                            ).list();

            if (list != null && list.size() != 0){
                for (MsgTable msgTable : list){
                    // Each candidate's content is found by local_msg_id and compared with
                    // OIMMsgContent.equals. The first equal row is returned; otherwise, or on any
                    // exception, the result is null.
                    OIMMsgContent insert = mMsgAllDaoUtil.queryByLocalMsgId(msgTable.getLocal_msg_id());
                    if (insert != null && insert.equals(content)){
                        //找到一样的,返回
                        return msgTable;
                    }
                }
            }

            return null;

        }catch (Exception e){
        }
        return null;
    }

    /**
     * 通过user_id查询消息队列
     * @param user_id 查询谁的消息
     * @param msg_seq 上一次查询的区间
     */
    public List<OIMMsgBody> queryByUserIdMsgSeq(String user_id, long msg_seq) {

        ZGLLogUtils.e(TAG,"queryByUserIdMsgSeq " + user_id + " " + msg_seq);

        // A null or empty user_id returns null, not an empty list.
        if (TextUtils.isEmpty(user_id)){
            return null;
        }

        List<OIMMsgBody> msgs = new ArrayList<>();

        QueryBuilder queryBuilder = manager.getDaoSession().queryBuilder(MsgTable.class);

        List<MsgTable> list = null;

        // A msg_seq of zero or below fetches the newest 50 rows where user_id is the sender or the
        // recipient, with any counterpart. A positive msg_seq fetches up to 50 rows strictly below
        // it. For example, 120 returns rows under 120, newest first, and the smallest seq returned
        // is the value to pass for the next page.
        if (msg_seq <= 0){
            list = queryBuilder.where(queryBuilder.
                    or(
                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from, user_id),
                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to, user_id)
                    )).
                    orderDesc(MsgTableDao.Properties.Msg_seq)
                    .limit(50)
                    .list();

        }else{

            list = queryBuilder.where(queryBuilder.
                    and(MsgTableDao.Properties.Msg_seq.lt(msg_seq),
                            queryBuilder.or(
                                    ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from, user_id),
                                    ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to, user_id)
                            ))).
                    orderDesc(MsgTableDao.Properties.Msg_seq)
                    .limit(50)
                    .list();
        }

        // Rows with neither msg_id nor local_msg_id are dropped, so a page can hold fewer than 50
        // entries. Rows whose content row is missing are kept with null content.
        if (list != null && list.size() > 0) {
            for (MsgTable temp : list) {
                OIMMsgBody body = new OIMMsgBody(temp);
                OIMMsgBody msgBodyContent = getMsgBodyContent(temp.getMsg_id(),temp.getLocal_msg_id());
                if (msgBodyContent != null){
                    body.setMsg_content(msgBodyContent.getMsg_content());
                    msgs.add(body);
                }
            }
        }

        return msgs;
    }


    /**
     * 查询区间内的消息
     *
     * maxSeq 为0时只限制下界 minSeq
     */
    public List<OIMMsgBody> queryBetween(String userId,long maxSeq,long minSeq) {

        ZGLLogUtils.e(TAG,"queryBetween " + maxSeq + " " + minSeq);

        // Negative bounds return null; userId is not checked for empty.
        if (maxSeq < 0 || minSeq < 0){
            return null;
        }

        List<OIMMsgBody> msgs = new ArrayList<>();

        QueryBuilder queryBuilder = manager.getDaoSession().queryBuilder(MsgTable.class);

        List<MsgTable> list = null;

        // With maxSeq 0, only the lower bound applies. Otherwise the range is minSeq <= msg_seq <
        // maxSeq. Only messages between userId and USER_ID count, and the newest 50 are kept. For
        // example, with maxSeq 200, minSeq 100 and 80 rows in range, the 30 oldest are left out.
        if (maxSeq == 0){
            //  ((from = 一方 AND to = 我) OR (to = 一方 AND from = 我)) AND seq >= minSeq
            list = queryBuilder.where(
                    queryBuilder.and(
                            queryBuilder.or(
                                    //发送
                                    queryBuilder.and(
                                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from,userId),
                                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to,ZGLIMConstants.USER_ID)),
                                    queryBuilder.and(
                                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to,userId),
                                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from,ZGLIMConstants.USER_ID))
                            ),
                            ZGLCheckNullProperty.ge(MsgTableDao.Properties.Msg_seq,minSeq)))
                    .orderDesc(MsgTableDao.Properties.Msg_seq)
                    .limit(50)
                    .list();

        }else{

            list = queryBuilder.where(
                    queryBuilder.and(
                            queryBuilder.or(
                                    //发送
                                    queryBuilder.and(
                                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from,userId),
                                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to,ZGLIMConstants.USER_ID)),
                                    queryBuilder.and(
                                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to,userId),
                                            ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from,ZGLIMConstants.USER_ID))
                            ),
                            ZGLCheckNullProperty.lt(MsgTableDao.Properties.Msg_seq,maxSeq),
                            ZGLCheckNullProperty.ge(MsgTableDao.Properties.Msg_seq,minSeq)))
                    .orderDesc(MsgTableDao.Properties.Msg_seq)
                    .limit(50)
                    .list();

        }

        if (list != null && list.size() > 0) {
            for (MsgTable temp : list) {
                OIMMsgBody body = new OIMMsgBody(temp);

                // Here send_state is also copied explicitly from the row onto the body.
                body.setSend_state(temp.getSend_state());

                OIMMsgBody msgBodyContent = getMsgBodyContent(temp.getMsg_id(),temp.getLocal_msg_id());
                if (msgBodyContent != null) {
                    body.setMsg_content(msgBodyContent.getMsg_content());
                    msgs.add(body);
                }
            }
        }

        return msgs;
    }

    /**
     * 本地全部消息
     */
    public List<OIMMsgBody> queryAll() {

        ZGLLogUtils.e(TAG,"queryAll ");

        List<OIMMsgBody> msgs = new ArrayList<>();

        // loadAll applies no ordering here, and each row is joined with its content as in the
        // paged queries.
        List<MsgTable> list = daoSession.loadAll(MsgTable.class);

        if (list != null && list.size() > 0) {
            for (MsgTable temp : list) {
                OIMMsgBody body = new OIMMsgBody(temp);
                OIMMsgBody msgBodyContent = getMsgBodyContent(temp.getMsg_id(),temp.getLocal_msg_id());
                if (msgBodyContent != null) {
                    body.setMsg_content(msgBodyContent.getMsg_content());
                    msgs.add(body);
                }
            }
        }

        return msgs;
    }

    /**
     * 本地全部消息表
     */
    public List<MsgTable> queryMsgTableAll() {

        ZGLLogUtils.e(TAG,"queryMsgTableAll");

        List<MsgTable> list = daoSession.loadAll(MsgTable.class);

        return list;
    }

    /**
     * 按msg_seq倒序查询
     *
     * @param size 查询多少条
     */
    public List<MsgTable> queryBySize(int size) {

        ZGLLogUtils.e(TAG,"queryBySize " + size);

        QueryBuilder queryBuilder = manager.getDaoSession().queryBuilder(MsgTable.class);
        // Returns at most size rows, newest msg_seq first, as raw MsgTable rows without content
        // attached.
        return queryBuilder.orderDesc(MsgTableDao.Properties.Msg_seq).
                limit(size).
                list();
    }

    /**
     * Wraps a message's content row in an otherwise empty OIMMsgBody. msg_id is preferred, and
     * local_msg_id is used only when msg_id is empty. Null is returned only when both ids are
     * empty; a lookup that finds nothing gives a body whose content is null.
     */
    public OIMMsgBody getMsgBodyContent(String msgId,String localMsgId){

        if (TextUtils.isEmpty(msgId) && TextUtils.isEmpty(localMsgId)){
            return null;
        }

        OIMMsgBody body = new OIMMsgBody();

        OIMMsgContent oimMsgContent = !TextUtils.isEmpty(msgId) ? mMsgAllDaoUtil.queryByMsgId(msgId) : mMsgAllDaoUtil.queryByLocalMsgId(localMsgId);
        body.setMsg_content(oimMsgContent);

        return body;
    }
}
