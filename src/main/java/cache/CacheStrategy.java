package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The tree's names for Glide disk cache strategies (thin). */
public final class CacheStrategy {
    /** Local files are already on disk: only the decoded resource is cached. */
    public static final DiskCacheStrategy LOCAL_FILE_STRATEGY = DiskCacheStrategy.RESOURCE;
}
