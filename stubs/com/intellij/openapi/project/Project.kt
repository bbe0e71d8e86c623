// Stand-in for the IDE's project.
package com.intellij.openapi.project

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll

class Project(val basePath: String) {
  private val scope = CoroutineScope(SupervisorJob())
  private val services = HashMap<Class<*>, Any>()

  @Synchronized
  fun <T> getService(type: Class<T>): T = type.cast(services.getOrPut(type) {
    // The project, then the scope, or fewer.
    type.constructors.single().run { newInstance(*arrayOf(this@Project, scope).copyOf(parameterCount)) }
  })

  suspend fun awaitCoroutines() = scope.coroutineContext.job.children.toList().joinAll()
}
