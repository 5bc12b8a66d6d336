/*
 * Reads the cloud metadata on the IO dispatcher, then adds to the owner's log either a summary of
 * entry, tag and resource counts or a connection-failure message, and finally clears the syncing
 * flag.
 */
package app.ui2

import com.mad.android.minimaldaily.util.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudMetaLoader(private val owner: WebdavFragment) {

  @Suppress("UNCHECKED_CAST")
  suspend fun load() {
    val meta: Meta? = withContext(Dispatchers.IO, LoadMetaLambda(2, null) as suspend CoroutineScope.() -> Meta?)
    if (meta != null) {
      // The update time is shown only when it is positive, so an updateAt of 0 gives the counts
      // alone.
      owner.appendLog(
        (if (meta.updateAt > 0L)
          "云端数据：${owner.httpDateFormat.format(meta.updateAt)}    " else
          "云端数据：") +
          "${meta.entries.size} 条日记，" +
          "${meta.tags.size} 个标签，" +
          "${meta.resources.size} 个资源文件"
      )
    } else {
      owner.appendLog("连接服务失败，请检查配置")
    }
    owner.syncing = false
  }
}
