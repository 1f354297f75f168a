package futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object FutureUtils {
    /** Once [future] is done, tells [callback] on [executor] its value, or the cause of its failure. */
    @JvmStatic
    fun <V : Any> addCallback(future: ListenableFuture<V>, callback: ResultCallback<in V>, executor: Executor) {
        future.addListener({
            val value = try {
                future.get()
            } catch (e: ExecutionException) {
                return@addListener callback.onFailure(e.cause ?: e)
            } catch (e: Exception) {
                return@addListener callback.onFailure(e)
            }
            callback.onSuccess(value)
        }, executor)
    }
}
