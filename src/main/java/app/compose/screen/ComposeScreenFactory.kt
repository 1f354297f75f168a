/*
 * A Dagger factory that builds a new ComposeScreen on every get call.
 */
package app.compose.screen

import dagger.internal.Factory

object ComposeScreenFactory : Factory<ComposeScreen> {
    override fun get(): ComposeScreen {
        return ComposeScreen()
    }
}
