/*
 * Supplies a new ScannerScreen instance on each get call.
 */
package app.nortalia

import app.dialogs.ScreenRoute
import slider.Factory

object ScannerScreenFactory : Factory<ScreenRoute> {
    override fun get(): ScreenRoute = ScannerScreen()
}
