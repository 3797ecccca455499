/* Stand-in for Firebase Realtime Database's snapshot (obfuscated name; not served here): see j. */
package t1.g.b.n;

public class a {
    private final Object value;

    a(Object value) {
        this.value = value;
    }

    /** The value. */
    public Object d() {
        return value;
    }

    /** Whether there is a value. */
    public boolean b() {
        return value != null;
    }
}
