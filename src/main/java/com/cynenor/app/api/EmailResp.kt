/*
 * Typed result for calls that return a code, message and string map.
 */
package com.cynenor.app.api

class EmailResp(val code: Int, val msg: String, val data: Map<String, String>? = null)
