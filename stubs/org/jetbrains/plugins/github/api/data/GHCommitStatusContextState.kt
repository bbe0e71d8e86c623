// Stand-in for the IDE's GitHub support.
package org.jetbrains.plugins.github.api.data

enum class GHCommitStatusContextState { ERROR, FAILURE, PENDING, SUCCESS }
