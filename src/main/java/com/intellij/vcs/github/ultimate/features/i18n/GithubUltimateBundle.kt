/*
 * Looks up localized strings and fills their placeholders using MessageFormat.
 */
package com.intellij.vcs.github.ultimate.features.i18n

import java.text.MessageFormat
import java.util.ResourceBundle

internal object GithubUltimateBundle {
  private val bundle = ResourceBundle.getBundle("messages.GithubUltimateBundle")

  /**
   * A missing key throws from getString.
   */
  fun message(key: String, vararg params: Any?): String = MessageFormat.format(bundle.getString(key), *params)
}
