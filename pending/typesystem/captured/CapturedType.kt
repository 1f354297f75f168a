/*
 * Marks a type constructor that carries the type projection it was built from.
 */
package typesystem.captured

import gb.TypeConstructor
import gb.TypeProjection
import jb.c_2

internal interface CapturedType : TypeConstructor, c_2 {
    val projection: TypeProjection
}
