package services

/** The subcomponent that `injection.ComponentServiceFactory` looks up on the app graph; no file calls a member of it. */
interface ComponentService
