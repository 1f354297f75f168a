package Da

/** kotlin-reflect's static scope of a Java class, under the name that the code calls it by. */
typealias z_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
