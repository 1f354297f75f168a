package tu

/**
 * Retrofit's request annotations under the names that the APIs give them.
 */
typealias a_2 = retrofit2.http.Body
typealias b_2 = retrofit2.http.DELETE
typealias o_2 = retrofit2.http.POST
typealias s_2 = retrofit2.http.Path

typealias f_2 = retrofit2.http.GET
typealias t_2 = retrofit2.http.Query
