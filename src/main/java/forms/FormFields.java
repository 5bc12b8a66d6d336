package forms;

import java.util.ArrayList;
import java.util.List;

/** The tree's name for okhttp3.FormBody.Builder's name and value lists (thin holder). */
public final class FormFields {
    public final List<String> names = new ArrayList<>();
    public final List<String> values = new ArrayList<>();

    public FormFields(int unused) {
    }

    public FormFields add(String name, String value) {
        names.add(name);
        values.add(value);
        return this;
    }
}
