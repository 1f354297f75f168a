/*
 * Marker effect that the login fragment answers by emptying the password field.
 */
package app.login

import effects.ViewEffect

object ClearInputEffect : ViewEffect
