/*
 * Resolves a YAML value to the PSI file of a GitHub action: it asks the project's actions catalog
 * for the action's metadata and looks up its file URL in the virtual file system. If no valid file
 * is found, it returns null and starts an async catalog reload, so a later resolve may succeed.
 */
package com.intellij.vcs.github.ultimate.features.ide.psi

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import com.intellij.psi.PsiReferenceBase
import com.intellij.vcs.github.ultimate.features.cache.GitHubActionsCatalog
import org.jetbrains.yaml.psi.YAMLPsiElement

/**
 * The true argument makes this a soft reference, so a target that cannot be resolved is not
 * highlighted as an error.
 */
internal open class FilePsiReference(element: YAMLPsiElement) : PsiReferenceBase<YAMLPsiElement>(element, true) {

  internal fun getFileByReference(project: Project, referenceText: String): PsiFile? {
    val actionsCatalog: GitHubActionsCatalog = project.service()
    val actionMetadata = actionsCatalog.resolveActionMetadata(referenceText)
    val actionFile = actionMetadata?.fileUrl?.let { VirtualFileManager.getInstance().findFileByUrl(it) }
    return if (actionFile != null && actionFile.isValid) {
      PsiManager.getInstance(project).findFile(actionFile)
    } else {
      actionsCatalog.reloadActionDataAsync(referenceText, true)
      null
    }
  }

  override fun resolve(): PsiElement? {
    return getFileByReference(element.project, element.text)
  }
}
