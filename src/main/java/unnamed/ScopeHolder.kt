/*
 * Holds a ScopeHandle as a ScopeState whose isActive always reports false.
 */
package unnamed

class ScopeHolder(override val scope: ScopeHandle) : ScopeState {
    override val isActive: Boolean get() = false

    override fun toString(): String = super.toString()
}
