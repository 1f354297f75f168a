/*
 * Marker type that adds nothing beyond NavigationEffects.
 */
package contact2

import app.nav.core.NavigationEffects

interface ResultsHost : NavigationEffects
