// Stand-in for the IDE's YAML support.
package org.jetbrains.yaml.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

interface YAMLPsiElement : PsiElement
interface YAMLValue : YAMLPsiElement

/**
 * Built from a given string, not parsed from the file.
 */
class YAMLPlainText(override val text: String, override val containingFile: PsiFile) : YAMLValue {
  override val project get() = containingFile.project
}
