@file:Suppress("INVISIBLE_REFERENCE")

package app.util.convert

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement

/*
 * The members of kotlin-reflect's classes (gb, qa, Ma, property) under the short names that
 * this package's helpers call them by.
 */

internal fun TypeWithEnhancement.M0() = origin

internal fun TypeWithEnhancement.n0() = enhancement

internal fun KotlinType.T0() = constructor

internal fun TypeConstructor.q() = supertypes

internal fun TypeConstructor.r() = declarationDescriptor

internal fun ClassDescriptor.j() = kind

internal fun ClassDescriptor.s() = defaultType

internal fun ClassDescriptor.r0() = staticScope

internal fun ValueParameterDescriptor.E0() = declaresDefaultValue()

internal fun ValueParameterDescriptor.v0() = isCrossinline

internal fun ValueParameterDescriptor.u0() = isNoinline

internal fun ValueParameterDescriptor.y0() = varargElementType

internal fun ValueParameterDescriptor.h() = source

internal fun ModuleDescriptor.o() = builtIns

internal fun KotlinBuiltIns.f(type: KotlinType) = getArrayElementType(type)

internal fun NameResolver.a(index: Int) = isLocalClassName(index)

internal fun NameResolver.b(index: Int) = getQualifiedClassName(index)

internal val property.N_2.c: KotlinType
    get() = type

/** The lower end of the range, as these helpers call it. */
internal val IntRange.c: Int
    get() = first

/** The upper end of the range, included, as these helpers call it. */
internal val IntRange.d: Int
    get() = last
