package helper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the results of the activity-result launcher that BaseActivity registers; keeps the last one.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public ActivityResult lastResult;

    @Override
    public void onActivityResult(ActivityResult result) {
        // Each result overwrites the previous one; until the first result arrives lastResult is
        // null.
        this.lastResult = result;
    }
}
