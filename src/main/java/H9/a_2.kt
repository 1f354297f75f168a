package H9

/** Dagger's [dagger.Binds], under the name that the generated view model modules give it. */
typealias a_2 = dagger.Binds
