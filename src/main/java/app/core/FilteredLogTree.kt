/*
 * Forwards log calls to a delegate logger only outside production builds. Entries above priority 2
 * go to listeners held in one list that every instance shares.
 */
package app.core

import app.common.text.unsafeLazy
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger3

class FilteredLogTree(val delegate:Logger3, val config: AppVersion):Logger3()
{
    override fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?)
    {
        if (!this.config.isProduction)
        {
            this.delegate.writeLog(priority, tag, message, throwable)
            }
        // Runs in production too, so listeners still get these entries when the delegate is
        // skipped.
        if (priority > 2)
        {
            for (listener in listeners.value)
            {
                listener.onLog(priority, tag, message, throwable)
            }

        }
    }

    fun interface Listener
    {
        fun onLog(priority: Int, tag: String?, message: String?, throwable: Throwable?)
    }


    companion object
    {
        val listeners = unsafeLazy {
            // Copy-on-write lets listeners be added or removed while log iterates, without
            // breaking the loop.
            CopyOnWriteArrayList<Listener>()
        }
    }
}
