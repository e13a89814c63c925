/*
 * Opens the greenDAO database and handles schema upgrades by passing the BeanChat and
 * BeanChatFriend DAO classes to MigrationHelper.migrate. That call uses the listener to drop and
 * recreate tables.
 */
package com.ralvatra.utils.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.ralvatra.bean.BeanChatDao;
import com.ralvatra.bean.BeanChatFriendDao;
import com.ralvatra.bean.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class UpgradeGreenDaoHelper extends DaoMaster.OpenHelper {
    public UpgradeGreenDaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The listener routes table dropping and creation to DaoMaster's generated methods. It
        // forwards the ifExists and ifNotExists flags so missing or existing tables raise no
        // errors.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, BeanChatDao.class, BeanChatFriendDao.class);
    }
}
