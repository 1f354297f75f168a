package errors

import androidx.core.os.OperationCanceledException

/** An image analysis asked of an analysis without an analyzer. */
class AnalyzerNotSetException(message: String) : OperationCanceledException(message)
