/* Stand-in for Firebase Realtime Database's value listener (obfuscated name; not served here): see j. */
package t1.g.b.n;

public interface u {
    void l(a snapshot);

    void g(b error);
}
