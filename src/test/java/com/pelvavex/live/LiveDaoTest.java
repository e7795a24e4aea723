/*
 * Robolectric tests of the greenDAO tables behind the live module: IM messages, recent sessions
 * and playback downloads. The message tests share ZGLDaoManager's DaoSession and go through
 * ZGLMsgAllDaoUtil for message contents. The session test and the download test each open their
 * own named database, through DaoMaster.DevOpenHelper and ZGLGreenDaoUpgradeHelper. Each test
 * writes rows, calls clear() on the session so the next query reads from SQLite instead of cached
 * entities, then checks the stored columns. The message and session queries build their conditions
 * with ZGLCheckNullProperty.eq, while the download test queries with raw SQL.
 */
package com.pelvavex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.pelvavex.live.bean.ZGLDownLoaderBean;
import com.pelvavex.live.bean.ZGLDownloadStatusEnum;
import com.pelvavex.live.greendao.gen.ZGLDownLoaderBeanDao;
import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.dao.ZGLMsgAllDaoUtil;
import com.pelvavex.live.im.greendao.gen.DaoMaster;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.MsgTableDao;
import com.pelvavex.live.im.greendao.gen.SessionRecentTableDao;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.util.ZGLCheckNullProperty;
import com.pelvavex.live.util.ZGLGreenDaoUpgradeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The IM and playback-download databases under Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class LiveDaoTest {
    /**
     * Robolectric's application context, under which every database these tests open is created.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aBatchWritesTheNewContentOfAStoredMessage() {
        // The shared manager is initialised from the application context before the util and
        // getDaoSession use it.
        ZGLDaoManager.getInstance().init(context);
        ZGLMsgAllDaoUtil dao = ZGLMsgAllDaoUtil.getInstance(context);
        // Two contents share msg_id m7. The batch insert must replace the stored text while
        // keeping the primary key of the row written first.
        OIMMsgContent stored = new OIMMsgContent("旧的", true);
        stored.setMsg_id("m7");
        dao.insertMsg(stored);
        OIMMsgContent changed = new OIMMsgContent("新的", true);
        changed.setMsg_id("m7");
        dao.insertMsgs(java.util.Collections.singletonList(changed));
        // Clearing the session's identity scope makes the queries below read the row back from
        // SQLite rather than returning the cached entity.
        ZGLDaoManager.getInstance().getDaoSession().clear();
        assertEquals("新的", dao.queryByMsgId("m7").msg);
        assertEquals(stored.getId(), dao.queryByMsgId("m7").getId());
    }

    @Test
    public void messageIsStoredFoundByItsIdsAndItsSendStateUpdated() {
        ZGLDaoManager.getInstance().init(context);
        DaoSession session = ZGLDaoManager.getInstance().getDaoSession();
        // a text message being sent: the row has only its local id, state 1 (awaiting confirmation)
        MsgTable row = new MsgTable("s1", null, 1, "2024-05-01 10:00:00", 0, 1, "me", "t1", 1, 1, null);
        row.setLocal_msg_id("L1");
        row.setSend_state(1);
        session.insertOrReplace(row);
        OIMMsgContent content = new OIMMsgContent("你好", true);
        content.setLocal_msg_id("L1");
        // The content is tied to the message only by local_msg_id L1, since no server msg_id
        // exists yet.
        ZGLMsgAllDaoUtil.getInstance(context).insertMsg(content);

        // Pending messages are matched by sender, recipient and send_state 1; exactly one row
        // matches the message written above.
        List<MsgTable> pending = session.queryBuilder(MsgTable.class).where(
                ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_from, "me"),
                ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_to, "t1"),
                ZGLCheckNullProperty.eq(MsgTableDao.Properties.Send_state, 1)).list();
        assertEquals(1, pending.size());
        assertEquals(content, ZGLMsgAllDaoUtil.getInstance(context).queryByLocalMsgId("L1"));

        // the server confirms: msg_id and seq arrive, the state becomes sent
        MsgTable sent = pending.get(0);
        sent.setMsg_id("m9");
        sent.setMsg_seq(41);
        sent.setSend_state(2);
        // update writes the entity by its key. clear() then makes the msg_id query load the stored
        // row rather than the instance held in memory.
        session.update(sent);
        session.clear();
        MsgTable stored = session.queryBuilder(MsgTable.class)
                .where(ZGLCheckNullProperty.eq(MsgTableDao.Properties.Msg_id, "m9")).unique();
        assertEquals(2, stored.getSend_state());
        assertEquals("L1", stored.getLocal_msg_id());
        // An OIMMsgBody built from the stored row must carry over its seq of 41 and its local id.
        OIMMsgBody body = new OIMMsgBody(stored);
        assertEquals(41, body.getMsg_seq());
        assertEquals("L1", body.getLocal_msg_id());
        assertTrue(session.queryBuilder(MsgTable.class)
                .where(ZGLCheckNullProperty.eq(MsgTableDao.Properties.Send_state, 1)).list().isEmpty());
        // a null id matches no row instead of failing the query
        assertNull(session.queryBuilder(MsgTable.class)
                .where(ZGLCheckNullProperty.eq(MsgTableDao.Properties.Local_msg_id, null)).unique());
    }

    @Test
    public void sessionIsFoundByOwnerAndPeerAndItsSendStateUpdated() {
        // The owner condition below reads the static ZGLIMConstants.USER_ID, so it is set to match
        // the row's owner before the query runs.
        ZGLIMConstants.USER_ID = "me";
        // A separate database named session-test keeps these rows apart from the shared manager's
        // database.
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(context, "session-test").getWritableDb()).newSession();
        SessionRecentTableDao dao = session.getSessionRecentTableDao();
        SessionRecentTable table = new SessionRecentTable(1, "s1", "t1", "t1", "me", 1, 1,
                "2024-05-01 10:00:00", 7, "在吗", null);
        table.setSend_state(1);
        dao.insert(table);

        SessionRecentTable mine = dao.queryBuilder().where(
                ZGLCheckNullProperty.eq(SessionRecentTableDao.Properties.To, "t1"),
                ZGLCheckNullProperty.eq(SessionRecentTableDao.Properties.Session_owner, ZGLIMConstants.USER_ID)).unique();
        assertEquals("在吗", mine.getMsg_content());
        mine.setSend_state(2);
        // After this increment the stored unread count is 2, so the row as inserted held 1.
        mine.setUnread_number(mine.getUnread_number() + 1);
        dao.update(mine);
        session.clear();

        SessionRecentTable stored = dao.queryBuilder()
                .where(ZGLCheckNullProperty.eq(SessionRecentTableDao.Properties.Session_id, "s1")).unique();
        assertEquals(2, stored.getSend_state());
        assertEquals(2, stored.getUnread_number());
        // No row belongs to owner "other", which shows the owner condition really filters.
        assertTrue(dao.queryBuilder().where(ZGLCheckNullProperty.eq(SessionRecentTableDao.Properties.Session_owner, "other"))
                .list().isEmpty());
    }

    @Test
    public void downloadRecordIsFoundByCodeAndDeletedWithABoundCode() {
        // The download table lives in its own database opened by ZGLGreenDaoUpgradeHelper. Its
        // DaoMaster and DaoSession come from a different generated package than the IM ones.
        com.pelvavex.live.greendao.gen.DaoSession session = new com.pelvavex.live.greendao.gen.DaoMaster(
                new ZGLGreenDaoUpgradeHelper(context, "zgl-video-db", null).getWritableDb()).newSession();
        ZGLDownLoaderBeanDao dao = session.getZGLDownLoaderBeanDao();
        ZGLDownLoaderBean bean = new ZGLDownLoaderBean();
        bean.setCode("abc");
        bean.setDownloadPath("/nowhere/abc/");
        // Status 3 reads back as PAUSED through getStatusEnum; after the update, status 1 makes
        // isDownloaded true.
        bean.setStatus(3);
        dao.insertOrReplace(bean);

        List<ZGLDownLoaderBean> list = dao.queryRaw("where code=? ", "abc");
        assertEquals(ZGLDownloadStatusEnum.PAUSED, list.get(0).getStatusEnum());
        list.get(0).setStatus(1);
        dao.update(list.get(0));
        assertTrue(dao.queryRaw("where code=? ", "abc").get(0).isDownloaded());
        // No m3u8 file exists under this download path, so isLocalM3u8Exist is false.
        assertTrue(!dao.queryRaw("where code=? ", "abc").get(0).isLocalM3u8Exist());

        // The row is deleted with SQL on the table, bound to the code, outside the DAO. clear()
        // then drops the cached bean so the query sees the row is gone.
        session.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN where CODE=? ", new Object[]{"abc"});
        session.clear();
        assertTrue(dao.queryRaw("where code=? ", "abc").isEmpty());
    }
}
