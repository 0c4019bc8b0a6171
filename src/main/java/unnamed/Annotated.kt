package unnamed

import java.lang.annotation.Annotation

/**
 * Represents an element that carries annotations.
 */
public interface Annotated {
    /**
     * Returns the annotations present on this element.
     */
    public val annotations: List<Annotation>
}
