package theme

/** The app's colours ([app.util.LocalAppColors]) under the name that the edit person screen imports. */
val LocalAppColors = app.util.LocalAppColors
