package education

/** The education screens' don't-show-again settings, under the name that the person detail imports. */
typealias CoachingPreferences = app.education.EducationSettings
