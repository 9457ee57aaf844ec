package app.logoff

import androidx.fragment.app.Fragment

// Ids 0 and 1 yield the fragment itself, all others its activity.
internal class FragmentActivityProvider(private val fragment: Fragment, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        // Ids 0 and 1 are treated alike.
        0, 1 -> fragment
        else -> fragment.requireActivity()
    }
}
