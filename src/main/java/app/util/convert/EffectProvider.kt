package app.util.convert

import app.nav.core.NavigationEffects

/** The navigation effects that a screen's flow hands out: where pop and finish lead. */
interface EffectProvider : NavigationEffects
