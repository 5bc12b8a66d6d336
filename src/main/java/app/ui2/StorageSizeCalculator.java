package app.ui2;

import androidx.room.util.DBUtil;

import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;

import java.io.File;
import java.util.List;

import app.diary.db.AppComponents;
import app.diary.db.DiaryCreatedImages;
import app.diary.db.DiaryQuery;

/**
 * Counts what an export of the range start..stop would hold: its entries, their images and the
 * images' total size in bytes, and the tags. Runs blocking queries, so call it off the main
 * thread.
 */
public final class StorageSizeCalculator {
    public final long start;
    public final long stop;

    public StorageSizeCalculator(long start, long stop) {
        this.start = start;
        this.stop = stop;
    }

    public final BackupFileInfo run() {
        DiaryRepository repository = AppIns.instance.getRepository();
        AppComponents dao = repository.dao;
        List rows = (List) DBUtil.performBlocking((AppDatabase_Impl) dao.database, true, false,
                new DiaryQuery(dao, this.start, this.stop, 4));
        int imageCount = 0;
        long fileSize = 0L;
        for (Object row : rows) {
            for (Object image : ((DiaryCreatedImages) row).images) {
                imageCount++;
                fileSize += new File((String) image).length();
            }
        }
        return new BackupFileInfo(rows.size(), imageCount, repository.getLabels().size(), fileSize);
    }
}
