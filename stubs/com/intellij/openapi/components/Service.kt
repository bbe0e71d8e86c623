// Stand-in for the IDE's services.
package com.intellij.openapi.components

import com.intellij.openapi.project.Project

annotation class Service(val value: Level) { enum class Level { PROJECT } }

inline fun <reified T> Project.service() = getService(T::class.java)
