// Stand-in for the IDE's syntax trees.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.ProcessingContext

interface PsiElement {
  val project: Project
  val text: String
  val containingFile: PsiFile
}

class PsiFile(override val project: Project, val virtualFile: VirtualFile) : PsiElement {
  override val text get() = virtualFile.file.readText()
  override val containingFile get() = this
}

class PsiManager(private val project: Project) {
  /**
   * Always makes a new PsiFile, even for a missing file, where the platform returns null.
   */
  fun findFile(file: VirtualFile) = PsiFile(project, file)
  companion object { fun getInstance(project: Project) = PsiManager(project) }
}

interface PsiReference {
  fun resolve(): PsiElement?
  companion object { val EMPTY_ARRAY = arrayOf<PsiReference>() }
}

abstract class PsiReferenceBase<T>(val element: T, soft: Boolean) : PsiReference

abstract class PsiReferenceProvider {
  abstract fun acceptsTarget(target: PsiElement): Boolean
  abstract fun getReferencesByElement(element: PsiElement, context: ProcessingContext): Array<PsiReference>
}
