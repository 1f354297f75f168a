/*
 * Exposes the injected AppNavigator as a Navigator by delegating every AppNavigator member to it.
 */
package app.sellenix

import alertdialog.AppNavigator
import javax.inject.Inject
import navigation.Navigator

internal class ForwardingNavigator @Inject constructor(
    delegate: AppNavigator
) : Navigator, AppNavigator by delegate
