package Pa

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/*
 * kotlin-reflect's names (served as org.jetbrains.kotlin:kotlin-reflect), as the code reads them
 * with b_2.e and f_2.k: kotlin-reflect ships these classes as Java classes, whose factories can't
 * be called under other names, so each is held here.
 */

/** A class id. */
class b_2(val classId: ClassId) {
    companion object {
        /** The class id of a name such as "a/b/C.D"; [isLocal] for a class declared in a function. */
        fun e(string: String, isLocal: Boolean) = b_2(
            ClassId(
                FqName(string.substringBeforeLast('/', "").replace('/', '.')),
                FqName(string.substringAfterLast('/')),
                isLocal
            )
        )
    }
}

/** A name. */
class f_2(val name: Name) {
    companion object {
        /** A special name when it starts with '<', else an identifier. */
        fun k(string: String) = f_2(Name.guessByFirstCharacter(string))
    }
}
