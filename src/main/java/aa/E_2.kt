package aa

/** A variable that a compiled lambda captures (Kotlin's `Ref.ObjectRef`): its value [c]. */
class E_2<T>(@JvmField var c: T)
