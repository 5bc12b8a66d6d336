package json;

import com.google.gson.Gson;

/** The tree's name for com.google.gson.Gson (thin forwarder; Gson itself is final). */
public final class JsonConverter {
    public final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
