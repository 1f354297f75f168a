/*
 * Merges navigation effects and the screen contract into one interface without adding members.
 */
package evnorel.alerts

import alertdialog.ScreenContract
import app.nav.core.NavigationEffects

interface AlertsDestination : NavigationEffects, ScreenContract
