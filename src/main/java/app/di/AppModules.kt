package app.di

import app.di2.NetworkModules
import org.koin.dsl.module

/**
 * The Koin modules made from ModuleInstaller's declarations.
 */
object AppModules {
    val storeModule = module(moduleDeclaration = ModuleInstaller.storeDeclaration)
    /**
     * Reused rather than rebuilt, so both names refer to the same module instance.
     */
    val httpModule = NetworkModules.networkModule
    val serviceModule = module(moduleDeclaration = ModuleInstaller.loginServiceDeclaration)
    val repositoryModule = module(moduleDeclaration = ModuleInstaller.repositoryDeclaration)
}
