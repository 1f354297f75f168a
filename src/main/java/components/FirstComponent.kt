package components

/** The subcomponent that `providers.FirstComponentProvider` looks up on the app graph; no file calls a member of it. */
interface FirstComponent
