// Stand-in for the OneSignal push SDK (com.onesignal.OneSignal): user tags are kept in memory; notification permission is never granted.
package com.onesignal

object OneSignal {
    @JvmStatic
    val User = UserManager()

    @JvmStatic
    val Notifications = NotificationsManager()

    class UserManager {
        private val tagMap = mutableMapOf<String, String>()

        val tags: Map<String, String>
            get() = synchronized(tagMap) { tagMap.toMap() }

        fun addTag(key: String, value: String) {
            synchronized(tagMap) { tagMap[key] = value }
        }
    }

    class NotificationsManager {
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean = false
    }
}
