package addtracker

import app.education.EducationSettings

/** Whether the user asked not to be warned again of a tracker saved without an item, as the save reads it. */
val EducationSettings.untrackedItemsDontShowAgain: Boolean get() = getUntrackedItemsDontShowAgain2()
