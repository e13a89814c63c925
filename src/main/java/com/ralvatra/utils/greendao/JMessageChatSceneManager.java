/*
 * Looks up BeanChat conversation rows through the inherited daoSession, filtering by group id,
 * user, project, field code and read flag. Conditions passed to one where call are combined with
 * AND. List methods give an empty list when nothing matches, and the queryExitObject overloads
 * return the first match or null.
 */
package com.ralvatra.utils.greendao;

import android.content.Context;
import android.text.TextUtils;

import com.ralvatra.bean.BeanChat;
import com.ralvatra.bean.BeanChatDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 聊天会话操作类
 */

public class JMessageChatSceneManager extends BaseDao<BeanChat> {

    JMessageChatSceneManager(Context context) {
        super(context);
    }

    public BeanChat queryExitObject(String groupid) {
        QueryBuilder<BeanChat> qb = daoSession.getBeanChatDao().queryBuilder();
        // No ordering is set, so if several rows share groupid the one returned is whichever the
        // database lists first.
        qb.where(BeanChatDao.Properties.Groupid.eq(groupid));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        } else {
            return null;
        }
    }

    public BeanChat queryExitObject(String userzj, String projectzj) {
        QueryBuilder<BeanChat> qb = daoSession.getBeanChatDao().queryBuilder();
        // Both userzj and projectzj must match; a row matching only one is not returned.
        qb.where(BeanChatDao.Properties.Userzj.eq(userzj), BeanChatDao.Properties.Projectzj.eq(projectzj));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        } else {
            return null;
        }
    }

    public List<BeanChat> queryAllUnReadChatScene(String userName) {
        QueryBuilder<BeanChat> qb = daoSession.getBeanChatDao().queryBuilder();
        // Returns the user's unread rows that have no group id.
        qb.where(BeanChatDao.Properties.Groupid.isNull(), BeanChatDao.Properties.Userzj.eq(userName), BeanChatDao.Properties.ReadFlag.eq(false));
        if (qb.list().size() > 0) {
            return qb.list();
        } else {
            return new ArrayList<>();
        }
    }

    public List<BeanChat> queryAllGroupIdIsNullChatSceneByField(String fieldCode, String userName) {
        QueryBuilder<BeanChat> qb = daoSession.getBeanChatDao().queryBuilder();
        // Works like queryAllUnReadChatScene narrowed to one fieldCode, so read rows are excluded
        // too.
        qb.where(BeanChatDao.Properties.Groupid.isNull(), BeanChatDao.Properties.FieldCode.eq(fieldCode), BeanChatDao.Properties.Userzj.eq(userName), BeanChatDao.Properties.ReadFlag.eq(false));
        if (qb.list().size() > 0) {
            return qb.list();
        } else {
            return new ArrayList<>();
        }
    }


    public List<BeanChat> queryAllGroupIdNotNullChatSceneByField(String fieldCode, String userName) {
        QueryBuilder<BeanChat> qb = daoSession.getBeanChatDao().queryBuilder();
        // No ReadFlag condition here, so both read and unread rows with a group id are returned.
        qb.where(BeanChatDao.Properties.Groupid.isNotNull(), BeanChatDao.Properties.FieldCode.eq(fieldCode), BeanChatDao.Properties.Userzj.eq(userName));
        if (qb.list().size() > 0) {
            return qb.list();
        } else {
            return new ArrayList<>();
        }
    }

    public List<BeanChat> queryAllChatSceneByField(String fieldCode, String userZJ) {
        // A null or empty fieldCode returns an empty list without querying.
        if (TextUtils.isEmpty(fieldCode))
            return new ArrayList<>();
        QueryBuilder<BeanChat> qb = daoSession.getBeanChatDao().queryBuilder();
        qb.where(BeanChatDao.Properties.FieldCode.eq(fieldCode), BeanChatDao.Properties.Userzj.eq(userZJ));
        // Newest LastMsgDate comes first, as in queryAllChatScene.
        qb.orderDesc(BeanChatDao.Properties.LastMsgDate);
        if (qb.list().size() > 0) {
            return qb.list();
        } else {
            return new ArrayList<>();
        }
    }

    public List<BeanChat> queryAllChatScene(String userName) {
        QueryBuilder<BeanChat> qb = daoSession.getBeanChatDao().queryBuilder();
        qb.where(BeanChatDao.Properties.Userzj.eq(userName));
        qb.orderDesc(BeanChatDao.Properties.LastMsgDate);
        if (qb.list().size() > 0) {
            return qb.list();
        } else {
            return new ArrayList<>();
        }
    }
}
