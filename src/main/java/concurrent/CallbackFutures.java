package concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import async.PendingFuture;

/**
 * A future completed through a callback (androidx's CallbackToFutureAdapter): the resolver is handed a completer,
 * which sets the future's value or failure.
 */
public class CallbackFutures {

    /** Hands the completer on; the string returned names the future in its description. */
    public interface Resolver {
        String attachCompleter(Completer completer);
    }

    /** Completes the future that {@link #getFuture} made. */
    public static final class Completer {
        private final CallbackToFutureAdapter.Completer<Object> completer;

        Completer(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean set(Object value) {
            return completer.set(value);
        }

        public boolean setException(Throwable cause) {
            return completer.setException(cause);
        }

        public boolean setCancelled() {
            return completer.setCancelled();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> PendingFuture<T> getFuture(Resolver resolver) {
        return PendingFuture.of((com.google.common.util.concurrent.ListenableFuture<T>) (Object)
                CallbackToFutureAdapter.getFuture(completer -> resolver.attachCompleter(new Completer(completer))));
    }
}
