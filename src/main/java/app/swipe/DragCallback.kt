package app.swipe

/** Marks the drag helper that settles and clamps a drag (ModeDispatcher). */
interface DragCallback
