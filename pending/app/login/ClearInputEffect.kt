package app.login

import app.ui.effect.ViewEffect

/**
 * Tells the login screen to empty the password field.
 */
object ClearInputEffect : ViewEffect
