package app.report

/** Ad positions as the CPM report names them. */
enum class AdPosition(val value: String) { SPLASH("1"), INSERT("2"), REWARD("3"), FEED("4"), BANNER("5") }
