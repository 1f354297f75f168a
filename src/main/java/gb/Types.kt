package gb

/*
 * The Kotlin type model of kotlin-reflect (served as org.jetbrains.kotlin:kotlin-reflect), under the
 * names that the code calls it by.
 */

typealias E_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType

typealias v0_2 = kotlin.reflect.jvm.internal.impl.types.UnwrappedType

typealias M_2 = kotlin.reflect.jvm.internal.impl.types.SimpleType

typealias y_2 = kotlin.reflect.jvm.internal.impl.types.FlexibleType

typealias u0_2 = kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement

typealias P_2 = kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement

typealias A_2 = kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement
