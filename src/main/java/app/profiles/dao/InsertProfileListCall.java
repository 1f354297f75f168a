/*
 * Hands the whole profile list to the DAO's listDao in one call and returns Unit. X() precedes it,
 * m0() follows only when f returns normally, and h0() runs from finally once X() has returned, so
 * a failure skips m0.
 */
package app.profiles.dao;

import kotlin.Unit;

import i2.u_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertProfileListCall implements Callable {
    public final ProfileDao dao;
    public final List profiles;

    public InsertProfileListCall(ProfileDao profileDao, List list) {
        this.dao = profileDao;
        this.profiles = list;
    }

    @Override
    public final Object call() {
        ProfileDao profileDao = this.dao;
        u_2 roomDatabase = profileDao.database;
        roomDatabase.X();
        try {
            profileDao.listDao.f((List) this.profiles);
            roomDatabase.m0();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.h0();
        }
    }
}
