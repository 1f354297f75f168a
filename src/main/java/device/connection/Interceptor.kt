/*
 * Contract for interceptors that a prioritized task passes through. Each interceptor receives a
 * chain that holds the task and continues through the chain's intercept.
 */
package device.connection

import device.result.Result

interface Interceptor {
    interface InterceptorChain<T> {
        suspend fun intercept(request: PrioritizedTask<T>): Result<T>

        fun getRequest(): PrioritizedTask<T>
    }
    suspend fun intercept(chain: InterceptorChainImpl<*>): Result<*>
}
