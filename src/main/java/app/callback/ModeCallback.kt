package app.callback

/** Marks a callback object whose behaviour is picked by its mode (ModeDispatcher). */
interface ModeCallback
