package app.ui.handlers

/**
 * The installed apps that share one index letter.
 */
class AppGroup {
    var initial: String? = null
    /**
     * initial stays null until set; AppListCallback then titles the section "".
     */
    var apps: ArrayList<AppItemData> = ArrayList()
}
