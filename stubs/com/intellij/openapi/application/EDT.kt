// Stand-in for the IDE's EDT.
package com.intellij.openapi.application

import java.awt.EventQueue
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Builds a new dispatcher on each access, without the IDE's modality handling.
 */
val Dispatchers.EDT get() = Executor(EventQueue::invokeLater).asCoroutineDispatcher()
