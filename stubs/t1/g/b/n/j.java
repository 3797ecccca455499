/*
 * Stand-in for Firebase Realtime Database (obfuscated name; not served here): a database whose tree is read from
 * the JSON file that the system property "firebase.database.file" names (no file: an empty tree).
 */
package t1.g.b.n;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class j {
    final JSONObject tree;

    private j(JSONObject tree) {
        this.tree = tree;
    }

    /** The database, its tree read anew from the file. */
    public static j a() {
        String file = System.getProperty("firebase.database.file");
        try {
            if (file != null && Files.exists(Paths.get(file))) {
                return new j(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unreadable database file " + file, e);
        }
        return new j(new JSONObject());
    }

    /** A reference to a path. */
    public o b(String path) {
        return new o(this, path);
    }
}
