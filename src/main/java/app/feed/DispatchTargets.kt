package app.feed

import app.action.ctMainLoader
import app.action.loadSpace
import com.landeno.rjyczj.hidden.ui.LoginActivity
import com.landeno.rjyczj.hidden.ui.main.CTMainFragment
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import com.landeno.rjyczj.hidden.ui.phoneLogin
import entity.AppEntity
import kotlinx.coroutines.coroutineScope

// What AdActionDispatcher's kinds call on their targets, under the names it calls them.

/** Kind 1: the phone sign-in with the typed number and code. */
internal suspend fun LoginActivity.login(phone: String, code: String) = getUserViewModel().phoneLogin(phone, code)

/** Kind 4: after the VIP dialog, the app is added as IconClickListener's CTMainFragment branch adds it. */
internal suspend fun CTMainFragment.launchApp(entity: AppEntity) = ctMainLoader(entity, this)

/** Kind 5: the same for CTSpaceFragment. */
internal suspend fun CTSpaceFragment.launchApp(entity: AppEntity) = coroutineScope { loadSpace(entity, this@launchApp) }
