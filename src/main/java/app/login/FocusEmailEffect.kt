/*
 * Marker effect that the login fragment answers by focusing the email layout.
 */
package app.login

import effects.ViewEffect

object FocusEmailEffect : ViewEffect
