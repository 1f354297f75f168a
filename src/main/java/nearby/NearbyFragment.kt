package nearby

import androidx.fragment.app.Fragment

/**
 * Placeholder for the tools nearby as the item type choice's navigation (brivenex.BriveNexNavigation2, by
 * DefaultFragmentAction) adds it, made without arguments: no file holds its screen, so it opens empty. Nothing in the
 * build takes that navigation.
 */
class NearbyFragment : Fragment()
