/*
 * Dagger factory that returns a new OptOutComposeScreen on each get call.
 */
package app.optout

import dagger.internal.Factory

object OptOutScreenProvider : Factory<OptOutComposeScreen> {
    override fun get(): OptOutComposeScreen = OptOutComposeScreen()
}
