/*
 * Acts as a one-argument function whose behaviour is picked by an int kind fixed at construction.
 * Kinds 0 to 3 run SQL on a connection: they list tags, clear deleted_object, list deleted_object
 * rows, or list tags in date order. Kinds 4 to 8 and 13 to 14 return a label list, an
 * empty-objectId test or statement results, while 9 to 12 and the default branch only act and
 * return a void marker. Each branch casts obj to the type its kind expects, so callers must pair
 * kind and argument or a ClassCastException follows. Branches that prepare a statement close it in
 * finally, even when reading a row throws.
 */
package app.diary.db;

import android.net.Uri;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.util.MetaEntry;
import com.mad.android.minimaldaily.util.MetaTag;

import java.util.ArrayList;

import app.ui2.ShareImageCompanion;
import app.ui2.Navigator;
import app.ui2.ShareImageFragment;
import checks.NullChecks;
import collect.GrowableList;
import data.AppRepository;
import dbutil.CloseUtils;
import dbutil.ConnectionUtils;
import kt.VoidResult;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;
import text.StringListUtils;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import com.mad.android.minimaldaily.AppIns;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import toast.ToastHelper;
import util.functions.UnaryFunction;

public final class QueryFunction implements UnaryFunction {
    /**
     * Each value from 0 to 14 has its own case in invoke, and every other value falls to the
     * image-save branch.
     */
    public final int kind;

