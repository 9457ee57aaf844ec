package model

import androidx.annotation.DrawableRes

/** A card of the tutorial list (TutorialDescriptionAdapter): its type (the detail page's "type"), icon and title. */
class TutorialItem(val type: Int, @JvmField @DrawableRes val icon: Int, @JvmField val title: String)
