/*
 * Singleton Dagger factory that returns a new DeepLinkNavigationImpl on each get call.
 */
package deeplink

import com.ralvalia.mymilwaukee.deeplinking.DeepLinkingNavigation
import dagger.internal.Factory

object DeepLinkNavigationFactory : Factory<DeepLinkingNavigation> {
    override fun get(): DeepLinkingNavigation {
        return DeepLinkNavigationImpl()
    }
}
