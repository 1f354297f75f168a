/*
 * Navigator type whose pop value the fragment sends as the back effect.
 */
package app.dorsaro

import navigation.Navigator

interface FirmwareNavigator : Navigator
