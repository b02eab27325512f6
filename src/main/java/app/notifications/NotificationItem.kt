/*
 * Holds one notification's title, content and creation time.
 */
package app.notifications

data class NotificationItem(
    val title: String,
    val content: String,
    val createdTime: Long
)
