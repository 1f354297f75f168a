package toolsettings

/** A recalibration timer's reading ([app.device.command.RecalibrationReading]) under the name that the timer's section writes. */
typealias DeviceCommand = app.device.command.RecalibrationReading
