package app.login

import app.ui.effect.ViewEffect

/**
 * Tells the login screen to focus the email layout.
 */
object FocusEmailEffect : ViewEffect
