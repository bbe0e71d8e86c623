/*
 * Holds the URL of an action's action.yml file, possibly null.
 */
package com.intellij.vcs.github.ultimate.features.cache.metadata

internal data class GitHubActionMetadata(val fileUrl: String?)
