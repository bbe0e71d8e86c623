// Stand-in for GitHub: raw files under the github.server URL.
package org.jetbrains.plugins.github.api

import java.io.FileNotFoundException
import java.net.URL
import org.jetbrains.plugins.github.exceptions.GithubStatusCodeException

class GithubApiRequestExecutor {
  fun loadFile(path: String) = try {
    URL(System.getProperty("github.server") + "/" + path).readText()
  } catch (e: FileNotFoundException) {
    throw GithubStatusCodeException("$path not found", 404)
  }
}
