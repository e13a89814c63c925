/*
 * Builds one greenDAO session over a database for five entity types. The constructor copies each
 * DAO's config from the shared map and gives the copy an identity scope of the requested type. It
 * then builds the DAO on that config and registers the DAO under its entity class. The getters
 * hand out those same DAO instances, and clear empties every identity scope this session owns.
 */
package com.ralvatra.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig beanChatDaoConfig;
    private final DaoConfig beanChaterInfoDaoConfig;
    private final DaoConfig beanChatFriendDaoConfig;
    private final DaoConfig beanChatMessageDaoConfig;
    private final DaoConfig beanChatSceneDaoConfig;

    private final BeanChatDao beanChatDao;
    private final BeanChaterInfoDao beanChaterInfoDao;
    private final BeanChatFriendDao beanChatFriendDao;
    private final BeanChatMessageDao beanChatMessageDao;
    private final BeanChatSceneDao beanChatSceneDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                                daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up next private to this session rather than on the
        // config shared through the map. The same two steps repeat for the other four configs. A
        // class missing from the map makes get return null, and clone then throws
        // NullPointerException.
        beanChatDaoConfig = daoConfigMap.get(BeanChatDao.class).clone();
        beanChatDaoConfig.initIdentityScope(type);

        beanChaterInfoDaoConfig = daoConfigMap.get(BeanChaterInfoDao.class).clone();
        beanChaterInfoDaoConfig.initIdentityScope(type);

        beanChatFriendDaoConfig = daoConfigMap.get(BeanChatFriendDao.class).clone();
        beanChatFriendDaoConfig.initIdentityScope(type);

        beanChatMessageDaoConfig = daoConfigMap.get(BeanChatMessageDao.class).clone();
        beanChatMessageDaoConfig.initIdentityScope(type);

        beanChatSceneDaoConfig = daoConfigMap.get(BeanChatSceneDao.class).clone();
        beanChatSceneDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO is created around
        // its config and this session.
        beanChatDao = new BeanChatDao(beanChatDaoConfig, this);
        beanChaterInfoDao = new BeanChaterInfoDao(beanChaterInfoDaoConfig, this);
        beanChatFriendDao = new BeanChatFriendDao(beanChatFriendDaoConfig, this);
        beanChatMessageDao = new BeanChatMessageDao(beanChatMessageDaoConfig, this);
        beanChatSceneDao = new BeanChatSceneDao(beanChatSceneDaoConfig, this);

        // Registering by entity class lets the inherited session methods find the matching DAO for
        // an entity object or class.
        registerDao(BeanChat.class, beanChatDao);
        registerDao(BeanChaterInfo.class, beanChaterInfoDao);
        registerDao(BeanChatFriend.class, beanChatFriendDao);
        registerDao(BeanChatMessage.class, beanChatMessageDao);
        registerDao(BeanChatScene.class, beanChatSceneDao);

    }

    /**
     * Drops the entities cached in each identity scope; database rows are untouched, so later
     * loads build fresh objects from the database.
     */
    public void clear() {

        beanChatDaoConfig.clearIdentityScope();
        beanChaterInfoDaoConfig.clearIdentityScope();
        beanChatFriendDaoConfig.clearIdentityScope();
        beanChatMessageDaoConfig.clearIdentityScope();
        beanChatSceneDaoConfig.clearIdentityScope();

    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls share one instance
     * and its identity scope.
     */
    public BeanChatDao getBeanChatDao() {

        return beanChatDao;
    }

    public BeanChaterInfoDao getBeanChaterInfoDao() {
        return beanChaterInfoDao;
    }

    public BeanChatFriendDao getBeanChatFriendDao() {
        return beanChatFriendDao;
    }

    public BeanChatMessageDao getBeanChatMessageDao() {
        return beanChatMessageDao;
    }

    public BeanChatSceneDao getBeanChatSceneDao() {
        return beanChatSceneDao;
    }

}
