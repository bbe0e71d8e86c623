// Stand-in for the IDE's code analysis.
package com.intellij.codeInsight.daemon

import com.intellij.psi.PsiFile

object DaemonCodeAnalyzer {
  fun getInstance(project: Any) = this
  /**
   * Only prints, while the IDE's restart reruns analysis of the file.
   */
  fun restart(file: PsiFile, reason: Any) = println("Analysis restarted: ${file.virtualFile.file}")
}
