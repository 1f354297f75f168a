package device.connection

import device.result.Result

class InterceptorChainImpl<T>(
    private val request: PrioritizedTask<T>,
    private val index: Int,
    private val interceptors: List<Interceptor>
) : Interceptor.InterceptorChain<T> {

    class ChainConfig(
        interceptors: ArrayList<Interceptor>,
        val serialConnection: PlacesRepository
    ) {
        val interceptors: List<Interceptor> = interceptors
    }

    // Hands the task to the interceptor at [index], giving it a chain that continues with the next one
    override suspend fun intercept(request: PrioritizedTask<T>): Result<T>{
        // The request passed in, not the stored one, travels on, so an interceptor may hand on a
        // different task.
        val nextChain = InterceptorChainImpl(request, index + 1, interceptors)
        // The last interceptor must answer without calling chain.intercept, since the index would
        // pass the list end and throw.
        return interceptors[index].intercept(nextChain) as Result<T>
    }

    override fun getRequest() = request
}