    public QueryFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SQLiteStatement compileStatement = ((SQLiteConnection) obj).prepare("SELECT * FROM tag");
                try {
                    // Column positions are resolved by name once, before any row is stepped, so
                    // the loop only reads by index.
                    int columnIndex2 = CloseUtils.getColumnIndex(compileStatement, "text");
                    int columnIndex3 = CloseUtils.getColumnIndex(compileStatement, "id");
                    int columnIndex4 = CloseUtils.getColumnIndex(compileStatement, "createdAt");
                    int columnIndex5 = CloseUtils.getColumnIndex(compileStatement, "updateAt");
                    ArrayList arrayList = new ArrayList();
                    while (compileStatement.step()) {
                        // The text columns are checked with isNull first, so SQL NULL becomes Java
                        // null rather than being read as text.
                        Label label2 = new Label(compileStatement.isNull(columnIndex2) ? null : compileStatement.getText(columnIndex2));
                        label2.setId(compileStatement.isNull(columnIndex3) ? null : compileStatement.getText(columnIndex3));
                        label2.setCreatedAt(compileStatement.getLong(columnIndex4));
                        label2.setUpdateAt(compileStatement.getLong(columnIndex5));
                        arrayList.add(label2);
                    }
                    // Returning inside try still runs finally, so the statement is closed before
                    // the list reaches the caller.
                    return arrayList;
                } finally {
                    compileStatement.close();
                }
            case 1:
                SQLiteConnection sqliteDatabase = (SQLiteConnection) obj;
                SQLiteStatement compileStatement2 = sqliteDatabase.prepare("DELETE FROM deleted_object");
                try {
                    compileStatement2.step();
                    // The single step executes the DELETE, and the changed-row count is then read
                    // from the same connection, so an empty table gives 0.
                    return SQLiteConnectionUtil.getTotalChangedRows(sqliteDatabase);
                } finally {
                    compileStatement2.close();
                }
            case 2:
                SQLiteStatement compileStatement3 = ((SQLiteConnection) obj).prepare("SELECT * FROM deleted_object");
                try {
                    int columnIndex6 = CloseUtils.getColumnIndex(compileStatement3, "delete_id");
                    int columnIndex7 = CloseUtils.getColumnIndex(compileStatement3, "type");
                    int columnIndex8 = CloseUtils.getColumnIndex(compileStatement3, "id");
                    int columnIndex9 = CloseUtils.getColumnIndex(compileStatement3, "updateAt");
                    ArrayList arrayList2 = new ArrayList();
                    while (compileStatement3.step()) {
                        // delete_id may be NULL and is passed on as null, while the stored type is
                        // narrowed from long to int.
                        DeleteObject deleteObject = new DeleteObject(compileStatement3.isNull(columnIndex6) ? null : compileStatement3.getText(columnIndex6), (int) compileStatement3.getLong(columnIndex7));
                        deleteObject.id = compileStatement3.getLong(columnIndex8);
                        deleteObject.updateAt = compileStatement3.getLong(columnIndex9);
                        arrayList2.add(deleteObject);
                    }
                    return arrayList2;
                } finally {
                    compileStatement3.close();
                }
            case 3:
                // Mapping is the same as kind 0, but rows come newest createdAt first, and id DESC
                // orders rows with equal timestamps.
                SQLiteStatement compileStatement4 = ((SQLiteConnection) obj).prepare("SELECT * FROM tag ORDER BY createdAt DESC, id DESC");
                try {
                    int columnIndex10 = CloseUtils.getColumnIndex(compileStatement4, "text");
                    int columnIndex11 = CloseUtils.getColumnIndex(compileStatement4, "id");
                    int columnIndex12 = CloseUtils.getColumnIndex(compileStatement4, "createdAt");
                    int columnIndex13 = CloseUtils.getColumnIndex(compileStatement4, "updateAt");
                    ArrayList arrayList3 = new ArrayList();
                    while (compileStatement4.step()) {
                        Label label3 = new Label(compileStatement4.isNull(columnIndex10) ? null : compileStatement4.getText(columnIndex10));
                        label3.setId(compileStatement4.isNull(columnIndex11) ? null : compileStatement4.getText(columnIndex11));
                        label3.setCreatedAt(compileStatement4.getLong(columnIndex12));
                        label3.setUpdateAt(compileStatement4.getLong(columnIndex13));
                        arrayList3.add(label3);
                    }
                    return arrayList3;
                } finally {
                    compileStatement4.close();
                }
            case 4:
                // obj is only checked for null, and the repository's label list is returned
                // whatever its value.
                NullChecks.requireParameter(obj, "it");
                return AppIns.instance.getRepository().getLabels();
            case 5:
                // Kinds 5 and 7 run the same test on MetaEntry, and 6 and 8 on MetaTag: the result
                // is true when objectId is null or has length 0.
                MetaEntry metaEntry = (MetaEntry) obj;
                NullChecks.requireParameter(metaEntry, "it");
                String str = metaEntry.objectId;
                return Boolean.valueOf(str == null || str.length() == 0);
            case 6:
                MetaTag metaTag = (MetaTag) obj;
                NullChecks.requireParameter(metaTag, "it");
                String str2 = metaTag.objectId;
                return Boolean.valueOf(str2 == null || str2.length() == 0);
            case 7:
                MetaEntry metaEntry2 = (MetaEntry) obj;
                NullChecks.requireParameter(metaEntry2, "it");
                String str3 = metaEntry2.objectId;
                return Boolean.valueOf(str3 == null || str3.length() == 0);
            case 8:
                MetaTag metaTag2 = (MetaTag) obj;
                NullChecks.requireParameter(metaTag2, "it");
                String str4 = metaTag2.objectId;
                return Boolean.valueOf(str4 == null || str4.length() == 0);
            case 9:
                // The array is only checked for null, and the cast throws if obj is not a
                // String[].
                NullChecks.requireParameter((String[]) obj, "it");
                return VoidResult.INSTANCE;
            case 10:
                String str5 = (String) obj;
                NullChecks.requireParameter(str5, "it");
                // Blank text, empty or whitespace only, is skipped so no empty toast appears, and
                // kind 11 behaves the same.
                if (!StringsKt.isBlank(str5)) {
                    ToastHelper.showShort(str5);
                }
                return VoidResult.INSTANCE;
            case 11:
                String str6 = (String) obj;
                NullChecks.requireParameter(str6, "it");
                if (!StringsKt.isBlank(str6)) {
                    ToastHelper.showShort(str6);
                }
                return VoidResult.INSTANCE;
            case 12:
                ((Boolean) obj).booleanValue();
                return VoidResult.INSTANCE;
            case 13:
                SQLiteStatement sqliteStatement = (SQLiteStatement) obj;
                NullChecks.requireParameter(sqliteStatement, "it");
                // Advances the statement by one row and reports whether a row was there.
                return Boolean.valueOf(sqliteStatement.step());
            case 14:
                SQLiteStatement sqliteStatement2 = (SQLiteStatement) obj;
                NullChecks.requireParameter(sqliteStatement2, "statement");
                ArrayList<Integer> growableList = new ArrayList<>();
                // Reads column 0 of every remaining row as an int, narrowing the stored long. For
                // example, rows holding 3 and 7 give {3, 7}, and no rows give an empty array.
                while (sqliteStatement2.step()) {
                    growableList.add((int) sqliteStatement2.getLong(0));
                }
                return CollectionsKt.toIntArray(growableList);
            default:
                Uri uri = (Uri) obj;
                Navigator companion = ShareImageFragment.companion;
                // A null Uri means the save failed, and either way a short toast reports the
                // outcome.
                if (uri != null) {
                    ToastHelper.showShort(R.string.succ_save_image);
                } else {
                    ToastHelper.showShort(R.string.fail_save_image);
                }
                if (uri != null) {
                    uri.toString();
                }
                return VoidResult.INSTANCE;
        }
    }
}
