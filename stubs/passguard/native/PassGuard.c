/* Stand-in for the PassGuard secure keyboard's native library (libPassGuard.so), which the SDK loads with
 * System.loadLibrary("PassGuard") before it sets up a keyboard. The keyboard itself is the Java stand-in
 * (stubs/passguard/java/cn/passguard/PassGuardEdit); this library only lets the load succeed, so it is empty.
 * Built for the test JVM by the pom (cc -shared) into target/native, which the tests' java.library.path names. */
void passguard_stand_in(void) {
}
