/*
 * Pairs a FastAdapter with a list of items; both fields start null.
 */
package app.ui;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;

public class ItemGroup {
    public FastAdapter adapter;
    public List items;
}
