/*
 * Collects small static helpers for building a one-entry class map and for null checks, plus two
 * callbacks: a mapper that turns a timeout cause into a database-open exception and a failure
 * listener that logs text recognition errors.
 */
package app.camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import logging.Logger2;
import nullcheck.NullChecks;
import registry.ClassBinding;
import storage.DbStore;
import sync.DatabaseOpenException;
import tasks.FailureListener;

public final class CheckUtils implements DbStore.Mapper, FailureListener {
    public static HashMap createClassMap(final Class type, final ClassBinding binding) {
        final HashMap hashMap = new HashMap<>();
        hashMap.put(type, binding);
        return hashMap;
    }

    /**
     * Zero stands for a null value; the thrown message is built from the parameter name s.
     */
    public static void checkNotNull(final int n, final String s) {
        if (n == 0) {
            final NullPointerException e = new NullPointerException(NullChecks.parameterNullMessage(s));
            NullChecks.trimStackTrace(NullChecks.class.getName(), e);
            throw e;
        }
    }

    public static void requireNull(Object value) {
        // Accepts only null; any non-null value is rejected with ClassCastException.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static <T, S> void unmodifiableCopy(HashMap<T, S> tsHashMap) {
        Collections.unmodifiableMap(new HashMap<T, S>(tsHashMap));
    }

    @Override
    public Object apply(Object value) {
        Throwable cause = (Throwable) value;
        // Always throws, so this mapper never yields a value; the incoming throwable is kept as
        // the cause.
        throw new DatabaseOpenException("Timed out while trying to open db.", cause);
    }

    @Override
    public void onFailure(Exception it) {
        NullChecks.checkParameter(it, "it");
        ArrayList loggers = Logger2.loggers;
        // The failure is logged at priority 6 only when Logger2 reports that priority as loggable;
        // otherwise it is dropped.
        if (Logger2.isLoggable(6, null)) {
            Logger2.log(6, "TextRecognition failure", it);
        }
    }
}
