package torrodex

import app.nav.core.NavigationEffect

/** Where the place's kit list leads: a tapped kit's detail. */
interface TorroDexNavigation {
    fun kitSelected(id: Long): NavigationEffect
}
