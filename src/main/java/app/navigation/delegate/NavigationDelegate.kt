package app.navigation.delegate

import evnorel.alerts.AlertsDestination
import alertdialog.DialogDestinations

/**
 * Delegate Navigation
 */
class NavigationDelegate(private val delegate: DialogDestinations) : AlertsDestination,
    DialogDestinations by delegate
