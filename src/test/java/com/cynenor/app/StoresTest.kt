/*
 * Checks TokenStore and PrivacyConsent against their stored state. A save with an empty token
 * keeps the old token but replaces the member, and unreadable member JSON reads back as null.
 * Consent counts only when given for the current policy version.
 */
package com.cynenor.app

import android.content.Context
import com.cynenor.app.model.AuthData
import com.cynenor.app.model.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StoresTest : AppTest() {

    @Test fun tokenStoreKeepsTokenReadsMemberAndClears() {
        val m = Member(1, "小明", "demo", 0, false)
        TokenStore.save(AuthData("t1", m))
        TokenStore.save(AuthData("", m.copy(uname = "新名")))
        assertEquals("t1", TokenStore.getToken())
        assertEquals("新名", TokenStore.member?.uname)
        TokenStore.setMemberJson("{broken")
        assertNull(TokenStore.member)
        TokenStore.clear()
        assertFalse(TokenStore.isLogin())
    }

    @Test fun privacyConsentShowsUntilCurrentVersionIsAgreed() {
        assertTrue(PrivacyConsent.needShow())
        app.getSharedPreferences("igz_privacy", Context.MODE_PRIVATE).edit()
            .putBoolean("agreed", true).putInt("policy_version", 20200101).commit()
        assertTrue(PrivacyConsent.needShow())
        PrivacyConsent.agreed()
        assertFalse(PrivacyConsent.needShow())
    }
}
