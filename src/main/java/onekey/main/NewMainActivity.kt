package onekey.main

import onekey.main.legacy.MainActivity

/**
 * The newer main screen that MainLegacyNavigationRouter opens without extras: the same main screen
 * with its destinations.
 */
class NewMainActivity : MainActivity()
