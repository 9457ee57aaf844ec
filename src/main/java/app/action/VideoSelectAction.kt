/*
 * Passes picked media to TaggedResultListener.importIntoCTVideoFragment for the fragment. Action
 * code 0 passes true as the last argument and any other code passes false.
 */
package app.action

import app.ui.handlers.TaggedResultListener
import com.landeno.rjyczj.hidden.ui.main.CTVideoFragment
import com.luck.picture.lib.entity.LocalMedia

class VideoSelectAction(
    private val fragment: CTVideoFragment,
    private val files: ArrayList<LocalMedia>,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // The inner when tests the same action as the outer one. Both outer branches
                // therefore give true for 0 and false for every other code.
                when (action) {
                    0 -> TaggedResultListener.importIntoCTVideoFragment(
                        fragment,
                        files,
                        true
                    )

                    else -> TaggedResultListener.importIntoCTVideoFragment(fragment, files, false)
                }
            }

            else -> {
                when (action) {
                    0 -> TaggedResultListener.importIntoCTVideoFragment(
                        fragment,
                        files,
                        true
                    )

                    else -> TaggedResultListener.importIntoCTVideoFragment(fragment, files, false)
                }
            }
        }
    }
}
