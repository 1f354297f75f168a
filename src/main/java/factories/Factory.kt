package factories

import javax.inject.Provider

/** A provider whose implementations name what they make in their get (dagger's Factory, used raw). */
interface Factory : Provider<Any>
