package bean

/**
 * The footer row of the add screen's list.
 */
class AddApplicationCollector
