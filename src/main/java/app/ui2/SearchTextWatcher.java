package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.diary.db.AppComponents;
import app.diary.db.DiaryLookupQuery;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;

/**
 * Re-runs the search on every edit and attaches the same observer to the new result.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment owner;
    public final DiaryListObserver observer;
    // The result holder the observer is attached to, or null before the first edit.
    public LiveData results;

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
        LiveData results;
        // A blank query shows an empty list; otherwise the entry table is searched
        if (u30e0.u2d83_2.㴓(query)) {
            results = new MutableLiveData(new ArrayList());
        } else {
            com.mad.android.minimaldaily.model.DiaryRepository repository = viewModel.repository;
            AppComponents components = (AppComponents) repository.dao;
            // The entry table is the only table passed with this query.
            String[] tables = {"entry"};
            DiaryLookupQuery diaryQuery = new DiaryLookupQuery(components, query, 1);
            results = FlowLiveDataConversions.asLiveData(com.bumptech.glide.u3d24_2.Ḝ((AppDatabase_Impl) components.database, false,
                    tables, diaryQuery));
        }
        // Every edit makes a fresh result holder, so the observer leaves the previous holder
        // before it observes the new one with the fragment's view lifecycle owner.
        if (this.results != null) {
            this.results.removeObserver(this.observer);
        }
        this.results = results;
        results.observe(fragment.getViewLifecycleOwner(), this.observer);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
