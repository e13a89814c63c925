/*
 * Queries BeanChatFriend rows for one user through the daoSession inherited from BaseDao. The list
 * query returns an empty list rather than null when nothing matches, while the single-row lookup
 * returns null.
 */
package com.ralvatra.utils.greendao;

import android.content.Context;

import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanChatFriendDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 好友聊天表管理类
 */

public class FriendsChatSceneManager extends BaseDao<BeanChatFriend> {
    FriendsChatSceneManager(Context context) {
        super(context);
    }

    public List<BeanChatFriend> queryAllChatScene(String userName) {
        QueryBuilder<BeanChatFriend> qb = daoSession.getBeanChatFriendDao().queryBuilder();
        qb.where(BeanChatFriendDao.Properties.UserZj.eq(userName));
        // Newest LastMsgDate comes first. UserZj must equal userName exactly, with no case
        // folding.
        qb.orderDesc(BeanChatFriendDao.Properties.LastMsgDate);
        if (qb.list().size() > 0) {
            return qb.list();
        } else {
            return new ArrayList<>();
        }
    }

    public BeanChatFriend queryExitObject(String userName, String otherUserZJ) {
        QueryBuilder<BeanChatFriend> qb = daoSession.getBeanChatFriendDao().queryBuilder();
        // Matches UserZj written fully upper or fully lower case, and the second where adds an AND
        // on OtherUserZj the same way. For example, userName "Ab" matches stored "AB" or "ab"
        // only. A null argument throws on toUpperCase.
        WhereCondition where0 = qb.or(
                BeanChatFriendDao.Properties.UserZj.eq(userName.toUpperCase()),
                BeanChatFriendDao.Properties.UserZj.eq(userName.toLowerCase())
        );
        qb.where(where0);
        WhereCondition where = qb.or(BeanChatFriendDao.Properties.OtherUserZj.eq(otherUserZJ.toLowerCase()),
                BeanChatFriendDao.Properties.OtherUserZj.eq(otherUserZJ.toUpperCase()));
        qb.where(where);
        if (qb.list().size() > 0) {
            // No ordering is set, so with several matches the row returned is whichever the
            // database lists first.
            return qb.list().get(0);
        } else {
            return null;
        }
    }
}
