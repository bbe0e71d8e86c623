// Stand-in for the IDE's GitHub support.
package org.jetbrains.plugins.github.exceptions

/**
 * statusCode is dropped, unlike the IDE's exception, which keeps it.
 */
class GithubStatusCodeException(message: String, statusCode: Int) : RuntimeException(message)
class GithubRateLimitExceededException(message: String) : RuntimeException(message)
