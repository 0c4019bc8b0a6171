/*
 * A private ReferenceEntryBase subtype with no members of its own.
 */
package unnamed

private class ReferenceEntry : ReferenceEntryBase()
