/*
 * A marker type for the scan screen's navigation effects, such as pop.
 */
package r9

import app.nav.core.NavigationEffects

interface ScanEffects : NavigationEffects
