/*
 * Stand-in for the app's backend and for its sign-in service, which can't be had here: a small
 * HTTP server on localhost that keeps what it is sent in memory and answers from it. It serves the
 * endpoints that the app's code calls; the app reaches it through its setting api_base_url.
 */
package stubs.backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendServer(port: Int = 0) : Closeable {

    private class User(val password: String, val metadata: Any?)

    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, String>()
    /** The e-mails that a password reset was sent to, in order. */
    val passwordResets: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val notificationSettings = ConcurrentHashMap<String, Map<String, Any?>>()

    private val json = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    /** A reply is an object, or a list where the API answers one. */
    private val replyJson = Moshi.Builder().build().adapter(Any::class.java)

    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
        start()
    }

    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    /** The connected tools' endpoints (ToolBackend.kt). */
    val tools = ToolBackend()

    /** The trackers' endpoints (TrackerBackend.kt). */
    val trackers = TrackerBackend()

    private fun answer(exchange: HttpExchange) {
        val request = exchange.requestBody.readBytes()
        val text = request.decodeToString()
        val body = text.let { if (!it.trimStart().startsWith("{")) emptyMap() else json.fromJson(it).orEmpty() }
        val route = exchange.requestMethod + " " + exchange.requestURI.path
        // An uploaded image or file, at the address that its upload answered (under image uploads); others are routes.
        images[baseUrl + exchange.requestURI.path.removePrefix("/")]?.takeIf { exchange.requestMethod == "GET" }?.let { (type, bytes) ->
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            return exchange.responseBody.write(bytes)
        }
        val (status, reply) = when (route) {
            "POST /dbconnections/signup" -> signUp(body)
            "POST /oauth/token" -> token(body)
            "POST /dbconnections/change_password" -> resetPassword(body)
            "DELETE /users/me" -> deleteAccount(exchange)
            "GET /accounts/me/settings/notifications" -> signedIn(exchange) { notificationSettings[it].orEmpty() }
            "PUT /accounts/me/settings/notifications" -> signedIn(exchange) { notificationSettings[it] = body; emptyMap() }
            "GET /legal/agreements" -> 200 to agreements(exchange.requestURI.query.orEmpty().substringAfter("email=").lowercase())
            "POST /legal/agreements" -> acceptAgreement(body)
            "GET /legal/urls" -> 200 to legalUrls.toMap()
            // Invitations: the signed-in user's invitation to an account (status 1 while it waits), and their answer.
            "GET /accounts/invitation" -> signedIn(exchange) { invitations[it] ?: mapOf("status" to 0) }
            "PUT /accounts/invitation" -> answerInvitation(exchange, body)
            // Feedback: the app's feedback, kept by who sent it.
            "POST /feedback/app/review" -> signedIn(exchange) { appFeedback += (it to body["feedback"] as String?); emptyMap() }
            // Account profile: the signed-in user's profile.
            "GET /accounts/me/profile" -> signedIn(exchange) { profile(it) }
            "PUT /accounts/me/profile" -> signedIn(exchange) { profiles[it] = profile(it) + body; profile(it) }
            // Feature switches: those that a test turns on.
            "GET /config/features" -> 200 to featureFlags.toMap()
            // The app's configuration: what a test sets, or 503 while the backend is down for maintenance.
            "GET /config" -> if (downForMaintenance) 503 to mapOf("message" to "Down for maintenance") else 200 to configuration.toMap()
            else -> peopleAndRoles(exchange, route, body) ?: divisions(exchange, route, body) ?: manufacturers(exchange, route, body) ?: company(exchange, route, body) ?: userQuestions(exchange, route, text) ?: bulkSync(exchange, route) ?: toolTransfers(exchange, route, body) ?: transferReports(exchange, route) ?: placeRequests(exchange, route, body) ?: notes(exchange, route, body) ?: serviceRecords(exchange, route, body) ?: images(exchange, route, text, request) ?: uploads(exchange, route, body, text, request) ?: placePeople(exchange, route, body) ?: itemRequests(exchange, route, body) ?: toolIds(exchange, route) ?: productSearch(exchange, route) ?: serviceRecordUploads(exchange, route, body, text, request) ?: tools.answer(route, exchange.requestURI.query.orEmpty(), body) ?: trackers.answer(route, exchange.requestURI.query.orEmpty(), body, signedInEmail(exchange) != null) ?: placesRoutes(route, body, signedInEmail(exchange) != null) ?: locationHistory(exchange, route) ?: (404 to error("not_found", "No endpoint for $route"))
        }
        val bytes = replyJson.toJson(reply).encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun signUp(body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
        val email = body["email"] as? String
        val password = body["password"] as? String
        if (email.isNullOrBlank() || password.isNullOrBlank()) return 400 to error("invalid_signup", "Email and password are required.")
        if (users.putIfAbsent(email.lowercase(), User(password, body["user_metadata"])) != null) {
            return 400 to error("invalid_signup", "The user already exists.")
        }
        return 200 to mapOf("email" to email)
    }

    private fun token(body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
        val email = (body["username"] as? String)?.lowercase()
        val user = email?.let { users[it] }
        if (body["grant_type"] != "password" || user == null || user.password != body["password"]) {
            return 403 to error("invalid_grant", "Wrong email or password.")
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = email
        return 200 to mapOf("access_token" to token, "token_type" to "Bearer", "expires_in" to 86400)
    }

    private fun resetPassword(body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
        val email = (body["email"] as? String)?.lowercase()
        if (email == null || !users.containsKey(email)) return 400 to error("invalid_request", "No user with this email.")
        passwordResets += email
        return 200 to mapOf("message" to "We've just sent you an email to reset your password.")
    }

    private fun signedInEmail(exchange: HttpExchange) =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }

    /** Deletes the signed-in user: their sign-in and every session of theirs end. */
    private fun deleteAccount(exchange: HttpExchange): Pair<Int, Map<String, Any?>> {
        val email = signedInEmail(exchange) ?: return 401 to error("unauthorized", "Sign in first.")
        users.remove(email)
        tokens.values.removeAll { it == email }
        return 200 to emptyMap()
    }

    /** The app's API answers the signed-in user, and an error with its message otherwise. */
    private fun signedIn(exchange: HttpExchange, answer: (email: String) -> Map<String, Any?>): Pair<Int, Map<String, Any?>> {
        val email = signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        return 200 to answer(email)
    }

    // ---- account profile: each signed-in user's profile, as it was last saved ----

    val profiles = ConcurrentHashMap<String, Map<String, Any?>>()

    /** A user who hasn't saved a profile yet has only the e-mail that they signed up with. */
    private fun profile(email: String): Map<String, Any?> = profiles[email] ?: mapOf("email" to email)

    // ---- invitations: each user's pending invitation, which a test sets, and their answers ----

    /** The invitation that each user (by e-mail) has, in the API's fields; none reports status 0. */
    val invitations = ConcurrentHashMap<String, Map<String, Any?>>()
    /** Each signed-in user's answers to their invitation (ACCEPT or DECLINE), in order. */
    val invitationAnswers: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    /** An answer ends the user's invitation; without one waiting it is refused. */
    private fun answerInvitation(exchange: HttpExchange, body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
        val email = signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        val answer = body["response"] as? String ?: return 400 to mapOf("message" to "An answer is required.")
        if (invitations.remove(email) == null) return 404 to mapOf("message" to "There is no invitation to answer.")
        invitationAnswers += email to answer
        return 200 to emptyMap()
    }

    // ---- feedback: each signed-in user's app feedback, in the order it came ----

    val appFeedback: MutableList<Pair<String, String?>> = java.util.Collections.synchronizedList(mutableListOf())

    // ---- legal agreements: what each account (by e-mail) has accepted, and its consents ----

    private val legalAgreements = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    private fun agreements(email: String): MutableMap<String, Any?> = legalAgreements.getOrPut(email) {
        mutableMapOf("termsAccepted" to false, "consentAccepted" to false, "privacyAccepted" to false,
            "emailConsent" to false, "smsConsent" to false, "phoneConsent" to false)
    }

    /** Type 1 accepts the terms, 2 the consent, 3 the privacy policy; every request sets the consents. */
    private fun acceptAgreement(body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
        val email = (body["email"] as? String)?.lowercase() ?: return 400 to mapOf("message" to "An e-mail is required.")
        val agreement = when ((body["agreementType"] as? Number)?.toInt()) {
            1 -> "termsAccepted"
            2 -> "consentAccepted"
            3 -> "privacyAccepted"
            null -> null
            else -> return 400 to mapOf("message" to "Unknown agreement type.")
        }
        agreements(email).apply {
            agreement?.let { put(it, true) }
            listOf("emailConsent", "smsConsent", "phoneConsent").forEach { put(it, body[it] == true) }
        }
        return 200 to emptyMap()
    }

    /** The details that [email] signed up with, for a test to read. */
    fun signUpMetadata(email: String): Any? = users[email.lowercase()]?.metadata

    /** The legal agreements that [email] has accepted, for a test to read. */
    fun acceptedAgreements(email: String): Map<String, Any?> = agreements(email.lowercase()).filterValues { it == true }

    // ---- where the legal texts are read: GET legal/urls ----

    /** "eulaUrl" and, for the regions with their own EULA, "alternateEulaUrl"; a test sets them. */
    val legalUrls: MutableMap<String, String> = ConcurrentHashMap()

    // ---- feature switches: GET config/features answers these, by the answer's keys ("rentalrates", ...); one not named is off ----
    val featureFlags: MutableMap<String, Boolean> = ConcurrentHashMap()

    // ---- the app's configuration: GET config answers these fields ("version", "scheduledMaintenance", ...) ----
    val configuration: MutableMap<String, Any> = ConcurrentHashMap()
    @Volatile var downForMaintenance = false

    // ---- people and roles of the signed-in user's account ----

    /** The account's roles: "roleId", "name" and "avatarIndex" each, as its admin set them up. */
    val roles: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The account's people by id, as the API answers them. */
    val people = ConcurrentHashMap<Long, Map<String, Any?>>()
    private val nextPersonId = java.util.concurrent.atomic.AtomicLong(1)

    private fun peopleAndRoles(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Map<String, Any?>>? {
        val personId = Regex("PUT /people/(\\d+)").matchEntire(route)?.groupValues?.get(1)?.toLong()
        val roleId = Regex("GET /accounts/admin/roles/(\\d+)").matchEntire(route)?.groupValues?.get(1)?.toLong()
        val deletedId = Regex("DELETE /people/(\\d+)").matchEntire(route)?.groupValues?.get(1)?.toLong()
        val activation = Regex("PUT /people/(\\d+)/(deactivate|reactivate)").matchEntire(route)?.groupValues
        if (route != "GET /accounts/admin/roles" && route != "POST /people" && route != "POST /people/invite" && personId == null && roleId == null && deletedId == null && activation == null) return null
        val admin = signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        return when {
            route == "GET /accounts/admin/roles" -> 200 to mapOf("roles" to roles.toList())
            roleId != null -> roles.firstOrNull { (it["roleId"] as Number).toLong() == roleId }?.let { 200 to it } ?: (404 to mapOf("message" to "No such role."))
            route == "POST /people/invite" -> invite(body)
            deletedId != null -> people.remove(deletedId)?.let { 200 to emptyMap() } ?: (404 to mapOf("message" to "Person not Found"))
            activation != null -> setActive(activation[1].toLong(), activation[2] == "reactivate")
            personId != null && !people.containsKey(personId) -> 404 to mapOf("message" to "Person not Found")
            else -> savePerson(personId ?: nextPersonId.getAndIncrement(), personId?.let { people[it] }, body, users[admin]?.password)
        }.let { (status, answer) -> status to if ("personId" in answer) answer + ("isCurrentAccount" to isOwnPerson(answer, admin)) else answer }
    }

    /** The signed-in user's own person (the bulk sync's "isMe", the person API's "isCurrentAccount"): the account holder with their e-mail. */
    private fun isOwnPerson(person: Map<String, Any?>, email: String) =
        person["hasAccountUserId"] == true && email.equals(person["email"] as? String, ignoreCase = true)

    /**
     * A person needs a first name, and an e-mail address that no one else in the account has; an account holder's
     * e-mail changes only with the signed-in admin's password ("currentUserPassword"). A new person is dated now ("createdOn").
     * A change sets each field of the app's request: one that it leaves out (the app's JSON drops a null) is cleared.
     */
    private fun savePerson(id: Long, stored: Map<String, Any?>?, body: Map<String, Any?>, adminPassword: String?): Pair<Int, Map<String, Any?>> {
        val firstName = (body["firstName"] as? String)?.trim()
        val email = body["email"] as? String
        return when {
            firstName.isNullOrEmpty() -> 400 to mapOf("message" to "A first name is required.")
            email != null && people.values.any { it["personId"] != id.toDouble() && email.equals(it["email"] as? String, true) } ->
                400 to mapOf("message" to "This e-mail address is already in use.")
            stored?.get("hasAccountUserId") == true && email != stored["email"] && body["currentUserPassword"] != adminPassword ->
                403 to mapOf("message" to "Your admin credentials could not be verified.")
            else -> {
                val person = (stored?.minus(personRequestFields) ?: mapOf("personId" to id.toDouble(), "isActive" to true, "hasAccountUserId" to false, "inviteStatus" to 0.0,
                    "createdOn" to time.defaultFormat().format(java.util.Date()))) +
                    body.filterKeys { it != "currentUserPassword" } +
                    ("personName" to listOfNotNull(firstName, body["lastName"] as? String).joinToString(" "))
                people[id] = person
                200 to person
            }
        }
    }

    /** The fields of the app's person request (`PersonRequest`). */
    private val personRequestFields = listOf("firstName", "lastName", "email", "phone", "imageUrl", "divisionId", "employeeId", "roleId")

    /** An account holder's access ("isActive"), taken away or given back. */
    private fun setActive(id: Long, active: Boolean): Pair<Int, Map<String, Any?>> {
        val person = people[id] ?: return 404 to mapOf("message" to "Person not Found")
        return 200 to (person + ("isActive" to active)).also { people[id] = it }
    }

    /** Invites a stored person with one of the account's roles, dated now ("inviteStatusChanged"). */
    private fun invite(body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
        val id = (body["userPersonId"] as? Number)?.toLong()
        val person = id?.let { people[it] } ?: return 404 to mapOf("message" to "Person not Found")
        if (roles.none { (it["roleId"] as Number).toLong() == (body["roleId"] as? Number)?.toLong() }) return 400 to mapOf("message" to "No such role.")
        val invited = person + mapOf("inviteStatus" to 1.0, "originalRoleId" to body["roleId"], "inviteStatusChanged" to time.defaultFormat().format(java.util.Date()))
        people[id] = invited
        return 200 to invited
    }

    // ---- divisions of the signed-in user's account ----

    /** The account's divisions by id, as the API answers them ("divisionId", "divisionName"). */
    val divisions = ConcurrentHashMap<Long, Map<String, Any?>>()
    private val nextDivisionId = java.util.concurrent.atomic.AtomicLong(1)

    /** POST divisions, PUT and DELETE divisions/{id}: a division needs a name that no other division of the account has. */
    private fun divisions(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Map<String, Any?>>? {
        val (method, id) = Regex("(PUT|DELETE) /divisions/(\\d+)").matchEntire(route)?.destructured?.let { (m, i) -> m to i.toLong() }
            ?: ("POST" to null).takeIf { route == "POST /divisions" } ?: return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        if (id != null && !divisions.containsKey(id)) return 404 to mapOf("message" to "No such division.")
        if (method == "DELETE") return 200 to mapOf("divisionId" to divisions.remove(id)!!["divisionId"], "isDeleted" to true)
        val name = (body["divisionName"] as? String)?.trim()
        return when {
            name.isNullOrEmpty() -> 400 to mapOf("message" to "A division name is required.")
            divisions.any { (other, it) -> other != id && name.equals(it["divisionName"] as String, true) } ->
                400 to mapOf("message" to "A division with this name already exists.")
            else -> (id ?: nextDivisionId.getAndIncrement()).let { newId ->
                mapOf("divisionId" to newId.toDouble(), "divisionName" to name).also { divisions[newId] = it }.let { 200 to it }
            }
        }
    }

    // ---- manufacturers of the signed-in user's account ----

    /** The account's manufacturers by id, as the API answers them ("id", "name", "isPrimary"). */
    val manufacturers = ConcurrentHashMap<Long, Map<String, Any?>>()
    private val nextManufacturerId = java.util.concurrent.atomic.AtomicLong(1)

    /** POST manufacturers, PUT manufacturers/{id}: a manufacturer needs a name that no other manufacturer of the account has. */
    private fun manufacturers(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Map<String, Any?>>? {
        val id = Regex("PUT /manufacturers/(\\d+)").matchEntire(route)?.groupValues?.get(1)?.toLong()
        if (id == null && route != "POST /manufacturers") return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        val stored = id?.let { manufacturers[it] ?: return 404 to mapOf("message" to "No such manufacturer.") }
        val name = (body["name"] as? String)?.trim()
        return when {
            name.isNullOrEmpty() -> 400 to mapOf("message" to "A manufacturer name is required.")
            manufacturers.any { (other, it) -> other != id && name.equals(it["name"] as String, true) } ->
                400 to mapOf("message" to "A manufacturer with this name already exists.")
            else -> (id ?: nextManufacturerId.getAndIncrement()).let { newId ->
                (mapOf("id" to newId.toDouble(), "name" to name, "isPrimary" to (stored?.get("isPrimary") ?: false)))
                    .also { manufacturers[newId] = it }.let { 200 to it }
            }
        }
    }

    // ---- company information: each signed-in user's company, and the regions of each country ----

    /** Each user's company by e-mail, in the API's fields ("companyName", "street1", "city", "countryId", "regionId", ...). */
    val companies = ConcurrentHashMap<String, Map<String, Any?>>()
    /** The regions of each country by its code, "id" and "name" each; a test sets them. */
    val regions = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    /** GET and PUT accounts/me/company (a company needs a name), GET countries/{code}/regions. */
    private fun company(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Map<String, Any?>>? {
        val countryId = Regex("GET /countries/([^/]+)/regions").matchEntire(route)?.groupValues?.get(1)
        if (countryId == null && route != "GET /accounts/me/company" && route != "PUT /accounts/me/company") return null
        val email = signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        return when {
            countryId != null -> 200 to mapOf("regions" to regions[countryId].orEmpty())
            route.startsWith("GET") -> 200 to companies[email].orEmpty()
            (body["companyName"] as? String).isNullOrBlank() -> 400 to mapOf("message" to "A company name is required.")
            else -> 200 to body.also { companies[email] = it }
        }
    }

    // ---- user questions: the stars survey's answers, with the contact form's details when asked ----

    /** Each signed-in user's answers by e-mail, in order, in the API's fields ("questionId", "answer", "additionalComments", ...). */
    val userAnswers = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    private val answersJson = Moshi.Builder().build().adapter<List<Map<String, Any?>>>(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    )

    /** POST mobile/userquestions/answers: a list of answers, kept for the signed-in user. */
    private fun userQuestions(exchange: HttpExchange, route: String, text: String): Pair<Int, Map<String, Any?>>? {
        if (route != "POST /mobile/userquestions/answers") return null
        val email = signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        userAnswers.merge(email, answersJson.fromJson(text).orEmpty()) { old, new -> old + new }
        return 200 to emptyMap()
    }

    // ---- the account's bulk sync: GET mobile/bulk, mobile/bulk/viewableids and accounts/permissions/me ----

    /** The account's inventory items, in the API's fields ("itemId", "modelNumber", "itemDescription", ...); a test adds them. */
    val inventoryItems: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The tool instances that the account's items name by "itemInstanceId" ("id", "productId", "serialNumberId", ...); a test adds them. */
    val itemInstances: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The account's places ("placeId", "placeName", "typeId", "createdOn", ...); a test adds them. */
    val places: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The account's kits ("id", "kitNumber", "kitName", ...); a test adds them. */
    val kits: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The account's categories ("id", "name", "parentId"); a test adds them. */
    val categories: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The account's rental rate sheets, each with every field of the API's sheet ("id", "accountId", "name", ...); a test adds them. */
    val rentalRateSheets: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** Each user's role by e-mail ("roleName", and "permissions" by name, such as ADMIN); a user without one gets none (404). */
    val permissions = ConcurrentHashMap<String, Map<String, Any?>>()

    /** The static lists' alert frequencies ("id", "name": how often an item's service date repeats); a test adds them. */
    val alertFrequencies: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The static lists' item statuses ("id", "name"), which the new transfer's Status offers; a test adds them. */
    val itemStatuses: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    /** The bulk sync answers everything that the account holds, in one page, whatever time it asks from. */
    private fun bulkSync(exchange: HttpExchange, route: String): Pair<Int, Map<String, Any?>>? {
        if (route != "GET /mobile/bulk" && route != "GET /mobile/bulk/viewableids" && route != "GET /accounts/permissions/me" &&
            route != "GET /mobile/bulk/static") return null
        val email = signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        return when (route) {
            "GET /accounts/permissions/me" -> permissions[email]?.let { 200 to it } ?: (404 to mapOf("message" to "No role for this user."))
            "GET /mobile/bulk" -> 200 to mapOf(
                "divisions" to divisions.values.toList(), "roles" to roles.toList(), "people" to people.values.map { it + ("isMe" to isOwnPerson(it, email)) },
                "manufacturers" to manufacturers.values.toList(), "places" to places.toList(), "kits" to kits.toList(),
                "inventoryItems" to inventoryItems.toList(), "itemInstances" to itemInstances.toList(), "rentalRateSheets" to rentalRateSheets.toList(), "categories" to categories.toList(),
            )
            "GET /mobile/bulk/static" -> 200 to mapOf("alertFrequencies" to alertFrequencies.toList(), "statuses" to itemStatuses.toList())
            else -> 200 to mapOf("people" to people.keys.toList(), "places" to places.map { it["placeId"] }, "items" to inventoryItems.filter { it["deleted"] != true }.map { it["itemId"] })
        }
    }

    /** The check-ins at events' stations, in order, in the fields they were sent in ("eventName", "stationId"). */
    val checkIns: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    // ---- tool transfers: POST accounts/me/tooltransfers/transfer, as the transfer cart makes them ----

    /** The transfers made, in order, in the fields they were sent in ("items", "placeId", "userId", "divisionId"), with their "transferId". */
    val transfers: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * A transfer of items that the account holds (in [inventoryItems]) to a place or a person is kept, and
     * from then on the items' "placeId", "personId" and "divisionId" are the transfer's place, person ("userId") and
     * division, where it names them; an unknown item or no place or person is refused.
     */
    private fun toolTransfers(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Map<String, Any?>>? {
        if (route != "POST /accounts/me/tooltransfers/transfer") return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        val ids = (body["items"] as? List<*>).orEmpty().map { (it as Number).toLong() }.toSet()
        val held = inventoryItems.filter { (it["itemId"] as? Number)?.toLong() in ids }
        if (ids.isEmpty() || held.size != ids.size) return 400 to mapOf("message" to "The account holds no such item.")
        if (body["placeId"] == null && body["userId"] == null) return 400 to mapOf("message" to "Transfer to a place or a person.")
        val moved = mapOf("placeId" to body["placeId"], "personId" to body["userId"], "divisionId" to body["divisionId"]).filterValues { it != null }
        held.forEach { item -> inventoryItems[inventoryItems.indexOf(item)] = item + moved }
        val transfer = body + ("transferId" to transfers.size + 1L)
        transfers += transfer
        return 200 to mapOf("transferId" to transfer["transferId"])
    }

    // ---- transfer reports: GET web/reports/v2/transfers?id=, the report that the transfer confirmation e-mails ----

    /**
     * The report of a kept transfer, as its document's bytes ("bytes"): a plain text of the transfer's id, items and
     * destination, in place of the backend's rendered document; a transfer that it doesn't keep is refused (404).
     */
    private fun transferReports(exchange: HttpExchange, route: String): Pair<Int, Map<String, Any?>>? {
        if (route != "GET /web/reports/v2/transfers") return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        val id = exchange.requestURI.query.orEmpty().substringAfter("id=").toLongOrNull()
        val transfer = transfers.find { it["transferId"] == id } ?: return 404 to mapOf("message" to "No such transfer.")
        val report = listOf("transferId", "items", "placeId", "userId", "divisionId").joinToString("\n") { "$it: ${transfer[it]}" }
        return 200 to mapOf("bytes" to report.encodeToByteArray().toList())
    }

    // ---- item notes: POST and GET accounts/me/notes (?userItemId=), PUT and DELETE accounts/me/notes/{id} ----

    /** The account's notes by id, as the API answers them ("id", "inventoryItemId", "text", "createdByEmail", "createdOn"). */
    val notes = ConcurrentHashMap<String, Map<String, Any?>>()
    private val nextNoteId = java.util.concurrent.atomic.AtomicLong(1)

    /** A note needs a text and the item that it is about; the list answers the item's notes under "items". */
    private fun notes(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Map<String, Any?>>? {
        val id = Regex("(?:PUT|DELETE) /accounts/me/notes/(\\w+)").matchEntire(route)?.groupValues?.get(1)
        if (id == null && route != "POST /accounts/me/notes" && route != "GET /accounts/me/notes") return null
        val email = signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        if (id != null && !notes.containsKey(id)) return 404 to mapOf("message" to "No such note.")
        if (route.startsWith("DELETE")) return 200 to emptyMap<String, Any?>().also { notes.remove(id) }
        if (route.startsWith("GET")) {
            val itemId = exchange.requestURI.query.orEmpty().substringAfter("userItemId=").toDoubleOrNull()
            return 200 to mapOf("items" to notes.values.filter { it["inventoryItemId"] == itemId })
        }
        val text = (body["text"] as? String)?.trim()
        val itemId = body["userItemId"] as? Double
        if (text.isNullOrEmpty() || itemId == null) return 400 to mapOf("message" to "A note needs a text and an item.")
        val createdOn = time.defaultFormat().format(java.util.Date())
        val note = id?.let { notes[it] }?.plus("text" to text)
            ?: mapOf("id" to nextNoteId.getAndIncrement().toString(), "inventoryItemId" to itemId, "text" to text, "createdByEmail" to email, "createdOn" to createdOn)
        notes[note["id"] as String] = note
        return 200 to note
    }

    // ---- an item's location history: GET v2/locationhistory?userItemId= (and the item's tag's mpbid) ----

    /**
     * Where each item was seen, by its user item id, newest first, as a test gives it: each sighting in the API's
     * fields ("latitude", "longitude", "quality", "lastSeen", "rssi", "status", "placeName", "personName", ...), its
     * dates as dates.
     */
    val locationHistory = ConcurrentHashMap<Int, List<Map<String, Any?>>>()

    /** The history of the item that the query names, under "history"; an item without one has an empty history. */
    private fun locationHistory(exchange: HttpExchange, route: String): Pair<Int, Map<String, Any?>>? {
        if (route != "GET /v2/locationhistory") return null
        if (signedInEmail(exchange) == null) return 401 to mapOf("message" to "Sign in first.")
        val itemId = exchange.requestURI.query.orEmpty().substringAfter("userItemId=").substringBefore('&').toIntOrNull()
            ?: return 400 to mapOf("message" to "The history names its item.")
        val history = locationHistory[itemId].orEmpty().map { sighting ->
            sighting.mapValues { (_, value) -> if (value is java.util.Date) time.defaultFormat().format(value) else value }
        }
        return 200 to mapOf("history" to history)
    }

    // ---- places: POST accounts/me/places, as the add-place flow sends it; DELETE web/places/{id} ----

    private val lastDeletedPlaceId = java.util.concurrent.atomic.AtomicLong(0)

    /**
     * A place that the account adds goes to [places] with the next "placeId" that no place had, a deleted one neither, in the fields sent
     * ("placeName", "typeId", "jobNumber", ...) and dated now ("createdOn", in the app's format), and is answered as stored. A deleted place leaves [places], and the
     * [inventoryItems] that it held are left without a place; an unknown one is refused. The stand-in holds no pending transfers, so `cancelPendingTransfers` has none to cancel.
     */
    private fun placeRequests(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Map<String, Any?>>? {
        val deletedId = Regex("DELETE /web/places/(\\d+)").matchEntire(route)?.groupValues?.get(1)?.toLong()
        if (route != "POST /accounts/me/places" && deletedId == null) return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        if (deletedId != null) {
            if (!places.removeIf { (it["placeId"] as Number).toLong() == deletedId }) return 404 to mapOf("message" to "No such place.")
            inventoryItems.replaceAll { if ((it["placeId"] as? Number)?.toLong() == deletedId) it - "placeId" else it }
            lastDeletedPlaceId.accumulateAndGet(deletedId, ::maxOf)
            return 200 to emptyMap()
        }
        val place = body - "placeId" + ("placeId" to maxOf(places.maxOfOrNull { (it["placeId"] as Number).toLong() } ?: 0, lastDeletedPlaceId.get()) + 1) +
            ("createdOn" to time.defaultFormat().format(java.util.Date()))
        places += place
        return 200 to place
    }

    // ---- service records: the account's service types, and its items' service records ----

    /** The account's service types ("id", "name"); a test sets them. */
    val serviceTypes: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The service records by id, in the API's fields ("id", "serviceDate", "cost", "typeId", "servicedBy", "notes", "inventoryItemId"). */
    val serviceRecords = ConcurrentHashMap<Long, Map<String, Any?>>()

    /**
     * GET the types, GET and POST an item's records (accounts/me/serviceRecord/userItem/{itemId}), GET and DELETE a record, PUT a
     * record of an item.
     */
    private fun serviceRecords(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Any?>? {
        if (!route.substringAfter(" ").startsWith("/accounts/me/serviceRecord/")) return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        val itemRecords = Regex("(GET|POST) /accounts/me/serviceRecord/userItem/(\\d+)").matchEntire(route)?.destructured
        val record = Regex("(GET|DELETE) /accounts/me/serviceRecord/(\\d+)").matchEntire(route)?.destructured
        val update = Regex("PUT /accounts/me/serviceRecord/(\\d+)/userItem/(\\d+)").matchEntire(route)?.destructured
        fun saved(id: Long, itemId: Long): Pair<Int, Any?> {
            val typeId = (body["serviceTypeId"] as? Number)?.toInt()
            serviceRecords[id] = mapOf(
                "id" to id, "serviceDate" to body["serviceDate"], "cost" to body["cost"], "typeId" to typeId,
                "servicedBy" to body["servicedBy"], "notes" to body["notes"], "inventoryItemId" to itemId,
                "serviceRecordUploads" to (serviceRecords[id]?.get("serviceRecordUploads") ?: emptyList<Any>()),
            )
            return 200 to serviceRecords[id]
        }
        return when {
            route == "GET /accounts/me/serviceRecord/types" -> 200 to serviceTypes.toList()
            itemRecords?.component1() == "GET" ->
                200 to serviceRecords.values.filter { (it["inventoryItemId"] as Number).toLong() == itemRecords.component2().toLong() }.sortedBy { it["id"] as Long }
            itemRecords != null -> saved((serviceRecords.keys.maxOrNull() ?: 0L) + 1, itemRecords.component2().toLong())
            update != null && serviceRecords.containsKey(update.component1().toLong()) -> saved(update.component1().toLong(), update.component2().toLong())
            record != null && serviceRecords.containsKey(record.component2().toLong()) ->
                200 to if (record.component1() == "GET") serviceRecords[record.component2().toLong()] else { serviceRecords.remove(record.component2().toLong()); emptyMap<String, Any?>() }
            else -> 404 to mapOf("message" to "No such service record.")
        }
    }

    // ---- image uploads: POST images, as images.ImageRepo sends a picked receipt or itemization ----

    /** The uploaded images and files by their address, each as its multipart request's file part: its content type and bytes. */
    val images = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    /** The file part of a multipart [request] (read as Latin-1, which keeps each byte as a char): its content type and bytes. */
    private fun filePart(request: ByteArray): Pair<String, ByteArray> {
        val part = String(request, Charsets.ISO_8859_1).substringAfter("filename=")
        val type = Regex("Content-Type: (.+)\r\n").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: "application/octet-stream"
        return type to part.substringAfter("\r\n\r\n").substringBeforeLast("\r\n--").toByteArray(Charsets.ISO_8859_1)
    }

    /**
     * Keeps a signed-in user's multipart image and answers its address ("url"); a request without an image part is refused.
     * A place's photo (POST accounts/me/images/place/{placeId}, as the add-place details send it) is also the address
     * of the place's image ("imageUrl"); an unknown place is refused.
     */
    private fun images(exchange: HttpExchange, route: String, text: String, request: ByteArray): Pair<Int, Any?>? {
        val placeId = Regex("POST /accounts/me/images/place/(\\d+)").matchEntire(route)?.groupValues?.get(1)?.toLong()
        if (route != "POST /images" && placeId == null) return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        val place = placeId?.let { id -> places.indexOfFirst { (it["placeId"] as Number).toLong() == id } }
        if (place == -1) return 404 to mapOf("message" to "No such place.")
        if (!text.contains("Content-Disposition: form-data")) return 400 to mapOf("message" to "No image.")
        val url = "${baseUrl}images/${images.size + 1}.jpg"
        images[url] = filePart(request)
        place?.let { places[it] = places[it] + ("imageUrl" to url) }
        return 200 to mapOf("url" to url)
    }

    // ---- item uploads: the files and photos uploaded to the account's items ----

    /** The uploads by id, in the API's fields ("id", "resourceUrl", "title", "version", "userItemId", "canChange", "createdDate"). */
    val uploads = ConcurrentHashMap<Long, Map<String, Any?>>()

    /**
     * POST a file to an item (multipart, accounts/me/images/userItem/upload/{itemId}: titled by its file name), GET the
     * account's uploads 25 a page (?page= from 1; past the last an empty page), PUT an upload's title, DELETE an upload.
     */
    private fun uploads(exchange: HttpExchange, route: String, body: Map<String, Any?>, text: String, request: ByteArray): Pair<Int, Any?>? {
        if (!route.substringAfter(" ").startsWith("/accounts/me/images/userItem/upload")) return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        val (method, id) = Regex("(POST|PUT|DELETE) /accounts/me/images/userItem/upload/(\\d+)").matchEntire(route)?.destructured
            ?.let { (m, i) -> m to i.toLong() } ?: (null to null)
        // The file name as the app named it: okhttp's multipart writes its quotes as %22.
        val fileName = Regex("filename=\"([^\"]+)\"").find(text)?.groupValues?.get(1)?.replace("%22", "\"")
        return when {
            route == "GET /accounts/me/images/userItem/upload" -> {
                val page = Regex("page=(\\d+)").find(exchange.requestURI.query.orEmpty())?.groupValues?.get(1)?.toInt() ?: 1
                200 to uploads.values.sortedBy { it["id"] as Long }.drop((page - 1) * 25).take(25)
            }
            method == "POST" && fileName != null -> {
                val uploadId = (uploads.keys.maxOrNull() ?: 0L) + 1
                val url = "${baseUrl}files/$uploadId/$fileName"
                images[url] = filePart(request)
                uploads[uploadId] = mapOf(
                    "id" to uploadId, "resourceUrl" to url, "title" to fileName, "version" to 1,
                    "userItemId" to id, "canChange" to true, "createdDate" to time.defaultFormat().format(java.util.Date()),
                )
                200 to emptyMap<String, Any?>()
            }
            method == "PUT" && uploads.containsKey(id!!) -> { uploads[id] = uploads[id]!! + ("title" to body["title"]); 200 to uploads[id] }
            method == "DELETE" && uploads.remove(id!!) != null -> 200 to emptyMap<String, Any?>()
            else -> 404 to mapOf("message" to "No such upload.")
        }
    }

    // ---- service record uploads: the files and photos attached to the service records ----

    /**
     * POST a file to a service record (multipart, accounts/me/images/serviceRecord/upload/{serviceRecordId}: titled by its
     * file name; a ".pdf" is a document, "resourceDocType" 1, else 0), PUT an upload's title ("resourceTitle"), DELETE an
     * upload (accounts/me/images/serviceRecord/upload/{uploadId}). A record keeps its uploads in "serviceRecordUploads".
     */
    private fun serviceRecordUploads(exchange: HttpExchange, route: String, body: Map<String, Any?>, text: String, request: ByteArray): Pair<Int, Any?>? {
        val (method, id) = Regex("(POST|PUT|DELETE) /accounts/me/images/serviceRecord/upload/(\\d+)").matchEntire(route)?.destructured
            ?.let { (m, i) -> m to i.toLong() } ?: return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        @Suppress("UNCHECKED_CAST")
        fun uploadsOf(record: Map<String, Any?>) = record["serviceRecordUploads"] as List<Map<String, Any?>>
        // The file name as the app named it: okhttp's multipart writes its quotes as %22.
        val fileName = Regex("filename=\"([^\"]+)\"").find(text)?.groupValues?.get(1)?.replace("%22", "\"")
        val owner = serviceRecords.values.firstOrNull { record -> uploadsOf(record).any { it["id"] == id } }
        fun store(record: Map<String, Any?>, uploads: List<Map<String, Any?>>) {
            serviceRecords[record["id"] as Long] = record + ("serviceRecordUploads" to uploads)
        }
        return when {
            method == "POST" && fileName != null && serviceRecords.containsKey(id) -> {
                val record = serviceRecords.getValue(id)
                val uploadId = (serviceRecords.values.flatMap { uploadsOf(it) }.maxOfOrNull { it["id"] as Long } ?: 0L) + 1
                val now = time.defaultFormat().format(java.util.Date())
                val url = "${baseUrl}files/serviceRecord/$uploadId/$fileName"
                images[url] = filePart(request)
                store(record, uploadsOf(record) + mapOf(
                    "id" to uploadId, "resourceUrl" to url, "resourceTitle" to fileName,
                    "resourceDocType" to if (fileName.endsWith(".pdf", ignoreCase = true)) 1 else 0, "serviceRecordId" to id,
                    "createdOn" to now, "modifiedOn" to now,
                ))
                200 to emptyMap<String, Any?>()
            }
            method == "PUT" && owner != null -> {
                store(owner, uploadsOf(owner).map { if (it["id"] == id) it + ("resourceTitle" to body["resourceTitle"]) else it })
                200 to uploadsOf(serviceRecords.getValue(owner["id"] as Long)).first { it["id"] == id }
            }
            method == "DELETE" && owner != null -> { store(owner, uploadsOf(owner).filter { it["id"] != id }); 200 to emptyMap<String, Any?>() }
            else -> 404 to mapOf("message" to "No such service record or upload.")
        }
    }

    // ---- items: POST useritems, as the add-item form saves a new item ----

    /**
     * An item that the account adds goes to [inventoryItems] with the next free "itemId" and its "createdDate" (now),
     * in the fields sent ("itemDescription", "modelNumber", "serialNumber", "manufacturerId", ...), and is answered as stored.
     */
    private fun itemRequests(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Map<String, Any?>>? {
        if (route != "POST /useritems") return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        return 200 to addItem(body)
    }

    private fun addItem(fields: Map<String, Any?>): Map<String, Any?> {
        val item = fields - "itemId" + ("itemId" to (inventoryItems.maxOfOrNull { (it["itemId"] as Number).toLong() } ?: 0) + 1) +
            ("createdDate" to time.defaultFormat().format(java.util.Date()))
        inventoryItems += item
        return item
    }

    // ---- tools by their tool id: GET mobile/toolids/{id}/quickadd, POST mobile/toolids/{id}/items, as the tool-id scanner adds a tool ----

    /**
     * No tool is registered to another account here; a tool id added becomes an item of the catalog's product that has it
     * ("toolId"), in [inventoryItems] with its "toolId"; a tool id that no product has is refused (400).
     */
    private fun toolIds(exchange: HttpExchange, route: String): Pair<Int, Map<String, Any?>>? {
        val quickAdd = Regex("GET /mobile/toolids/([^/]+)/quickadd").matchEntire(route)?.groupValues?.get(1)
        val added = Regex("POST /mobile/toolids/([^/]+)/items").matchEntire(route)?.groupValues?.get(1)
        if (quickAdd == null && added == null) return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        if (quickAdd != null) return 200 to mapOf("isRegistered" to false)
        val product = products.firstOrNull { it["toolId"] == added } ?: return 400 to mapOf("message" to "No product has this tool id.")
        return 200 to addItem(mapOf("itemDescription" to product["description"], "modelNumber" to product["modelNumber"], "toolId" to added))
    }

    // ---- the product catalog: GET products/search?query=, as the add flow's product search looks products up ----

    /** The catalog's products, in the API's fields ("modelNumber", "description", "document", "hasRadio", "variations", "toolId"); a test adds them. */
    val products: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    /** The products whose model number or description holds the query, whatever its case, under "items". */
    private fun productSearch(exchange: HttpExchange, route: String): Pair<Int, Map<String, Any?>>? {
        if (route != "GET /products/search") return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        val query = java.net.URLDecoder.decode(exchange.requestURI.rawQuery.orEmpty().substringAfter("query=").substringBefore("&"), "UTF-8").trim()
        val found = products.filter { product -> listOf("modelNumber", "description").any { (product[it] as? String)?.contains(query, true) == true } }
        return 200 to mapOf("items" to found)
    }

    // ---- a place's people: GET and PUT mobile/bratenor (?placeId=&userPersonId=), PUT accounts/me/places/{id} ----

    /**
     * How many of the account's items at a place (their "placeId") a person holds (their "personId"), under "data";
     * those items given to another person and place ("newPersonId", "newPlaceId"), as a person leaves the place;
     * a place's change (its assigned "personIds", ...) in the fields sent, answered as stored; an unknown place is refused.
     */
    private fun placePeople(exchange: HttpExchange, route: String, body: Map<String, Any?>): Pair<Int, Map<String, Any?>>? {
        val placeId = Regex("PUT /accounts/me/places/(\\d+)").matchEntire(route)?.groupValues?.get(1)?.toLong()
        if (placeId == null && route != "GET /mobile/bratenor" && route != "PUT /mobile/bratenor") return null
        signedInEmail(exchange) ?: return 401 to mapOf("message" to "Sign in first.")
        if (route == "PUT /mobile/bratenor") {
            fun Any?.id() = (this as? Number)?.toLong()
            val moved = mapOf("personId" to body["newPersonId"], "placeId" to body["newPlaceId"])
            inventoryItems.replaceAll { if (it["placeId"].id() == body["placeId"].id() && it["personId"].id() == body["userPersonId"].id()) it + moved else it }
            return 200 to emptyMap()
        }
        if (placeId == null) {
            val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=").toLongOrNull() }
            val held = inventoryItems.count { it["deleted"] != true && (it["placeId"] as? Number)?.toLong() == query["placeId"] && (it["personId"] as? Number)?.toLong() == query["userPersonId"] }
            return 200 to mapOf("data" to mapOf("count" to held))
        }
        val index = places.indexOfFirst { (it["placeId"] as Number).toLong() == placeId }
        if (index < 0) return 404 to mapOf("message" to "No such place.")
        places[index] = places[index] + body + ("placeId" to places[index]["placeId"])
        return 200 to places[index]
    }

    private fun error(code: String, description: String) = mapOf("error" to code, "error_description" to description)

    override fun close() = server.stop(0)
}
