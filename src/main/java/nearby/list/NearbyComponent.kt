package nearby.list

import app.nav.core.NavigationEffects

/** The nearby screens' navigation, which the nearby activity takes from the app's component. */
interface NearbyComponent : NavigationEffects
