/*
 * Builds error placeholders for the type system (an error class, error scopes and error types) and
 * tells whether a classifier counts as an error. createFromKind makes an ErrorTypeConstructor from
 * the kind and format parameters, then createErrorType wraps it with an empty argument list and a
 * plain error scope. cyclicSupertypes and errorPropertyType are built once, when the object
 * initialises.
 */
package errors

import app.support.AppUtils
import collections.Defaults
import descriptors.ClassIdentifier
import descriptors.ClassifierDescriptor
import names.DescriptorName
import types.SyncState

object ErrorTypes {
    val errorClass: ErrorClass = ErrorClass(
                DescriptorName.fromString(String.format("<Error class: %s>", "unknown class"))
            )
    val defaultScope = ErrorScopeDefaults.DEFAULT
    val cyclicSupertypes = createFromKind(ErrorTypeKind.CYCLIC_SUPERTYPES)
    val errorPropertyType: ErrorType = createFromKind(ErrorTypeKind.ERROR_PROPERTY_TYPE)
    val errorClassifiers: Set<ClassIdentifier> = AppUtils.singletonSet(ErrorClassifier())
    /**
     * useCopy picks ErrorScopeCopy over ErrorScope; both get the same kind and parameters, and
     * createSimple always passes false.
     */
    fun createFormatted(kind: ErrorScopeKind, useCopy: Boolean, vararg formatParams: String): ErrorScope =
            if (useCopy) ErrorScopeCopy(kind, *formatParams) else ErrorScope(kind, *formatParams)


    fun createSimple(kind: ErrorScopeKind, vararg debugData: String): ErrorScope =
            createFormatted(kind, false, *debugData)

    fun createFromKind(kind: ErrorTypeKind, vararg formatParams: String): ErrorType =
            createErrorType(kind, Defaults.EMPTY_LIST, createConstructor(kind, *formatParams), *formatParams)

    fun createConstructor(kind: ErrorTypeKind, vararg formatParams: String) = ErrorTypeConstructor(kind, *formatParams)


    /**
     * The scope's only debug data is typeConstructor.toString(), so each error type's scope names
     * its constructor.
     */
    fun createErrorType(kind: ErrorTypeKind, arguments: List<Any>, typeConstructor: SyncState,
                                vararg formatParams: String): ErrorType =
        ErrorType(
            typeConstructor,
            createSimple(ErrorScopeKind.ERROR_TYPE_SCOPE, typeConstructor.toString()), kind, arguments, false,
            *formatParams
        )

    // True for the error class itself, anything derived from it, and the default error instance
    fun isError(k: ClassifierDescriptor?): Boolean =
            k != null && (k is ErrorClass || k.original is ErrorClass || k === defaultScope)

}
