package na

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** kotlin-reflect's built-in types, as the code asks about them. */
object k_2 {
    /** Whether the type is Any or Any?. */
    fun x(type: KotlinType) = KotlinBuiltIns.isAnyOrNullableAny(type)
}
