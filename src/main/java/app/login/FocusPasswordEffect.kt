/*
 * Marker effect that the login fragment answers by focusing the password layout.
 */
package app.login

import effects.ViewEffect

object FocusPasswordEffect : ViewEffect
