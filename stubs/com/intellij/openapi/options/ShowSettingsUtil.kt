// Stand-in for the IDE's settings.
package com.intellij.openapi.options

object ShowSettingsUtil {
  fun getInstance() = this
  fun showSettingsDialog(project: Any, name: String) = println("Settings opened: $name")
}
