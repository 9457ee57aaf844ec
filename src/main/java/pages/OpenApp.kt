package pages

import app.ui.handlers.SwitchLambda
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import entity.AppEntity

/** AdActionDispatcher kind 6: after the VIP dialog, MainFragment adds the app as IconClickListener's MainFragment branch does. */
fun openApp(action: () -> Unit, fragment: MainFragment, entity: AppEntity) = SwitchLambda.runThenLaunch(action, fragment, entity)
