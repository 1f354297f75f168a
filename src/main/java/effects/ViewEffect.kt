package effects

/**
 * A one-off event that a view model sends to its screen (BaseViewModel.sendViewEffect).
 */
interface ViewEffect {
    object HideKeyboard : ViewEffect
}
