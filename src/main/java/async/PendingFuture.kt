package async

import com.google.common.util.concurrent.ListenableFuture

/** A future that runs its listeners once it is done (Guava's ListenableFuture). */
interface PendingFuture<V : Any> : ListenableFuture<V> {
    companion object {
        @JvmStatic
        fun <V : Any> of(future: ListenableFuture<V>): PendingFuture<V> = future as? PendingFuture<V> ?: Listened(future)
    }
}

private class Listened<V : Any>(future: ListenableFuture<V>) : PendingFuture<V>, ListenableFuture<V> by future
