package app.nortalia

import androidx.fragment.app.Fragment
import provider.Provider

/**
 * Placeholder: the item type choice's scanner search (BriveNexNavigationImpl's productSearchAction, the tick
 * list). A camera scan, which isn't served here, and no file holds the screen: it opens empty.
 */
class ScannerScreen : Fragment()

/** Makes the scanner search, as the item type choice's navigation factory takes it. */
object ScannerScreenFactory {
    val instance: Provider<ScannerScreen> = Provider { ScannerScreen() }
}
