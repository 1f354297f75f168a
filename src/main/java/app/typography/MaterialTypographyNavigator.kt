/*
 * Marks the typography screen's navigation type by extending NavigationEffects without adding
 * members.
 */
package app.typography

import app.nav.core.NavigationEffects

interface MaterialTypographyNavigator : NavigationEffects
