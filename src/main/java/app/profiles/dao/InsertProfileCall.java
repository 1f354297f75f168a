/*
 * Inserts one ToolProfileEntity through the DAO's entityDao and returns Unit. The database's X()
 * runs first, m0() only after g returns, and h0() from finally once X() has returned, so an
 * exception from g skips m0 but still reaches h0.
 */
package app.profiles.dao;

import kotlin.Unit;

import i2.u_2;

import java.util.concurrent.Callable;

import onekey.tools.moded.profiles.ToolProfileEntity;

public final class InsertProfileCall implements Callable {
    public final ProfileDao dao;
    public final ToolProfileEntity profile;

    public InsertProfileCall(ProfileDao profileDao, ToolProfileEntity toolProfileEntity) {
        this.dao = profileDao;
        this.profile = toolProfileEntity;
    }

    @Override
    public final Object call() {
        ProfileDao profileDao = this.dao;
        u_2 roomDatabase = profileDao.database;
        roomDatabase.X();
        try {
            profileDao.entityDao.g(this.profile);
            roomDatabase.m0();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.h0();
        }
    }
}
