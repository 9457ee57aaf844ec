package events

import entity.AppEntity

/**
 * Posted when an app is chosen for the private list.
 */
class AddApplicationEvent(@JvmField val entity: AppEntity)
