/*
 * Stateless factory returning a new RollupNavigator on every get().
 */
package navigation2

import dagger.internal.Factory

object RollupNavigatorFactory : Factory<RollupNavigator> {
    override fun get(): RollupNavigator = RollupNavigator()
}
