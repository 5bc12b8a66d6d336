/*
 * Extras whose get reads straight from the map, which each constructor fills by copying another
 * extras' entries.
 */
package app.creation;

import jvm.Intrinsics;

public final class MutableExtras extends CreationExtras {
    public MutableExtras(int i) {
        this(DefaultExtras.INSTANCE);
    }

    @Override // app.creation.CreationExtras
    public final Object get(ExtrasKey extrasKey) {
        return this.map.get(extrasKey);
    }

    public MutableExtras(CreationExtras creationExtras) {
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        // putAll copies the entries once, so later changes to the source map are not seen here.
        this.map.putAll(creationExtras.map);
    }
}
