package Ma

/** kotlin-reflect's reader of the names in a class's metadata, under the name that the code calls it by. */
typealias c_2 = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
