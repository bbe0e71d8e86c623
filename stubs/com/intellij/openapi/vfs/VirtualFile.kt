// Stand-in for the IDE's files.
package com.intellij.openapi.vfs

import java.io.File
import java.net.URI

class VirtualFile(val file: File) { val isValid get() = file.exists() }

object VirtualFileManager {
  fun getInstance() = this
  /**
   * A non-file URL throws here, where the platform returns null.
   */
  fun findFileByUrl(url: String) = VirtualFile(File(URI(url))).takeIf { it.isValid }
}
