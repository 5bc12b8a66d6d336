/*
 * Runs a database backup export as a coroutine body. invokeSuspend wraps the target
 * ContentResolver and Uri in a BackupExporter and hands it, with the startId to endId range, to a
 * DatabaseExporter. It then attaches the app-wide database and a BackupResultHandler for the
 * fragment callback, and starts the export. create copies the captured range, resolver, uri and
 * callback into a new instance bound to a fresh continuation. invoke chains create and
 * invokeSuspend, which is how a coroutine builder runs this two-argument suspend lambda.
 */
package app.ui2;

import android.content.ContentResolver;
import android.net.Uri;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.util.backup.DatabaseExporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import storage.DatabaseFactory;

public final class BackupRestoreCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public BackupRestoreCoroutine
            ( long startId, long endId,
                       ContentResolver resolver, Uri uri,
            Continuation continuation,
            BackupDateSelectionFragment callback) {
        // The arity 2 passed to super matches Function2, whose invoke takes the coroutine scope
        // and the continuation.
        super
                ( 2  , continuation);
        this   .startId =  startId;
        this.endId =  endId;
this   .    resolver  = resolver   ;
this.    uri=uri ;
this.callback = callback;
    }

    /**
     * startId and endId bound the range passed unchanged to DatabaseExporter; nothing here checks
     * their order.
     */
    public final long startId ;
    public final long endId;
    public final ContentResolver resolver;
    public final Uri uri;
    public final BackupDateSelectionFragment
            callback;

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);
        ContentResolver resolver = this.resolver;
        Uri uri = this.   uri;
        BackupDateSelectionFragment callback = this.  callback;
        // The same fragment callback goes both into this BackupExporter and into the
        // BackupResultHandler set below.
        BackupExporter backupExporter = new BackupExporter(
                resolver, uri,callback
                );
        long start = this   .    startId;
long end = this.  endId;
        DatabaseExporter exporter = new DatabaseExporter( start,
                 end,
                backupExporter
               );
        // The database comes from AppDatabase.getInstance using the application instance, so it
        // does not depend on the fragment's lifetime.
        AppIns app = AppIns.instance;
        Intrinsics.checkNotNullExpressionValue(app, "app");
        exporter.database = AppDatabase.
               getInstance (  app);
        // database and callback are assigned before export() so the exporter has its source and
        // its result receiver when it starts; export() runs inside this body, so the coroutine
        // body ends only after it returns.
        exporter.callback = new BackupResultHandler(callback);
        exporter.export();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create
            (Object value,
                       Continuation context) {
        Uri  uri = this.uri;
        BackupDateSelectionFragment callback =  this.
                callback;

        // A fresh instance is built rather than reusing this one, so each run gets its own
        // continuation while sharing the same captured range, resolver, uri and callback; the
        // value argument is ignored.
        BackupRestoreCoroutine coroutine =
                new BackupRestoreCoroutine
                          ( startId,endId,
                                  resolver,uri,
                        context ,callback
                        );
        return  (Continuation)   coroutine ;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The arguments are cast to CoroutineScope and Continuation, the body runs with Unit as
        // its resumed result, and Unit is returned whatever invokeSuspend returns.
        BackupRestoreCoroutine coroutine = (BackupRestoreCoroutine)
                create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
