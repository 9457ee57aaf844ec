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

    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
