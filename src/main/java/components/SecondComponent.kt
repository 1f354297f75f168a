package components

/** The subcomponent that `providers.SecondComponentProvider` looks up on the app graph; no file calls a member of it. */
interface SecondComponent
