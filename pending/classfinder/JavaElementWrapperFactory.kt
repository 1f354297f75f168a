/*
 * Wraps Java elements for the b_2 interface. The factory casts each incoming element to v_2, so
 * any element of another type fails with ClassCastException.
 */
package classfinder

import Fa.a_2
import Fa.b_2
import Ga.l_2
import wa.v_2

object JavaElementWrapperFactory : b_2 {
    override fun a(javaElement: l_2): JavaElementWrapper {
        return JavaElementWrapper(javaElement as v_2)
    }

    class JavaElementWrapper(@JvmField val javaElement: v_2) : a_2 {
        override fun b(): v_2 = javaElement

        override fun toString(): String =
            "${JavaElementWrapper::class.java.name}: $javaElement"
    }
}
