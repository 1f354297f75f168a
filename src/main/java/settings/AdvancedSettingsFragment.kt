package settings

import androidx.fragment.app.Fragment

/**
 * Placeholder: the connected tool's advanced settings (its application limits), opened from its alerts. No file holds
 * the screen: it opens empty.
 */
class AdvancedSettingsFragment : Fragment()
