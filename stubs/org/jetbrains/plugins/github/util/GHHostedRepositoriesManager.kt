// Stand-in for the IDE's GitHub support.
package org.jetbrains.plugins.github.util

import kotlinx.coroutines.flow.MutableStateFlow

class GHGitRepositoryMapping(val remote: String)

class GHHostedRepositoriesManager { val knownRepositoriesState = MutableStateFlow(emptySet<GHGitRepositoryMapping>()) }
