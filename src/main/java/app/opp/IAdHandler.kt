package app.opp

/**
 * The type DependencyResolver looks up at indexes 10 and 16. No class in the tree implements it
 * and no module binds it, so a lookup fails with Koin's NoBeanDefFoundException.
 */
interface IAdHandler
