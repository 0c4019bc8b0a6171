/*
 * Callbacks for a task of a given TaskType starting and for completion.
 */
package unnamed

import com.jallenia.startover_lib.taskchain.TaskType

interface TaskListener {
    fun onTaskStarted(task: TaskType)
    fun onComplete()
}
