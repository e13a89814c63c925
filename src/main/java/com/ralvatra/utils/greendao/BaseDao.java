/*
 * Generic greenDAO data access: each subclass instance initialises the DaoManager, then inserts,
 * updates, deletes and loads T through a DaoSession. Failures are logged under TAG and swallowed,
 * surfacing only as false, null or nothing. insertObject, insertMultObject, updateObject and
 * deleteAll ask the manager for its session on each call, while the other methods use the
 * daoSession cached here.
 */
package com.ralvatra.utils.greendao;

import android.content.Context;
import android.util.Log;

import com.ralvatra.bean.DaoSession;

import java.util.List;

public abstract class BaseDao<T> {
    public DaoManager manager;
    DaoSession daoSession;
    public static final String TAG = BaseDao.class.getSimpleName();

    /**
     * init runs before getDaoSession so the cached session comes from an initialised manager.
     */
    BaseDao(Context context) {
        manager = DaoManager.getInstance();
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug();
    }

    /**
     * 插入单条记录
     */
    public boolean insertObject(T object) {
        boolean flag = false;
        try {
            // greenDAO returns the new row id. Any id other than -1 counts as success, and an
            // exception yields false.
            flag = manager.getDaoSession().insert(object) != -1;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return flag;
    }

    /**
     * 插入多条记录
     */
    public boolean insertMultObject(final List<T> list) {
        boolean flag = false;
        if (list == null || list.isEmpty()) {
            return flag;
        }
        try {
            // All rows go in one transaction, and insertOrReplace overwrites a row with the same
            // key instead of failing. An exception from any row aborts the transaction and is
            // logged here, returning false.
            manager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T object : list) {
                        manager.getDaoSession().insertOrReplace(object);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return flag;
    }

    /**
     * 修改单条记录
     */
    public void updateObject(T object) {
        if (object == null) {
            return;
        }
        try {
            manager.getDaoSession().update(object);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 修改多条记录
     */
    public void updateMultObject(final List<T> list, Class cur) {

        // 判断是否有数据
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            // 修改数据
            daoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T object : list) {
                        daoSession.update(object);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 删除所有记录
     */
    public boolean deleteAll(Class cur) {
        boolean flag = false;
        try {
            // Removes every row of entity class cur. A true result means only that no exception
            // was thrown.
            manager.getDaoSession().deleteAll(cur);
            flag = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return flag;
    }

    /**
     * 删除单条记录
     */
    public void deleteObject(T object) {
        try {
            // 按照id删除
            daoSession.delete(object);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 删除多条记录
     */
    public boolean deleteMultObject(final List<T> list, Class cur) {
        boolean flag = false;
        // 判断是否有数据
        if (list == null || list.isEmpty()) {
            return flag;
        }

        try {
            daoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    // 删除数据
                    for (T object : list) {

                        daoSession.delete(object);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return flag;
    }

    /**
     * 获取表名
     */
    public String getTablename(Class cur) {
        // No exception handling here, so an error from getDao reaches the caller.
        return (daoSession.getDao(cur).getTablename());
    }

    /**
     * 查询所有记录
     */
    public List<T> QueryAll(Class cur) {
        List<T> list = null;
        try {
            // The cast is unchecked, so the caller must pass the entity class matching T. On
            // failure the result is null, not an empty list.
            list = (List<T>) daoSession.getDao(cur).loadAll();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return list;
    }

    /**
     * 关闭数据库
     */
    public void CloseDataBase() {
        manager.closeDataBase();
    }
}
