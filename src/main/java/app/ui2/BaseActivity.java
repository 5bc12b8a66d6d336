package app.ui2;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import runtime.Intrinsics;
import util.functions.UnaryFunction;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that applies system bar styling before the superclass creation runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * System bars are drawn edge to edge, with light or dark bar icons following the night mode,
     * before the superclass creation runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
    }
}
