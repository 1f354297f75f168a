/*
 * Returns a new DorsaRoFragment with no arguments on every get().
 */
package app.dorsaro

import dagger.internal.Factory

internal object FirmwareFragmentInstanceProvider : Factory<DorsaRoFragment> {
    override fun get(): DorsaRoFragment = DorsaRoFragment()
}
