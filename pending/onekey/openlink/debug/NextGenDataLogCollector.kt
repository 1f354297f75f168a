/*
 * Reads a tool's whole data log and writes it as indented JSON to that tool's log file, while
 * tracking progress in the view model's fileState. collect sets CreatingFile, calls readAll,
 * serializes the NgdlLog with the view model's Moshi and writes a new file. A failed read or any
 * thrown exception puts back the state held before, so the screen does not stay in CreatingFile.
 * readAll reads the header first and then asks for every event it counts.
 */
package onekey.openlink.debug

import android.util.Log
import device.connection.LockCode
import com.ralvalia.onekey.openlink.connected.refactor.tool.NextGenDataLoggerTool
import logging.Logger
import logs.LogFileState
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader
import results.Result

class NextGenDataLogCollector(private val viewModel: BluetoothLogViewModel) {

  suspend fun collect() {
    // Tools that are not next-gen data loggers return at once and leave state untouched.
    val tool = viewModel.tool as? NextGenDataLoggerTool<*, *> ?: return
    val state = viewModel.state.value

    // Saved before switching to CreatingFile so every failure path can restore it, because the
    // view model's source flow ignores component updates while CreatingFile is set.
    val stateBefore = state.fileState
    viewModel.setState { copy(fileState = LogFileState.CreatingFile) }
    val result = tool.run { readAll() }.run {
      when (this) {
        is Result.Success -> this

        is Result.Failure,
        is Result.Error,
        is Result.Other -> {
          viewModel.setState { copy(fileState = stateBefore) }
          // Returns from collect itself, so a failed read is reported only through restored state
          // and nothing is thrown.
          return
        }
      }
    }.value

    try {
      val stateSuccess = viewModel.moshi
        .adapter(NgdlLog::class.java)
        .indent("    ")
        .toJson(result)

      JsonFileProvider
        .getLogFile(
          viewModel.contextProvider.get(),
          tool.logFileName
        )
        .writeNew { append(stateSuccess) }

      viewModel.setState { copy(fileState = LogFileState.FileExists) }
    } catch (e: Exception) {
      viewModel.setState { copy(fileState = stateBefore) }
      // Rethrown after restoring state, so callers still see serialization or write errors.
      throw e
    }
  }

  companion object {
    suspend fun NextGenDataLoggerTool<*, *>.readAll(): Result<NgdlLog> {
      val header = when (val headerResult: Result<NextGenDataLoggerHeader> =
        readNextGenDataLoggerHeader()) {
        is Result.Success -> headerResult.value
        is Result.Failure,
        is Result.Error,
        is Result.Other -> {
          if (Logger.isLoggable(Log.WARN, null)) {
            Logger.log(Log.WARN, "Failed reading sequential header", null)
          }
          // The header's non-success result is returned unchanged and no events are read.
          return headerResult
        }
      }

      // The half-open range means eventCount 5 requests events 0 to 4, and eventCount 0 requests
      // none.
      return when (val bluetoothResult =
        nextGenDataLoggerCommands.readEvents(
          header,
          0..<header.eventCount,
          LockCode.HIGH
        )
      ) {
        is Result.Success -> {
          Result.Success(
            NgdlLog(
              header,
              bluetoothResult.value
            )
          )
        }

        is Result.Failure,
        is Result.Error,
        is Result.Other -> {
          if (Logger.isLoggable(Log.WARN, null)) {
            Logger.log(Log.WARN, "Failed reading sequential events", null)
          }
          // A non-success events result is passed through as is, so the header read before it is
          // dropped.
          bluetoothResult
        }
      }
    }
  }
}
