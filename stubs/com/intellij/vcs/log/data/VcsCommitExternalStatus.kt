// Stand-in for the VCS log.
package com.intellij.vcs.log.data

interface VcsCommitExternalStatus
