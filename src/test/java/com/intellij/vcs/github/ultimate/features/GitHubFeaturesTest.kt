/*
 * Runs the IDE start against a temp folder that serves as both the project and the GitHub server,
 * then checks the printed output. The output must show the restarted analysis of ci.yml, a
 * not-found notification with its settings action, each reference's resolution, and the status
 * column as available.
 */
package com.intellij.vcs.github.ultimate.features

import ide.main
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertContains
import org.junit.jupiter.api.Timeout

internal class GitHubFeaturesTest {
  @Test
  @Timeout(60)
  fun `the start links actions, reports a missing one and shows the status column`() {
    val folder = Files.createTempDirectory("gh").toFile()
    // GithubApiRequestExecutor reads raw files under this URL, so the folder also acts as the
    // remote.
    System.setProperty("github.server", folder.toURI().toString())
    val workflow = "uses: o/r/p@v1\nuses: ./l\nuses: o/x@v1\nuses: docker://a"
    // Every file gets the same text and only its existence matters. o/r/p@v1 loads from
    // o/r/v1/p/action.yml, while o/x/v1/action.yml is absent, which yields the not-found
    // notification.
    for (path in listOf("ci.yml", "l/action.yml", "o/r/v1/p/action.yml")) File(folder, path).apply { parentFile.mkdirs() }.writeText(workflow)
    val out = System.out
    val printed = ByteArrayOutputStream().also { System.setOut(PrintStream(it)) }
    // Standard output is restored even if main throws.
    try { main(arrayOf(folder.path, "ci.yml", "o/r")) } finally { System.setOut(out) }
    assertContains(printed.toString(), Regex("(?s)restarted: \\S+ci.yml.*not found \\[Open GitHub Settings]\n" +
      "o/r/p@v1 -> \\S+o/r/v1/p/action.yml\n./l -> \\S+/l/action.yml\no/x@v1 -> none\ndocker://a -> none\n.+available: true"))
  }
}
