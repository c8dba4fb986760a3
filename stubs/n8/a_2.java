// Stand-in for the Realtime Database's DataSnapshot (n8.a_2): a(Class) maps the node's JSON onto the class's fields.
package n8;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class a_2 {
    private final JsonElement json;

    public a_2(JsonElement json) {
        this.json = json;
    }

    public <T> T a(Class<T> type) {
        return new Gson().fromJson(this.json, type);
    }
}
