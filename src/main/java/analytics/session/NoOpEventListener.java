/*
 * A listener that accepts every log entry and does nothing with it, for places that need a
 * LogEventListener but no handling.
 */
package analytics.session;

import android.support.annotation.NonNull;

import channel.LogEventListener;

import ingestion.LogEntry;

public final class NoOpEventListener extends LogEventListener {
    @Override
    public final void onEvent(@NonNull LogEntry event) {

    }
}
