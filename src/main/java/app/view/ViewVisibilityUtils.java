package app.view;

/** The tree's name for views.ViewVisibilityUtils, whose helpers it calls. */
public final class ViewVisibilityUtils extends views.ViewVisibilityUtils {
}
