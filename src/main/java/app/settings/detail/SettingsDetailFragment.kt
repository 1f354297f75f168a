package app.settings.detail

import androidx.fragment.app.Fragment

/** Placeholder for a settings screen that no file holds, in the shape that SettingsNavigation2's SettingsDetailAction opens it. It shows nothing. */
class SettingsDetailFragment : Fragment()
