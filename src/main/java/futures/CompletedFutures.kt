package futures

import androidx.concurrent.futures.ResolvableFuture
import async.PendingFuture
import com.google.common.util.concurrent.ListenableFuture

/** Futures that are done when made. */
object CompletedFutures {
    /** Failed with [cause] from the start. */
    class FailedFuture<V : Any>(cause: Throwable) : PendingFuture<V>, ListenableFuture<V> by failed(cause)

    private fun <V : Any> failed(cause: Throwable): ListenableFuture<V> = ResolvableFuture.create<V>().also { it.setException(cause) }
}
