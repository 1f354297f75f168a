/*
 * Top-level values keep one lambda instance for each content composable, so callers can pass them
 * as slots without building new lambdas on recomposition.
 */
package app.nortalia

import androidx.compose.runtime.Composable

val errorMessageLambda: @Composable () -> Unit = { ErrorMessageContent() }
val errorIconLambda: @Composable () -> Unit = { ErrorIconContent() }
val errorSupportLambda: @Composable () -> Unit = { ErrorSupportContent() }
val emptyStateLambda: @Composable () -> Unit = { EmptyStateIcon() }
val scannerIconLambda: @Composable () -> Unit = { ScannerIconContent() }
