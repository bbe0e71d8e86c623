// Stand-in for the VCS log.
package com.intellij.vcs.log

class CommitId
