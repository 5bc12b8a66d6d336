package com.mad.android.minimaldaily.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mad.android.minimaldaily.R;

/**
 * Hosts every secondary screen: the fragment class and its arguments come in the intent, the
 * title is shown in the toolbar.
 */
public final class CommonActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT_CLASS = "extra_fragment_class";
    public static final String EXTRA_FRAGMENT_ARGS = "extra_fragment_args";
    public static final String EXTRA_TITLE = "extra_title";

    public Toolbar toolbar;
    /** The strip under the toolbar; screens that don't want it hide it. */
    public View headerView;

    public static void launch(Context context, String title, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, String title, Class<? extends Fragment> fragmentClass, Bundle args) {
        launch(context, title, fragmentClass, args);
    }

    public static void start(Context context, String title, Class<? extends Fragment> fragmentClass, Bundle args) {
        launch(context, title, fragmentClass, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        toolbar = findViewById(R.id.toolbar);
        headerView = findViewById(R.id.headerView);
        toolbar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        setTitle(title == null ? "" : title);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), intent.getStringExtra(EXTRA_FRAGMENT_CLASS));
            fragment.setArguments(intent.getBundleExtra(EXTRA_FRAGMENT_ARGS));
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * The toolbar is no support action bar: the fragments add their items to its menu themselves,
     * and an action bar would rebuild that menu empty. Titles set on the activity go onto it.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}
