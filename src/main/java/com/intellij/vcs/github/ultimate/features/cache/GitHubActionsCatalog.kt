/*
 * Keeps metadata for GitHub Actions references used in workflows. A reference starting with "./"
 * maps straight to action.yml under the project base path. A remote reference such as
 * owner/repo[/path]@ref resolves only after reloadActionDataAsync has downloaded its action.yml
 * into the temp directory and recorded it in loaded. Callers must therefore await a reload before
 * resolveActionMetadata returns anything for a remote reference.
 */
package com.intellij.vcs.github.ultimate.features.cache

import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.intellij.vcs.github.ultimate.features.cache.metadata.GitHubActionMetadata
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.jetbrains.plugins.github.api.GithubApiRequestExecutor

@Service(Service.Level.PROJECT)
internal class GitHubActionsCatalog(private val project: Project, private val cs: CoroutineScope) {
  /**
   * One Deferred per reference string; a finished or failed one stays here and is handed back
   * whenever reuseRequest is true.
   */
  private val requests = ConcurrentHashMap<String, Deferred<GitHubActionMetadata>>()
  /**
   * Written only by a successful load, so a failed reload leaves any earlier entry in place.
   */
  private val loaded = ConcurrentHashMap<String, GitHubActionMetadata>()

  /**
   * A remote reference that has not been loaded gives null; a local path is not checked for
   * existence.
   */
  fun resolveActionMetadata(reference: String) =
    if (reference.startsWith("./")) GitHubActionMetadata(File(project.basePath, "$reference/action.yml").toURI().toString())
    else loaded[reference]

  /**
   * compute runs atomically per key, so concurrent reusing callers share one load; the !! holds
   * because the lambda never returns null.
   */
  fun reloadActionDataAsync(reference: String, reuseRequest: Boolean) = requests.compute(reference) { _, request ->
    if (reuseRequest && request != null) request else cs.async { load(reference) }
  }!!

  private fun load(reference: String): GitHubActionMetadata {
    val ref = reference.substringAfter('@', "")
    // A reference without "@", or with nothing after it, throws here, which fails the Deferred.
    require(ref.isNotEmpty()) { "No @ref in $reference" }
    val parts = reference.substringBefore('@').split('/', limit = 3)
    // Example: o/r/p@v1 gives ref v1 and parts [o, r, p], so path is o/r/v1/p/action.yml; o/x@v1
    // gives o/x/v1/action.yml.
    val path = (parts.take(2) + ref + parts.drop(2) + "action.yml").joinToString("/")
    val file = File(System.getProperty("java.io.tmpdir"), "github-actions/$path")
    file.parentFile.mkdirs()
    // A download failure propagates into the Deferred before anything is recorded.
    file.writeText(GithubApiRequestExecutor().loadFile(path))
    return GitHubActionMetadata(file.toURI().toString()).also { loaded[reference] = it }
  }
}
