package drawing;

/**
 * Marks a SharedCallbacks subclass whose isSpecialType() answers true. It declares no members.
 */
public interface SpecialType {
}
