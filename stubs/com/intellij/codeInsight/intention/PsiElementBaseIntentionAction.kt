// Stand-in for the IDE's intentions.
package com.intellij.codeInsight.intention

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement

/**
 * invoke takes no editor here, unlike the IDE's intention actions.
 */
abstract class PsiElementBaseIntentionAction { abstract fun invoke(project: Project, element: PsiElement) }
