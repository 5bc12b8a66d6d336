package fragment;

/** The tree's name for ActivityResultLauncher (thin type name, imports only). */
public abstract class ResultLauncher<I> extends androidx.activity.result.ActivityResultLauncher<I> {
}
