/*
 * Holds one DAO per entity for a single greenDAO session and routes generic entity calls to them.
 * The constructor clones each DaoConfig from the map DaoMaster built, sets up its identity scope
 * with the requested type, builds the DAO on that config and registers it under its entity class.
 * clear() empties those caches without touching stored rows. The map must contain all six DAO
 * classes, as DaoMaster's constructor registers them, and a missing entry ends in a
 * NullPointerException here.
 */
package com.pelvavex.live.im.greendao.gen;

import com.pelvavex.live.im.bean.MsgDiscInfo;
import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMUserBean;
import com.pelvavex.live.im.bean.SessionRecentTable;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs, each owning the identity-scope cache for its
     * table.
     */
    private final DaoConfig msgDiscInfoDaoConfig;
    private final DaoConfig msgTableDaoConfig;
    private final DaoConfig oIMFileDownloadBeanDaoConfig;
    private final DaoConfig oIMMsgContentDaoConfig;
    private final DaoConfig oIMUserBeanDaoConfig;
    private final DaoConfig sessionRecentTableDaoConfig;

    private final MsgDiscInfoDao msgDiscInfoDao;
    private final MsgTableDao msgTableDao;
    private final OIMFileDownloadBeanDao oIMFileDownloadBeanDao;
    private final OIMMsgContentDao oIMMsgContentDao;
    private final OIMUserBeanDao oIMUserBeanDao;
    private final SessionRecentTableDao sessionRecentTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's cache apart from other sessions created from the same
        // DaoMaster.
        msgDiscInfoDaoConfig = daoConfigMap.get(MsgDiscInfoDao.class).clone();
        msgDiscInfoDaoConfig.initIdentityScope(type);

        msgTableDaoConfig = daoConfigMap.get(MsgTableDao.class).clone();
        msgTableDaoConfig.initIdentityScope(type);

        oIMFileDownloadBeanDaoConfig = daoConfigMap.get(OIMFileDownloadBeanDao.class).clone();
        oIMFileDownloadBeanDaoConfig.initIdentityScope(type);

        oIMMsgContentDaoConfig = daoConfigMap.get(OIMMsgContentDao.class).clone();
        oIMMsgContentDaoConfig.initIdentityScope(type);

        oIMUserBeanDaoConfig = daoConfigMap.get(OIMUserBeanDao.class).clone();
        oIMUserBeanDaoConfig.initIdentityScope(type);

        sessionRecentTableDaoConfig = daoConfigMap.get(SessionRecentTableDao.class).clone();
        sessionRecentTableDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO reads
        // its config's identity scope when it is constructed.
        msgDiscInfoDao = new MsgDiscInfoDao(msgDiscInfoDaoConfig, this);
        msgTableDao = new MsgTableDao(msgTableDaoConfig, this);
        oIMFileDownloadBeanDao = new OIMFileDownloadBeanDao(oIMFileDownloadBeanDaoConfig, this);
        oIMMsgContentDao = new OIMMsgContentDao(oIMMsgContentDaoConfig, this);
        oIMUserBeanDao = new OIMUserBeanDao(oIMUserBeanDaoConfig, this);
        sessionRecentTableDao = new SessionRecentTableDao(sessionRecentTableDaoConfig, this);

        // Registering by entity class lets session-level calls such as insertOrReplace(entity),
        // delete(entity) and queryBuilder(Class) find the matching DAO.
        registerDao(MsgDiscInfo.class, msgDiscInfoDao);
        registerDao(MsgTable.class, msgTableDao);
        registerDao(OIMFileDownloadBean.class, oIMFileDownloadBeanDao);
        registerDao(OIMMsgContent.class, oIMMsgContentDao);
        registerDao(OIMUserBean.class, oIMUserBeanDao);
        registerDao(SessionRecentTable.class, sessionRecentTableDao);
    }
    
    public void clear() {
        // Only cached entities are dropped, so the next load of any key reads the database again.
        msgDiscInfoDaoConfig.clearIdentityScope();
        msgTableDaoConfig.clearIdentityScope();
        oIMFileDownloadBeanDaoConfig.clearIdentityScope();
        oIMMsgContentDaoConfig.clearIdentityScope();
        oIMUserBeanDaoConfig.clearIdentityScope();
        sessionRecentTableDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the same DAO instances for the whole life of the session.
     */
    public MsgDiscInfoDao getMsgDiscInfoDao() {
        return msgDiscInfoDao;
    }

    public MsgTableDao getMsgTableDao() {
        return msgTableDao;
    }

    public OIMFileDownloadBeanDao getOIMFileDownloadBeanDao() {
        return oIMFileDownloadBeanDao;
    }

    public OIMMsgContentDao getOIMMsgContentDao() {
        return oIMMsgContentDao;
    }

    public OIMUserBeanDao getOIMUserBeanDao() {
        return oIMUserBeanDao;
    }

    public SessionRecentTableDao getSessionRecentTableDao() {
        return sessionRecentTableDao;
    }

}
