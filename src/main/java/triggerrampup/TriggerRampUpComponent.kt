package triggerrampup

/** The trigger ramp-up's control ([profileedit.SelectionController]) under the name that the drive control uses. */
typealias TriggerRampUpComponent = profileedit.SelectionController
