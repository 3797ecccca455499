/* Stand-in for Firebase Realtime Database's value-event registration (obfuscated name; not served here): see j. */
package t1.g.b.n.y;

import t1.g.b.n.j;
import t1.g.b.n.u;

public class t0 {
    public final j database;
    public final u listener;
    public final String path;

    public t0(j database, u listener, String path) {
        this.database = database;
        this.listener = listener;
        this.path = path;
    }
}
