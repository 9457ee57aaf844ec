package app.di2

import app.dialog2.PrivacyImageEngine
import app.network.ApiSuccess
import app.network.request.ApiRepository
import com.landeno.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.AppTest

/** First start: no token stored, so the session that App starts registers a tourist and keeps it. */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest : AppTest() {
    @Test
    fun firstStartRegistersATouristAndKeepsIt() {
        signedIn()
        // !! fails the test at once if the session kept no user.
        val user = app.dialog2.UserSession.userInfo!!
        assertTrue(user.isTouristLogin())
        // a tourist is not VIP
        assertFalse(PrivacyImageEngine.isVip())
        // the next call is signed with that token, and with the install's deviceId: registering again gives the same tourist
        val api = GlobalContext.get().get<ApiRepository>()
        assertTrue(runBlocking { api.userInfo() } is ApiSuccess)
        // The same id shows that the server matched the install's deviceId instead of creating a
        // second tourist.
        assertEquals(user.id, ((runBlocking { api.registerTourist() } as ApiSuccess).data as UserInfoResponse).id)
    }
}
