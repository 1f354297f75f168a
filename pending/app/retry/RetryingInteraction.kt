package app.retry

import device.connection.Interceptor
import device.connection.InterceptorChainImpl
import device.connection.LockCode
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2
import results.Result

/**
 * Retries an interaction for up to five attempts and returns its result on success, when it has
 * not finished, or when it is low priority.
 */
class RetryingInteraction : Interceptor {
    override suspend fun intercept(chain: InterceptorChainImpl): Result {
        val interaction = chain.request
        val timestamp = interaction.timestamp

        // TODO: Should we get rid of this arbitrary number?
        val maxAttempts = 5

        // TODO: What if we refactor this "attempts" tracking as interactionService?
        //  I.e. a separate interactionService with a "client" who's only concern
        //  is to execute an interaction and ensure it's successful or absolutely failed.

        for (i in 0 until maxAttempts) {
            // The return value only signals a timeout. The outcome is read from
            // interaction.result, so a timed-out attempt still goes through the checks below.
            val result = withTimeoutOrNull(timestamp) { chain.proceed(interaction) }
            if (result == null) {
                if (Logger2.isLoggable(5, null)) {
                    Logger2.log(5, "interaction ${interaction.state} timed out", null)
                }
            }

            when {
                interaction.result is Result.Success ->
                    return interaction.result
                !interaction.isFinished ->
                    return interaction.result

                // TODO: In this case, what if the caller of this client wanted to override the LowPriority
                //  with an important message? I think we should work out ways to clearly trigger
                //  forced interactions based in intent rather than technical details..
                interaction.priority == LockCode.LOW ->
                    return interaction.result
            }

            // Only finished, unsuccessful, non-low-priority interactions get here and are retried.
            if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "interaction ${interaction.state} failed (${interaction.result}) -- attempt #$i -- retrying", null)
            }

            // This also runs after the fifth attempt, and that result is returned without another
            // check.
            interaction.execute()
        }
        return interaction.result
    }
}
