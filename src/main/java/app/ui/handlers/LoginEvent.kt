package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.UserViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import login.LoginError

/** What the WeChat sign-in hands LoginActivity (LoginEventHandler): a message, or WeChat's auth code. */
sealed class LoginEvent

class ToastMessage(val message: String) : LoginEvent()

class LoginRequest(val token: String) : LoginEvent()

/** The sign-in state between two events. */
enum class LoginState { DEFAULT }

/** The sign-in events LoginActivity collects, from the repository's state (ActionLambda's LoginError is a message). */
val UserViewModel.profile: Flow<LoginEvent>
    get() = repository.state.mapNotNull { if (it is LoginError) ToastMessage(it.message) else it as? LoginEvent }
