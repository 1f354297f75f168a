package app.classifiers

import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt

/** The annotation that [ClassFilter.NotAnnotatedFilter] excludes by: kotlin-reflect's platform-dependent marker. */
object FilterAnnotations {
    val EXCLUDED = PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME()
}
