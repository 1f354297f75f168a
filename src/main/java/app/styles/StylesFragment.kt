package app.styles

import androidx.fragment.app.Fragment

/** Placeholder for a settings screen that no file holds, in the shape that SettingsNavigation2's StylesAction opens it. It shows nothing. */
class StylesFragment : Fragment()
