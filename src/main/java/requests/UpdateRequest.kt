package requests

/** A setup's request to the tool ([request.SetupRequest]), under the name that the torque wrench's target setup gives it. */
typealias UpdateRequest = request.SetupRequest
