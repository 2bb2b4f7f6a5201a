/*
 * Holds a numeric code, a message, and an optional untyped payload that defaults to null; as a
 * plain class it has no generated equality or copy.
 */
package com.cynenor.app.model

class ApiResp(
    val code: Int,
    val msg: String,
    val data: Any? = null
)
