/*
 * Shared singleton extras whose get returns null for every key and ignores its inherited map.
 */
package app.creation;

public final class DefaultExtras extends CreationExtras {
    public static final DefaultExtras INSTANCE = new DefaultExtras();

    @Override // app.creation.CreationExtras
    public final Object get(ExtrasKey extrasKey) {
        return null;
    }
}
