package app.tts

/**
 * The type DependencyResolver looks up at index 7. No class in the tree implements it
 * and no module binds it, so a lookup fails with Koin's NoBeanDefFoundException.
 */
interface ITtsHandler
