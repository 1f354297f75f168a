package app.settings.options

import androidx.fragment.app.Fragment

/** Placeholder for a settings screen that no file holds, in the shape that SettingsNavigation2's SettingsOptionsAction opens it. It shows nothing. */
class SettingsOptionsFragment : Fragment()
