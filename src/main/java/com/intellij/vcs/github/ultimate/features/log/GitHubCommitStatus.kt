/*
 * Models the external status of a commit in the VCS log. It is either not loaded yet, or loaded
 * with the repository, API executor and commit id needed for further requests, plus the combined
 * status state.
 */
package com.intellij.vcs.github.ultimate.features.log

import com.intellij.vcs.log.CommitId
import com.intellij.vcs.log.data.VcsCommitExternalStatus
import org.jetbrains.plugins.github.api.GithubApiRequestExecutor
import org.jetbrains.plugins.github.api.data.GHCommitStatusContextState
import org.jetbrains.plugins.github.util.GHGitRepositoryMapping

internal sealed interface GitHubCommitStatus : VcsCommitExternalStatus {

  data object NotLoaded : GitHubCommitStatus {
    override fun toString() = ""
  }

  data class Loaded(
    val repo: GHGitRepositoryMapping,
    val executor: GithubApiRequestExecutor,
    val commitId: CommitId,
    val overallState: GHCommitStatusContextState,
  ) : GitHubCommitStatus {
    /**
     * Returns empty text instead of the data class default, which would list every property,
     * including the executor.
     */
    override fun toString() = ""
  }
}
