/*
 * Packages one of several deferred jobs as a Runnable, with kind choosing the job and target and
 * argument cast to the types that branch expects. The jobs show an alert view in a notification
 * container, lazily open Firebase performance preferences, log a finished fragment transition and
 * pass the effect on, wait for a surface to terminate and update open-surface counts, and forward
 * a frame to a listener. If target or argument do not match the types the chosen kind expects, run
 * fails with ClassCastException.
 */
package app.camera;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import imaging.FrameSource;
import imaging.ManagedSurface;
import notification.NotificationHost;
import nullcheck.NullChecks;
import perf.PerfSettings;
import query.QueryHandler;
import tooldetail.ToolDetailFragment;
import widget.AlertMessageView;
import observers.StatusBinder;

public final class TaskRunnable implements Runnable {
    // Selects which deferred task run() performs on target and argument.
    public final int kind;
    /**
     * Cast inside run according to kind; the case 4 branch accepts a null argument and simply
     * skips its work.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                final NotificationHost this_invoke = (NotificationHost) this.target;
                final AlertMessageView alertMessageView = (AlertMessageView) this.argument;
                int initialState = ToolDetailFragment.INITIAL_STATE;
                NullChecks.checkParameter(this_invoke, "$this_invoke");
                NullChecks.checkParameter(alertMessageView, "$alertMessageView");
                final ViewGroup llNotificationContainer = this_invoke.container;
                NullChecks.checkExpression(llNotificationContainer, "llNotificationContainer");
                // The container is made visible before the alert is added, so the new view lands
                // in a shown container.
                StatusBinder.setVisible(llNotificationContainer, true);
                llNotificationContainer.addView(alertMessageView);
                return;
            case 4:
                final PerfSettings perfSettings = (PerfSettings) this.target;
                final Context context = (Context)this.argument;
                // Preferences are opened at most once: an existing value is kept, and a null
                // context leaves the field null for a later call.
                if (perfSettings.preferences == null && context != null) {
                    // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to this
                    // app.
                    perfSettings.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            case 3:
                final QueryHandler queryHandler = (QueryHandler) this.target;
                final String query = (String) this.argument;
                NullChecks.checkParameter(queryHandler, "this$0");
                NullChecks.checkParameter(query, "$query");
                throw null;
            case 2:
                final androidx.fragment.app.N_2.c_2 operation = (androidx.fragment.app.N_2.c_2) this.target;
                final androidx.fragment.app.c_2.g_2 effect = (androidx.fragment.app.c_2.g_2) this.argument;
                NullChecks.checkParameter(operation, "$operation");
                NullChecks.checkParameter(effect, "this$0");
                // Level 2 is Log.VERBOSE, so the message string is built only when verbose logging
                // is enabled for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    final StringBuilder append = new StringBuilder().append("Transition for operation ");
                    Log.v("FragmentManager", append.append(operation).append(" has completed").toString());
                }
                operation.c(effect);
                return;
            case 1:
                final ManagedSurface surface = (ManagedSurface) this.target;
                final String stackTrace = (String)this.argument;
                boolean debug = ManagedSurface.DEBUG;
                try {
                    // get blocks the thread calling run until the surface's termination future
                    // completes or fails.
                    surface.terminationFuture.get();
                    // The shared open count drops only after a normal termination, while the total
                    // is only read; for example 3 open of 10 total is logged as 2 of 10.
                    final int openCount = ManagedSurface.activeCount.decrementAndGet();
                    final int totalCount = ManagedSurface.totalCount.get();
                    surface.logCounts(openCount, totalCount, "Surface terminated");
                    return;
                }
                catch (Exception ex) {
                    // The stack trace passed in as argument is included so the log shows where the
                    // surface was created or used.
                    Logs.warn("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace, null);
                    // The state is read under the surface lock so closed and useCount in the
                    // message come from one consistent moment, and the original exception is kept
                    // as the cause.
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount)), ex);
                    }
                }
            case 0:
                final FrameReader.ConfigHolder holder = (FrameReader.ConfigHolder) this.target;
                final FrameSource.Listener listener = (FrameSource.Listener) this.argument;
                // The listener receives the holder's owner, not any frame source passed to run.
                listener.onFrame(holder.owner);
                return;
        }
    }
}
