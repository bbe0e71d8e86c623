// Stand-in for the VCS log.
package com.intellij.vcs.log.ui.table.column

fun interface VcsLogCustomColumnListener {
  fun columnAvailabilityChanged()
  companion object { val TOPIC = VcsLogCustomColumnListener::class.java }
}
