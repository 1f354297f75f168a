package tag

/** The tracker's optional information, under the name that the tracking tag's navigator opens it by. */
typealias TagFragment = onekey.addflow.selecttracker.TrackingTagOptionalInformationFragment
