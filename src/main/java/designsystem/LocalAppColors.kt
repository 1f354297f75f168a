package designsystem

/** The app's colours ([app.util.LocalAppColors]) under the name that the recalibration icons import. */
val LocalAppColors = app.util.LocalAppColors
