package app.nav.core

import effect.ViewEffect

/**
 * [Effect] describes a type of interaction to be called from a class. Ex: Navigation Effect or SnackBar
 * Effects are a way to bubble actions from shared ViewModels.
 * LiveEvents enable communicating Effects so they can be executed in a lifecycle aware manner.
 */
interface Effect<T : Any> : ViewEffect {
  /**
   * The host type T limits which screens can run this effect.
   */
  operator fun invoke(navigator: T)
}
