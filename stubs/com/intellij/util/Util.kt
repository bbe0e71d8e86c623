// Stand-in for the IDE's utilities.
package com.intellij.util

import java.lang.reflect.Proxy
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

object Urls { fun parseEncoded(url: String) = runCatching { URI(url) }.getOrNull() }

class ProcessingContext

class MessageBus {
  private val subscribers = CopyOnWriteArrayList<Any>()

  /**
   * The topic is ignored, so every handler implementing the interface receives calls, unlike the
   * platform's per-topic delivery.
   */
  fun <L : Any> subscribe(topic: Class<L>, handler: L) = subscribers.add(handler)

  // A topic is its listener interface.
  fun <L> syncPublisher(topic: Class<L>): L = topic.cast(Proxy.newProxyInstance(topic.classLoader, arrayOf(topic)) { _, method, args ->
    subscribers.filter(topic::isInstance).forEach { method.invoke(it, *args.orEmpty()) }
  })
}

class Application(val messageBus: MessageBus)

val application = Application(MessageBus())
