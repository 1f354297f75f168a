@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package property

/*
 * kotlin-reflect's own classes (served as org.jetbrains.kotlin:kotlin-reflect), under the names
 * that the code calls them by. Its KType class is internal to it; the code casts KTypes to it.
 */

typealias N_2 = kotlin.reflect.jvm.internal.KTypeImpl

typealias Q_2 = kotlin.reflect.jvm.internal.KotlinReflectionInternalError
