/*
 * Carries either a login code or an error message. Both default to null.
 */
package com.cynenor.app

data class SocialLoginCodeResult(
    val code: String? = null,
    val error: String? = null
)
