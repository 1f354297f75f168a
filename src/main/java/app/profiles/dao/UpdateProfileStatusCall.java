/*
 * Runs a pooled statement for one profile id and returns Unit. A statement is taken from
 * statementPool with a(), given profileId via F0, executed with A() between the database's X() and
 * m0(), and handed back with c() from the outer finally.
 */
package app.profiles.dao;

import kotlin.Unit;

import i2.D_2;
import i2.u_2;

import p2.f_2;

import java.util.concurrent.Callable;

public final class UpdateProfileStatusCall implements Callable {
    public final ProfileDao dao;
    public final int profileId;

    public UpdateProfileStatusCall(ProfileDao profileDao, int i) {
        this.dao = profileDao;
        this.profileId = i;
    }

    @Override
    public final Object call() {
        Unit unit;
        ProfileDao profileDao = this.dao;
        D_2 statementPool = profileDao.statementPool;
        u_2 profileDao_Impl = profileDao.database;
        f_2 acquire = statementPool.a();
        // Binds the profile id to the statement's first parameter
        acquire.F0(1, this.profileId);
        try {
            profileDao_Impl.X();
            try {
                acquire.A();
                profileDao_Impl.m0();
                unit = Unit.INSTANCE;
            } finally {
                profileDao_Impl.h0();
            }
        } finally {
            // Returns the statement to the pool even when X, A or h0 throws.
            statementPool.c(acquire);
        }
        return unit;
    }
}
