/*
 * A job node base that is always active and has no parent; dispose removes this node from job,
 * which must be assigned before dispose or toString runs.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

internal abstract class AbstractJobHandle : JobSupport(), Job, DisposableHandle {

    lateinit var job: JobNode

    override val parentHandle: ChildHandle?
        get() = null

    // 从所属 job 中移除当前节点
    override fun dispose() {
        job.removeNode(this)
    }

    override val isActive: Boolean
        get() = true

    override fun toString(): String =
        "${classSimpleName}@${hexAddress}[job@${job.hexAddress}]"

}
