/*
 * A Runnable that adds a group's ChainEventListener to the Analytics instance's log channel when
 * run, so the group starts receiving log entries. The channel must be a LogChannelImpl, otherwise
 * the cast throws ClassCastException.
 */
package analytics.session;

import android.content.Context;

import channel.LogChannel;
import channel.LogChannelImpl;

import com.microsoft.appcenter.analytics.Analytics;

public final class RegisterGroupTask implements Runnable {
    public final Analytics analytics;
    public final ChannelGroup group;

    public RegisterGroupTask(final Analytics analytics, final ChannelGroup group) {
        this.analytics = analytics;
        this.group = group;
    }

    @Override
    public final void run() {
        final Analytics analytics = this.analytics;
        final Context c = analytics.y;
        final LogChannel e = analytics.c;
        final ChannelGroup group = this.group;
        ((LogChannelImpl) e).listeners.add(group.listener);
    }

}
