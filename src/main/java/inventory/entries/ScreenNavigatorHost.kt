package inventory.entries

import J0.d_2

interface ScreenNavigatorHost {
    /**
     * Returns the router that implementers send navigation through.
     */
    val router: d_2
}
