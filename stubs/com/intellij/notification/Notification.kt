// Stand-in for the IDE's notifications.
package com.intellij.notification

class NotificationAction(val text: String, val perform: () -> Unit)

class Notification(val content: String, val actions: List<NotificationAction>) {
  /**
   * Prints to standard output and never runs an action; the IDE shows a notification instead.
   */
  fun notify(project: Any) = println("Notification: $content" + actions.joinToString("") { " [${it.text}]" })
}
