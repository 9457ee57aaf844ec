package app.channel

/**
 * The install's distribution channel, bound in Koin to AdLoadService (KoinModuleDeclaration tag 0).
 */
interface ChannelProvider {
    /**
     * Sent with every API call; AdLoadService falls back to "003" when the meta-data is absent.
     */
    fun realChannel(): String
}
