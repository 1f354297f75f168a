/*
 * Posts a list of the user's answers to questions in one request and returns no body.
 */
package app.api

import onekey.data.userquestions.UserAnswer

import app.core.Result

import retrofit2.http.POST
import retrofit2.http.Body

interface UserQuestionsApi {
    @POST("mobile/userquestions/answers")
    suspend fun postUserAnswers(
        @Body requestBody: List<UserAnswer>
    ): Result<Unit>
}
