package app.ad

/**
 * The type DependencyResolver looks up at index 6. No class in the tree implements it
 * and no module binds it, so a lookup fails with Koin's NoBeanDefFoundException.
 */
interface IAdLoader
