package app.diary.async

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.mad.android.minimaldaily.AppIns
import com.mad.android.minimaldaily.model.AppDatabase_Impl
import app.diary.db.AppComponents
import app.diary.db.LabelQuery
import app.diary.db.QueryFunction

/**
 * appIns must be the AppIns application. Both members cast it and throw ClassCastException
 * otherwise.
 */
class LabelStatsViewModel(val appIns: Application) : ViewModel() {
    // Observes the "tag" table
    val labelList = com.bumptech.glide.u3d24_2.Ḝ(
        ((appIns as AppIns).getRepository().㩍 as AppComponents).database as AppDatabase_Impl,
        false,
        arrayOf("tag"),
        QueryFunction(3)
    ).asLiveData()

    fun countLabelUses(lid: String): Int {
        // The query result is cast to Int, so any other result type throws ClassCastException.
        return com.bumptech.glide.u723_2.ᄳ(
            ((appIns as AppIns).getRepository().㩍 as AppComponents).database as AppDatabase_Impl,
            true,
            false,
            LabelQuery(lid, 1)
        ) as Int
    }
}
