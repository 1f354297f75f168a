/*
 * Creates a new EditKitNavigator on each get, taking a BarcodeScannerFragment.Factory from the
 * injected provider each time.
 */
package app.navigation.edit

import G9.d_2
import L9.a_2
import scanner.BarcodeScannerFragment

class EditKitNavigatorFactory(
    val provider: a_2<BarcodeScannerFragment.Factory>,
) : d_2<EditKitNavigator> {
    override fun get(): EditKitNavigator = EditKitNavigator(provider.get())

}
