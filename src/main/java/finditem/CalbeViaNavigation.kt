package finditem

import app.nav.core.NavigationEffects

/** Navigation effects of the find-item screen; it adds none beyond NavigationEffects. */
interface CalbeViaNavigation : NavigationEffects
