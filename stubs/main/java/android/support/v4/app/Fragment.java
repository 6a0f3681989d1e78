package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, for the build only: arouter-compiler 1.5.2
 * looks this class up and fails when the support library is absent (Gradle's Jetifier would
 * have rewritten the name to androidx).
 */
public class Fragment {
}
