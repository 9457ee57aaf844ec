/*
 * Deferred callback that imports the picked media into the privacy fragment; kind 0 passes true as
 * the import flag and every other kind passes false.
 */
package app.action

import app.ui.handlers.TaggedResultListener
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment
import com.luck.picture.lib.entity.LocalMedia

class PrivacyActionRunner : Function0<Unit> {

    private val fragment: PrivacyFragment
    private val files: ArrayList<LocalMedia>
    private val kind: Int

    constructor(fragment: PrivacyFragment, files: ArrayList<LocalMedia>, kind: Int) {
        this.fragment = fragment
        this.files = files
        this.kind = kind

    }

    override fun invoke() {
        TaggedResultListener.importIntoPrivacyFragment(fragment, files, kind == 0)
    }
}
