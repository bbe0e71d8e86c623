/*
 * Turns a failed reload into a user notification chosen by the exception's type. Rate-limit and
 * HTTP status failures add the GitHub settings action to the notification, and any other error
 * gets a plain message.
 */
package com.intellij.vcs.github.ultimate.features.ide.intentions

import com.intellij.vcs.github.ultimate.features.i18n.GithubUltimateBundle
import java.util.concurrent.CancellationException
import org.jetbrains.plugins.github.exceptions.GithubRateLimitExceededException
import org.jetbrains.plugins.github.exceptions.GithubStatusCodeException

internal suspend fun reportReloadFailure(service: ReloadActionIntention.ReloadActionService, ex: Exception) {
  when (ex) {
    is GithubRateLimitExceededException ->
      service.showNotification(
        GithubUltimateBundle.message("notification.content.github.rate.limit", ex.localizedMessage),
        service.githubSettingsAction,
      )
    is GithubStatusCodeException      ->
      service.showNotification(
        GithubUltimateBundle.message("notification.content.github.download.file.error", ex.localizedMessage),
        service.githubSettingsAction,
      )
    is CancellationException          ->
      throw ex
    else                              ->
      service.showNotification(
        GithubUltimateBundle.message("notification.content.cannot.download.action.description.file",
                                     ex.localizedMessage)
      )
  }
}
