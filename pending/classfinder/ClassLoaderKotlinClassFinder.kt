/*
 * Finds classes through the given ClassLoader. Both lookups turn a name into a class-name string,
 * load it with Utils.loadClassOrNull, wrap whatever e_2.a_2.a builds from the loaded class, and
 * return null if either step yields nothing. The third method returns package data from
 * packageCache as an InputStream.
 */
package classfinder

import Ga.g_2
import Ia.q_2
import Pa.b_2
import Pa.c_2
import db.a_2
import db.d_2
import na.o_2
import app.util2.Utils
import classfinder.e_2
import java.io.InputStream

class ClassLoaderKotlinClassFinder(val classLoader: ClassLoader) : q_2 {

    val packageCache = d_2()

    override fun a(
        javaClass: g_2,
        jvmMetadataVersion: Oa.e_2
    ): q_2.a_2.b_2? {
        val className = javaClass.d().b()
        return Utils.loadClassOrNull(classLoader, className)?.let { klass ->
            val kotlinClass = e_2.a_2.a(klass)
            if(kotlinClass != null) {
                q_2.a_2.b_2(kotlinClass)
            } else null
        }
    }

    override fun b(
        classId: b_2,
        jvmMetadataVersion: Oa.e_2
    ): q_2.a_2.b_2? {
        // Dots in the relative name become '$', so "Outer.Inner" becomes "Outer$Inner".
        val relativeClassName = classId.h().b().replace('.', '$')
        // The package part and a dot are prefixed only when classId.g().d() is false; for package
        // "com.x" this gives "com.x.Outer$Inner".
        val fqName = if(!classId.g().d()) {
            classId.g().toString() + "." + relativeClassName
        } else {
            relativeClassName
        }
        return Utils.loadClassOrNull(classLoader, fqName)?.let { klass ->
            e_2.a_2.a(klass)?.let {
                q_2.a_2.b_2(it)
            }
        }
    }

    override fun c(packageFqName: c_2): InputStream? {
        // Only names that pass the h(o_2.j) check reach the cache lookup; every other name returns
        // null.
        if(!packageFqName.h(o_2.j)) {
            return null
        }
        val path = a_2.a(packageFqName)
        return packageCache.a(path)
    }
}
