package app.addflow.barcode

import app.nav.core.NavigationEffects

/** Navigation effects of the barcode screen; it adds none beyond NavigationEffects. */
interface BarcodeNavigation : NavigationEffects
