package firebase

/** The upload events, under the names that the service record screen logs them by. */
object Event {
    object Upload {
        val SERVICE_RECORD_SUCCESS: FirebaseEvent = FirebaseEvents.ServiceRecords.UploadSuccess
    }
}
