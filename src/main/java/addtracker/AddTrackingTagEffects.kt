/*
 * Marks this flow's effects as navigation effects and adds no members of its own.
 */
package addtracker

import app.nav.core.NavigationEffects

interface AddTrackingTagEffects : NavigationEffects
