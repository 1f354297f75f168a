package app.drivecontrol.setup2

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the drive control setup of a mode, opened for one mode of the tool. No file holds the screen: it opens empty. */
class DriveControlSetupFragment : ModeScreenPlaceholder()
