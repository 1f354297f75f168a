/*
 * One object serves as several callback types, and the constructor's owner decides which callback
 * can be used. matchAssetCode reads the "a" entry of the route map, trims it, and returns it only
 * when the regex matches the whole trimmed text. onRefresh hands a new RefreshJob for the
 * fragment's view model to LaunchUtils.launch. attachCompleter saves the completer into a field of
 * the reader or the surface while holding that owner's lock, then returns a label for the future.
 */
package app.camera;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.core.RouteHandler;
import app.surface.DeferrableSurface;
import coroutines.LaunchUtils;
import futures.FutureAdapter;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import routing.PathMatcher;
import lorvovel.RefreshJob;
import lorvovel.LorvoVelFragment;
import lorvovel.LorvoVelViewModel;

/**
 * Owner's type depends on the callback called: a Regex for matchAssetCode, a LorvoVelFragment
 * for onRefresh, and for attachCompleter a ProcessingImageReader when kind is 0, else a
 * DeferrableSurface.
 */
public final class CallbackAdapter implements FutureAdapter.Resolver, PathMatcher.Handler, SwipeRefreshLayout.OnRefreshListener, RouteHandler {
    public final int kind;
    public final Object owner;

    public CallbackAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object matchAssetCode(String path, Map map) {
        Regex regex = (Regex) this.owner;
        Intrinsics.checkNotNullParameter(regex, "$assetCodeRegex");
        Intrinsics.checkNotNullParameter(path, "<anonymous parameter 0>");
        String code = (String) map.get("a");
        // Returns null when the map has no "a" entry or the trimmed text does not fully match. For
        // example, " X1 " is trimmed to "X1" and returned only if the regex matches all of "X1".
        if (code == null || !regex.matches(StringsKt.trim(code).toString())) {
            return null;
        }
        return StringsKt.trim(code).toString();
    }

    @Override
    public final void onRefresh() {
        LorvoVelFragment fragment = (LorvoVelFragment) this.owner;
        int i = LorvoVelFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LorvoVelViewModel value = (LorvoVelViewModel) fragment.viewModelLazy.getValue();
        // The view model is passed both as the job's target and as the first argument to launch.
        LaunchUtils.launch(value, new RefreshJob(value, null));
    }

    @Override
    public final String attachCompleter(FutureAdapter.Completer completer) {
        String str;
        // Only kind 0 selects the reader. Any other value treats the owner as a DeferrableSurface.
        switch (this.kind) {
            case 0:
                ProcessingImageReader reader = (ProcessingImageReader) this.owner;
                // The completer is written under the owner's lock, so code that synchronizes on
                // the same lock sees the stored value.
                synchronized (reader.lock) {
                    reader.closeCompleter = completer;
                    str = "ProcessingImageReader-close";
                }
                break;
            default:
                DeferrableSurface surface = (DeferrableSurface) this.owner;
                synchronized (surface.lock) {
                    surface.termination = completer;
                }
                // The label includes the surface's string form and is built after the lock is
                // released.
                str = "DeferrableSurface-termination(" + surface + ")";
                break;
        }
        return str;
    }
}
