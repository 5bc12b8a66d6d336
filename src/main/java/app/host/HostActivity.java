package app.host;

import androidx.fragment.app.FragmentActivity;

/** The tree's name for the host activity type (thin, imports only). */
public abstract class HostActivity extends FragmentActivity {
}
