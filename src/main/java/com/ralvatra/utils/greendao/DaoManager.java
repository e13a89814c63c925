/*
 * Keeps one process-wide DaoManager that opens the chat database lazily and hands out a single
 * DaoSession. init must run before the first getDaoSession, because the helper is built from the
 * stored application context. closeDataBase drops the helper and the session, so the next
 * getDaoSession opens the database again.
 */
package com.ralvatra.utils.greendao;

import android.content.Context;

import com.ralvatra.bean.DaoMaster;
import com.ralvatra.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库管理类：持有聊天数据库的 DaoMaster 和 DaoSession（单例）
 */
public class DaoManager {
    //与 SplashActivity 升级检查使用的数据库同名
    private static final String DB_NAME = "pem-hx-im-db.db";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile DaoManager manager;

    private Context context;
    private UpgradeGreenDaoHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            helper = new UpgradeGreenDaoHelper(context, DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    //打开 sql 日志
    public void setDebug() {
        // These are static flags, so they turn on SQL logging for every query builder in the
        // process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    //清空所有表的数据
    public void deleSQL() {
        // Going through getDaoSession opens the database first if needed; rows are deleted table
        // by table, but the tables themselves stay.
        for (AbstractDao<?, ?> dao : getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
    }

    public synchronized void closeDataBase() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        daoMaster = null;
    }
}
