/*
 * Exposes a label list that updates whenever the "tag" table changes, by turning a Room flow into
 * LiveData, and counts one label's uses on demand with a blocking query. Both reach the database
 * by casting the app's repository dao to AppComponents.
 */
package app.diary.async

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import com.mad.android.minimaldaily.AppIns
import com.mad.android.minimaldaily.model.AppDatabase_Impl
import com.mad.android.minimaldaily.model.Label
import app.diary.db.AppComponents
import app.diary.db.LabelQuery
import app.diary.db.QueryFunction
import kotlinx.coroutines.flow.Flow

class LabelStatsViewModel(val appIns: Application) : ViewModel() {
    // Observes the "tag" table
    @Suppress("UNCHECKED_CAST")
    val labelList = (createFlow(
        ((appIns as AppIns).getRepository()!!.dao as AppComponents).database as AppDatabase_Impl,
        false,
        arrayOf("tag"),
        QueryFunction(3)
    ) as Flow<List<Label>>).asLiveData()

    /**
     * Blocks the calling thread until the query returns.
     */
    fun countLabelUses(lid: String): Int {
        return performBlocking(
            ((appIns as AppIns).getRepository()!!.dao as AppComponents).database as AppDatabase_Impl,
            true,
            false,
            LabelQuery(lid, 1)
        ) as Int
    }
}
