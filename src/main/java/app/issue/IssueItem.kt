package app.issue

/** One built-in question of TutorialIssueActivity; selected = shown expanded. */
class IssueItem @JvmOverloads constructor(
    @JvmField val title: String,
    @JvmField val content: String,
    @JvmField var selected: Boolean? = null
)
