/* Stand-in for Firebase Realtime Database's reference (obfuscated name; not served here): see j. */
package t1.g.b.n;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import t1.g.b.n.y.t0;

public class o {
    public final j a_4;
    private final String path;

    o(j database, String path) {
        this.a_4 = database;
        this.path = path;
    }

    public o h(String child) {
        return new o(a_4, path + "/" + child);
    }

    /** The path of this reference. */
    public String d() {
        return path;
    }

    /** Delivers the value at the registration's path once to its listener, on the main thread. */
    public void a(t0 registration) {
        Object value = registration.database.tree;
        for (String key : registration.path.split("/")) {
            if (key.isEmpty()) continue;
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        a snapshot = new a(value == JSONObject.NULL ? null : value);
        new Handler(Looper.getMainLooper()).post(() -> registration.listener.l(snapshot));
    }
}
