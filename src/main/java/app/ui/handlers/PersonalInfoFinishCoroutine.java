package app.ui.handlers;

import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity;
import kotlin.Unit;

/**
 * Coroutine that only closes the personal information screen.
 */
public final class PersonalInfoFinishCoroutine {
    public final PersonalInformationActivity activity;

    public PersonalInfoFinishCoroutine(PersonalInformationActivity personalInformationActivity) {
        this.activity = personalInformationActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so finish() is skipped on failure.
        com.bumptech.glide.d.q(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
