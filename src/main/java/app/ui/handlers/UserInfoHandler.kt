package app.ui.handlers

import com.bumptech.glide.Glide
import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity
import com.landeno.android.repository.network.api.model.UserInfo

/** Shows each stored user on the personal information screen: nickname, then the avatar when it has a URL. */
class UserInfoHandler(private val activity: PersonalInformationActivity) : suspend (UserInfo?) -> Unit {
    override suspend fun invoke(user: UserInfo?) {
        // A null user leaves the screen as it is.
        if (user == null) return
        activity.binding.tvNickname.text = user.nickname
        // Without an avatar URL the previous image stays. Glide ties the load to the avatar view.
        if (user.head_img_url.isNullOrEmpty()) return
        Glide.with(activity.binding.ifvAvatar).load(user.head_img_url).into(activity.binding.ifvAvatar)
    }
}
