/*
 * An intention passes a YAML value to a project service, which launches a coroutine in its own
 * scope. That coroutine reads the value's text, asks the catalog for the metadata currently known
 * and hands both to restartAnalysis. Any exception goes to reportReloadFailure. reloadInEdt starts
 * a fresh catalog load and suspends until it finishes.
 */
package com.intellij.vcs.github.ultimate.features.ide.intentions

import com.intellij.codeInsight.intention.PsiElementBaseIntentionAction
import com.intellij.notification.Notification
import com.intellij.notification.NotificationAction
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.vcs.github.ultimate.features.cache.GitHubActionsCatalog
import com.intellij.vcs.github.ultimate.features.i18n.GithubUltimateBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.yaml.psi.YAMLValue

internal class ReloadActionIntention : PsiElementBaseIntentionAction() {

  override fun invoke(project: Project, element: PsiElement) {
    // The cast throws for a non-YAML element before anything is launched.
    project.service<ReloadActionService>().reload(element as YAMLValue)
  }

  @Service(Service.Level.PROJECT)
  class ReloadActionService(val project: Project, private val cs: CoroutineScope) {
    /**
     * Created once per service instance, so its label is read when the service is first built.
     */
    val githubSettingsAction = NotificationAction(GithubUltimateBundle.message("action.open.github.settings")) {
      ShowSettingsUtil.getInstance().showSettingsDialog(project, "GitHub")
    }

    fun showNotification(content: String, vararg actions: NotificationAction) =
      Notification(content, actions.asList()).notify(project)

    /**
     * Returns the Job at once; the element's text is read inside the coroutine rather than at the
     * call.
     */
    fun reload(element: YAMLValue) = cs.launch {
      try {
        val text = element.text
        // For a remote reference that has not been loaded yet, the metadata passed on is null.
        restartAnalysis(this@ReloadActionService, element, project.service<GitHubActionsCatalog>().resolveActionMetadata(text), text)
      }
      catch (ex: Exception) {
        // Catching here keeps failures from the catalog or restartAnalysis from reaching the
        // service scope.
        reportReloadFailure(this@ReloadActionService, ex)
      }
    }
  }
}

/**
 * Because reuseRequest is false, a new load starts even while one is running; await rethrows that
 * load's failure, such as a reference with no "@".
 */
internal suspend fun reloadInEdt(service: ReloadActionIntention.ReloadActionService, referenceString: String) =
  service.project.service<GitHubActionsCatalog>().reloadActionDataAsync(referenceString, false).await()
