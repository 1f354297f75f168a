package toolprofiles

/** The mode library, under the name that the mode manager imports. */
typealias ToolProfiles = app.profiles.dao.ToolProfiles
