package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.diary.db.AppComponents;
import app.diary.db.DiaryQuery2;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;

/**
 * Re-runs the search on every edit and attaches the same observer to the new result.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment owner;
    public final DiaryListObserver observer;

    public SearchTextWatcher(SearchFragment searchFragment, DiaryListObserver diaryListObserver) {
        this.owner = searchFragment;
        this.observer = diaryListObserver;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = String.valueOf(editable);
        SearchFragment fragment = this.owner;
        // The view model is read on every edit, though only the non-blank branch uses it.
        MainViewModel viewModel = (MainViewModel) fragment.viewModel.getValue();
        androidx.lifecycle.u10fe_2 results;
        // A blank query shows an empty list; otherwise the entry table is searched
        if (u30e0.u2d83_2.㴓(query)) {
            results = new androidx.lifecycle.u10fe_2(new ArrayList());
        } else {
            com.google.android.material.datepicker.u3c44_2 repository = viewModel.repository;
            AppComponents components = (AppComponents) repository.㩍;
            // The entry table is the only table passed with this query.
            String[] tables = {"entry"};
            DiaryQuery2 diaryQuery = new DiaryQuery2(components, query, 1);
            results = androidx.lifecycle.u3cb3_2.ᓴ(com.bumptech.glide.u3d24_2.Ḝ((AppDatabase_Impl) components.database, false,
                    tables, diaryQuery));
        }
        // Every edit makes a fresh result holder, so 㩍 and ᗧ act on the new one with the
        // fragment's ᘡ() owner, not on the previous holder.
        results.㩍(fragment.ᘡ());
        results.ᗧ(fragment.ᘡ(), this.observer);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
