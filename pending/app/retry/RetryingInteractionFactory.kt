/*
 * Each get() call returns a new RetryingInteraction instance.
 */
package app.retry

import slider.Factory

object RetryingInteractionFactory : Factory {
    override fun get(): Any {
        return RetryingInteraction()
    }
}
