/*
 * Pairs a token string with a Member, compared by value as a data class.
 */
package com.cynenor.app.model

data class AuthData(val token: String, val member: Member)
