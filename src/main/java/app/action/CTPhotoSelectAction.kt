/*
 * Callback that imports a list of picked media into CTPhotoFragment through
 * TaggedResultListener.importIntoCTPhotoFragment. Whichever outer branch is taken, the flag passed
 * is true only when actionId is 0 and false for every other id.
 */
package app.action

import app.ui.handlers.TaggedResultListener
import com.landeno.rjyczj.hidden.ui.main.CTPhotoFragment

class CTPhotoSelectAction(private val fragment: CTPhotoFragment, private val list: java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                when (actionId) {
                    0 -> TaggedResultListener.importIntoCTPhotoFragment(fragment, list, true)
                    else -> TaggedResultListener.importIntoCTPhotoFragment(fragment, list, false)
                }
            }
            else -> {
                when (actionId) {
                    0 -> TaggedResultListener.importIntoCTPhotoFragment(fragment, list, true)
                    else -> TaggedResultListener.importIntoCTPhotoFragment(fragment, list, false)
                }
            }
        }
    }
}
