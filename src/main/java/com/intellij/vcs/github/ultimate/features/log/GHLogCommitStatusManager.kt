/*
 * Project service that decides whether the VCS log shows its GitHub commit status column. The
 * column is available only while at least one GitHub-hosted repository is known. On creation it
 * starts a coroutine that watches the known repositories state and announces a column availability
 * change on the application message bus each time that state emits, so listeners can call
 * isColumnAvailable again.
 */
package com.intellij.vcs.github.ultimate.features.log

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.intellij.vcs.log.ui.table.column.VcsLogCustomColumnListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.plugins.github.util.GHHostedRepositoriesManager

@Service(Service.Level.PROJECT)
internal class GHLogCommitStatusManager(project: Project, cs: CoroutineScope) {
  init {
    cs.launch {
      // collectLatest cancels a handler that is still running when a newer state arrives.
      project.service<GHHostedRepositoriesManager>().knownRepositoriesState.collectLatest {
        application.messageBus.syncPublisher(VcsLogCustomColumnListener.TOPIC).columnAvailabilityChanged()
      }
    }
  }

  fun isColumnAvailable(project: Project): Boolean {
    val repositories = project.service<GHHostedRepositoriesManager>().knownRepositoriesState.value
    return repositories.isNotEmpty()
  }

}
