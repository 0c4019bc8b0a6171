/*
 * A channel of BufferItem built on AbstractChannel, whose constructor receives false.
 */
package unnamed

class ConflatedChannelBuffer : AbstractChannel<BufferItem>(false)
