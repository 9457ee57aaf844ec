package bean

import app.ui.handlers.AppItemData

/**
 * A section of the add screen: its title (an index letter) and its apps.
 */
class AddApplicationBean(@JvmField val title: String, @JvmField val keys: List<AppItemData>)
