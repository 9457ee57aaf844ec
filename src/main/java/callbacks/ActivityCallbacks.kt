package callbacks

import app.ads.ActionHandler

/** What a splash screen is told: the privacy prompt before the first ad, and the splash's end. */
interface ActivityCallbacks {
    fun onAdEvent(handler: ActionHandler, ad: Boolean)

    fun onAdDismissed()
}

