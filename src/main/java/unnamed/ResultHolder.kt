package unnamed

import kotlinx.coroutines.DisposableHandle

/**
 * 结果持有者
 */
private class ResultHolder(@JvmField val result: DisposableHandle) {
}
