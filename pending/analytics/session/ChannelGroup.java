/*
 * Names a channel group and owns the ChainEventListener bound to it. Enabled state is a boolean
 * preference keyed by the Analytics instance's k() value, a slash and the group name up to its
 * first hyphen, and it defaults to true when unset.
 */
package analytics.session;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.regex.Pattern;

import schema.SchemaRules;

import storage.PreferenceStore;

public final class ChannelGroup {
    public final ChannelGroup parent;
    public final String name;
    public final ChainEventListener listener;

    public ChannelGroup(@NonNull String text) {
        new HashMap<>();
        this.name = text;
        // This constructor always makes a root group, so ChainEventListener's ancestor walks end
        // at once.
        this.parent = null;
        // Passing this from the constructor is workable because name and parent are already
        // assigned when the listener stores it.
        this.listener = new ChainEventListener(this);

    }


    @WorkerThread
    public final boolean isEnabled() {
        // Example: name "core-v2" gives key k() + "/core"; a name with no hyphen is used whole.
        String key = Analytics.getInstance().k() + "/" + this.name.split("-")[0];
        Pattern pattern = SchemaRules.KEY_PATTERN;
        return PreferenceStore.preferences.getBoolean(key, true);
    }
}
