/*
 * Navigation surface the view model uses for this screen; it adds nothing beyond
 * NavigationEffects.
 */
package addtracker

import app.nav.core.NavigationEffects

interface TrackingTagExistingItemContract : NavigationEffects
