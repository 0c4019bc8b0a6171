/*
 * Holds a PbConfig and a TaskChain as private constructor properties, with no other members.
 */
package unnamed

class ChainTaskContext(private val pb: PbConfig, private val chainTask: TaskChain) {


}
