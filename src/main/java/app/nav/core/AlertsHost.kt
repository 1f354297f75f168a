/*
 * Holds the tags of dialogs now showing, so showDialogOnce skips duplicates.
 */
package app.nav.core

interface AlertsHost {
  val activeAlerts: MutableSet<String>
}
