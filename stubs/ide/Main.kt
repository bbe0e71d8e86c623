// Stand-in for the IDE: the start.
package ide

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.intellij.util.ProcessingContext
import com.intellij.util.application
import com.intellij.vcs.github.ultimate.features.ide.intentions.ReloadActionIntention
import com.intellij.vcs.github.ultimate.features.ide.psi.LocalOrRemoteFilePsiReferenceProvider
import com.intellij.vcs.github.ultimate.features.log.GHLogCommitStatusManager
import com.intellij.vcs.log.ui.table.column.VcsLogCustomColumnListener
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.jetbrains.plugins.github.util.GHGitRepositoryMapping
import org.jetbrains.plugins.github.util.GHHostedRepositoriesManager
import org.jetbrains.yaml.psi.YAMLPlainText

fun main(args: Array<String>) = runBlocking {
  val project = Project(args[0])
  val workflow = PsiFile(project, VirtualFile(File(args[0], args[1])))
  val references = Regex("uses:\\s*(\\S+)").findAll(workflow.text).map { YAMLPlainText(it.groupValues[1], workflow) }
    .associateWith { LocalOrRemoteFilePsiReferenceProvider().getReferencesByElement(it, ProcessingContext()).firstOrNull() }
  // Unlike the IDE, where a user picks the intention, every reference that does not resolve is
  // reloaded automatically.
  for ((value, reference) in references) if (reference != null && reference.resolve() == null) ReloadActionIntention().invoke(project, value)
  project.awaitCoroutines()
  for ((value, reference) in references) println("${value.text} -> ${reference?.resolve()?.containingFile?.virtualFile?.file ?: "none"}")
  val told = CountDownLatch(1)
  application.messageBus.subscribe(VcsLogCustomColumnListener.TOPIC, VcsLogCustomColumnListener { told.countDown() })
  project.service<GHHostedRepositoriesManager>().knownRepositoriesState.value = args.drop(2).map(::GHGitRepositoryMapping).toSet()
  val manager = project.service<GHLogCommitStatusManager>()
  told.await()
  println("Status column available: ${manager.isColumnAvailable(project)}")
}
