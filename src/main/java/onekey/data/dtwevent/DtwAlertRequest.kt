package onekey.data.dtwevent

/** An alert about a DTW's events that `lanrilin.DtwEventRepository.sendAlert` posts. Types only: no file reads a member of it. */
class DtwAlertRequest
