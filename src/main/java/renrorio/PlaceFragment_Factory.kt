/*
 * Also supplies PlaceFragment instances, making a new one on every get().
 */
package renrorio

import dagger.internal.Factory

object PlaceFragment_Factory : Factory<PlaceFragment> {

    override fun get(): PlaceFragment {
        return PlaceFragment()
    }
}
