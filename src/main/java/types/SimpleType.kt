package types

/** kotlin-reflect's SimpleType, under the name that `app.classifiers.TypeRefiner` takes. */
typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType
