package app.effects

import androidx.fragment.app.FragmentActivity
import effects.ViewEffect

/** Something a screen does with its activity. */
class ActivityAction(val action: (FragmentActivity) -> Unit) : ViewEffect

/** Something a screen does with its activity, under the second name the screens know. */
class ActivityFunction(val action: (FragmentActivity) -> Unit) : ViewEffect
