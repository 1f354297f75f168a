package rollup

import app.nav.core.NavigationEffects

/** Navigation effects of a flow that rolls up to its base screen; it adds none beyond NavigationEffects. */
interface RollupNavigation : NavigationEffects
