package widget;

import java.util.List;

/**
 * Gives the items of a list the ids they lack.
 */
public interface ListViewModel {
    List assignIds(List objects);
}
