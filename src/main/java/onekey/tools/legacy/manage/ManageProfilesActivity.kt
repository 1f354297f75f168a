package onekey.tools.legacy.manage

import androidx.appcompat.app.AppCompatActivity

/**
 * Placeholder: the profiles of a tool that the app manages the legacy way, which the legacy tool management starts
 * with the tool's mpbid. No file holds the screen: it opens empty.
 */
class ManageProfilesActivity : AppCompatActivity()
