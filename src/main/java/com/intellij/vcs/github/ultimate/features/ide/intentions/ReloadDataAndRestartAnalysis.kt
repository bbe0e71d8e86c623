/*
 * Restarts code analysis of the file that holds the given YAML element. It then returns the known
 * metadata, or, when the metadata is null, runs the reload on the EDT and returns Unit.
 */
package com.intellij.vcs.github.ultimate.features.ide.intentions

import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer
import com.intellij.openapi.application.EDT
import com.intellij.vcs.github.ultimate.features.cache.metadata.GitHubActionMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.yaml.psi.YAMLPsiElement

internal suspend fun CoroutineScope.restartAnalysis(service: ReloadActionIntention.ReloadActionService,
                                                   yamlPsiElement: YAMLPsiElement,
                                                   metadata: GitHubActionMetadata?,
                                                   referenceString: String): Any {
  DaemonCodeAnalyzer.getInstance(service.project).restart(yamlPsiElement.containingFile, this@restartAnalysis)
  // Known metadata is handed back; without it the reload continues on the EDT
  return metadata ?: run {
    // Suspends until reloadInEdt finishes on the EDT, so the reload runs after the analysis
    // restart has been requested.
    withContext(Dispatchers.EDT) {
      reloadInEdt(service, referenceString)
    }
    // The explicit Unit makes the block's value Unit whatever reloadInEdt returns.
    Unit
  }
}
