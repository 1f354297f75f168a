package coaching

/** The app's education settings, under the name that the transfer coaching's factory imports. */
typealias Coaching = app.education.EducationSettings
