/*
 * Filters log entries for one ChannelGroup. An entry passes only if it is a SchemaLog whose tag is
 * that same group object and the owner and every group on its parent chain report enabled. Enabled
 * state comes from ChannelGroup.isEnabled, which reads a stored preference and is marked
 * @WorkerThread, so onEvent belongs off the main thread. The checks run from the nearest parent up
 * to the root, then the owner.
 */
package analytics.session;

import android.support.annotation.NonNull;

import channel.LogEventListener;

import ingestion.LogEntry;

import java.util.concurrent.ConcurrentHashMap;

import schema.SchemaExtension;
import schema.SchemaLog;

public final class ChainEventListener extends LogEventListener {
    /**
     * The group whose entries this listener accepts and whose parent chain decides whether they
     * pass.
     */
    public final ChannelGroup owner;

    public ChainEventListener(ChannelGroup owner) {
        new ConcurrentHashMap<>();
        this.owner = owner;
    }

    @Override
    public final void onEvent(@NonNull LogEntry event) {
        if (event instanceof SchemaLog) {
            ChannelGroup owner = this.owner;

            // Identity comparison: the tag must be this exact owner instance, so an equal but
            // distinct group does not match.
            if (event.tag == owner) {

                // Only forward log events if parent and owner groups are enabled.
                for (ChannelGroup parent = owner.parent; parent != null; parent = parent.parent) {
                    // The first disabled ancestor drops the entry before the owner is checked; a
                    // root group has no parent, so this loop runs zero times.
                    if (!parent.isEnabled()) {
                        return;
                    }
                }
                if (owner.isEnabled()) {
                    SchemaLog logEvent = (SchemaLog) event;
                    SchemaExtension extension = logEvent.envelope.extension;

                    ChannelGroup parent = owner.parent;

                    for (ChannelGroup ancestor = parent; ancestor != null; ancestor = ancestor.parent) {
                        ancestor.listener.getClass();
                    }

                    for (ChannelGroup ancestor = parent; ancestor != null; ancestor = ancestor.parent) {
                        ancestor.listener.getClass();
                    }

                    for (ChannelGroup ancestor = parent; ancestor != null; ancestor = ancestor.parent) {
                        ancestor.listener.getClass();
                    }

                    for (ChannelGroup ancestor = parent; ancestor != null; ancestor = ancestor.parent) {
                        ancestor.listener.getClass();
                    }
                }
            }
        }
    }
}
