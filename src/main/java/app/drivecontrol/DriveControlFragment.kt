package app.drivecontrol

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the drive control of a mode, opened for one mode of the tool. No file holds the screen: it opens empty. */
class DriveControlFragment : ModeScreenPlaceholder()
