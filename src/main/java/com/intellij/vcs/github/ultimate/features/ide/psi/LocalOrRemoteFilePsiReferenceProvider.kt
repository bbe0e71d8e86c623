/*
 * Attaches a FilePsiReference to YAML values whose text has no URL scheme, so links such as https
 * addresses get no file reference.
 */
package com.intellij.vcs.github.ultimate.features.ide.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiReference
import com.intellij.psi.PsiReferenceProvider
import com.intellij.util.ProcessingContext
import com.intellij.util.Urls
import org.jetbrains.yaml.psi.YAMLValue

internal class LocalOrRemoteFilePsiReferenceProvider : PsiReferenceProvider() {

  override fun acceptsTarget(target: PsiElement): Boolean {
    return target is YAMLValue
  }

  override fun getReferencesByElement(element: PsiElement, context: ProcessingContext): Array<PsiReference> {
    val refInfo = Urls.parseEncoded(element.text)

    // A null parse result makes the scheme null, which counts as blank, so text that cannot be
    // parsed still gets a reference.
    return if (refInfo?.scheme.isNullOrBlank()) {
      arrayOf(FilePsiReference(element as YAMLValue))
    } else {
      PsiReference.EMPTY_ARRAY
    }
  }
}
