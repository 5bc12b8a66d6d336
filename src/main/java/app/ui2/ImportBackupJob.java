/*
 * Restores the app database from a backup file chosen by the user, as a coroutine block.
 * invokeSuspend reports each outcome it catches through one DailyActionLambda bound to the
 * SettingsFragment, as a success flag plus a message. create copies the uri and callback into a
 * new block bound to the given completion, and apply2 builds that block and runs its body straight
 * away with Unit.
 */
package app.ui2;

import android.content.ContentResolver;
import android.net.Uri;

import app.daily.DailyActionLambda;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.util.backup.DatabaseImporter;
import drawing.SharedCallbacks;
import lang.UnitValue;
import resources.ViewFinder;
import runtime.RuntimeChecks;
import streams.UriSource;
import suspendable.SuspendBlock;
import util.functions.BiFunction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ImportBackupJob extends SuspendBlock implements BiFunction {
    public final Uri uri;
    public final SettingsFragment resultCallback;

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);
        DailyActionLambda callback = new DailyActionLambda(4, this.resultCallback);
        // A null uri or a missing ContentResolver is reported as a failure before any database
        // work starts.
        if (this.uri == null) {
            callback.apply2(false, "error uri");
        } else {
            ContentResolver contentResolver = AppIns.instance.getContentResolver();
            if (contentResolver == null) {
                callback.apply2(false, "contentResolver is null!");
            } else {
                UriSource input = new UriSource(contentResolver, this.uri);
                SharedCallbacks databaseProvider = AppDatabase.provider;
                AppIns app = AppIns.instance;
                RuntimeChecks.requireValue(app, "app");
                // Obtaining the database sits outside the try block, so a failure here escapes
                // instead of reaching the callback.
                AppDatabase db = databaseProvider.getDatabase(app);
                try {
                    // Any Exception from opening the stream or from restoring is caught, and its
                    // toString becomes the failure message.
                    DatabaseImporter.restore(db, input.open());
                    String tip = ViewFinder.string(R.string.succ_import);
                    callback.apply2(true, tip);
                } catch (Exception exception) {
                    String tip = exception.toString();
                    callback.apply2(false, tip);
                }
            }
        }

        // The return value carries nothing; success or failure is known only through the callback.
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImportBackupJob(this.uri, this.resultCallback, completion);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        ImportBackupJob job = (ImportBackupJob) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    public ImportBackupJob(Uri uri, SettingsFragment resultCallback, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.resultCallback = resultCallback;
    }
}
